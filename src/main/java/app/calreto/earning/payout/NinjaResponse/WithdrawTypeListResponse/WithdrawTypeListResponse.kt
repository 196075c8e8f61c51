/*
 * Maps the top-level JSON of a withdraw-type list reply through Gson into flag and text strings, a
 * payout list, a list of Withdraw records and a minimum-withdraw object.
 */
package app.calreto.earning.payout.NinjaResponse.WithdrawTypeListResponse

import com.google.gson.annotations.SerializedName

data class WithdrawTypeListResponse(
    @SerializedName("active")
    val active: String,
    @SerializedName("encrypt")
    val encrypt: String,
    @SerializedName("information")
    val information: String,
    @SerializedName("PointHisShowInterstitial")
    val pointHisShowInterstitial: String,
    @SerializedName("REDDEAdFailUrl")
    val rEDDEAdFailUrl: String,
    @SerializedName("REDDECountry")
    val rEDDECountry: String,
    @SerializedName("REDDERateus")
    val rEDDERateus: String,
    @SerializedName("REDDETigerInApp")
    val rEDDETigerInApp: String,
    @SerializedName("TopBg")
    val TopBg: String,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("REDDempayouts")
    val rEDDempayouts: List<Payout>,
    @SerializedName("WithdrawList")
    val withdrawList: List<Withdraw>,
    @SerializedName("minimumWithdraw")
    val MinimumWithdraw: MinimumWithdraw
)
