/*
 * Gson fills this response from JSON by the annotated keys, with five of the fields found in
 * SaveNinjaCodeResponse.
 */
package app.calreto.earning.payout.NinjaResponse.SaveQuickTaskResponse

import com.google.gson.annotations.SerializedName

data class SaveQuickTaskResponse(
    @SerializedName("active") val active: String,
    @SerializedName("earningPoint") val earningPoint: Int,
    @SerializedName("encrypt") val encrypt: String,
    @SerializedName("information") val information: String,
    @SerializedName("UTID") val useridtoken: String
)
