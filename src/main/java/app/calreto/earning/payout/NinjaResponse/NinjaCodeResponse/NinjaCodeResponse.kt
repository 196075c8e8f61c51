/*
 * Holds the Gson-parsed reply with string flags, URLs, a token, information text, a list of
 * Digitalplatform entries and a list of GiveCouponCode entries, as plain fields with no logic.
 */
package app.calreto.earning.payout.NinjaResponse.NinjaCodeResponse

import com.google.gson.annotations.SerializedName

data class NinjaCodeResponse(

    @SerializedName("active")
    val active: String,

    @SerializedName("assistVideoUrl")
    val assistVideoUrl: String,

    @SerializedName("digitalplatforms")
    val digitalplatforms: List<Digitalplatform>,

    @SerializedName("encrypt")
    val encrypt: String,

    @SerializedName("GivAdFailUrl")
    val givAdFailUrl: String,

    @SerializedName("GiveCouponCodeList")
    val giveCouponCodeList: List<GiveCouponCode>,

    @SerializedName("Givimporteant")
    val givimporteant: String,

    @SerializedName("information")
    val information: String,

    @SerializedName("useridtoken")
    val useridtoken: String,

    @SerializedName("GivawayShowInterstitial")
    val GivawayShowInterstitial: String,



    )
