/*
 * Gson builds this response from JSON, matching each property to the key in its SerializedName
 * annotation, so renaming a property does not change which key it reads.
 */
package app.calreto.earning.payout.NinjaResponse.SaveNinjaCodeResponse

import com.google.gson.annotations.SerializedName

data class SaveNinjaCodeResponse(
    @SerializedName("ADSFAILS") val aDSFAILS: String,
    @SerializedName("active") val active: String,
    @SerializedName("COUPONSPOINTSUSER") val cOUPONSPOINTSUSER: String,
    @SerializedName("earningPoint") val earningPoint: Int,
    @SerializedName("encrypt") val encrypt: String,
    @SerializedName("information") val information: String,
    @SerializedName("useridtoken") val useridtoken: String,
    @SerializedName("GivawayShowInterstitial") val GivawayShowInterstitial: String
)
