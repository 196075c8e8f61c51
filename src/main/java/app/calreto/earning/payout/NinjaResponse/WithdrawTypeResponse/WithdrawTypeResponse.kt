/*
 * Models the top-level withdraw-type reply parsed by Gson, pairing a list of WithdrawTypeList
 * options with string status fields.
 */
package app.calreto.earning.payout.NinjaResponse.WithdrawTypeResponse

import com.google.gson.annotations.SerializedName

data class WithdrawTypeResponse(
    @SerializedName("active")
    val active: String,
    @SerializedName("encrypt")
    val encrypt: String,
    @SerializedName("totalActiveWithdraw")
    val totalActiveWithdraw: String,
    @SerializedName("information")
    val information: String,
    @SerializedName("WidAdFailUrl")
    val widAdFailUrl: String,
    @SerializedName("WithdrawType")
    val withdrawType: List<WithdrawTypeList>,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("WithdrawTop")
    val WithdrawTop: String
)
