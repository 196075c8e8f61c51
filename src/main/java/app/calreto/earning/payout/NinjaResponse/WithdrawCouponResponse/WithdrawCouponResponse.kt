/*
 * Holds one JSON response that Gson fills by matching each @SerializedName key exactly, including
 * the capitalised PaymentDoneShowInterstitial key.
 */
package app.calreto.earning.payout.NinjaResponse.WithdrawCouponResponse

import com.google.gson.annotations.SerializedName

/**
 * Only earningPoint is read as a number; minPoint, nextWithdrawAmount and the flag-like fields
 * stay Strings for callers to convert or compare.
 */
data class WithdrawCouponResponse(
    @SerializedName("adFailureUrl")
    val adFailureUrl: String,
    @SerializedName("earningPoint")
    val earningPoint: Int,
    @SerializedName("encrypt")
    val encrypt: String,
    @SerializedName("information")
    val information: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("minPoint")
    val minPoint: String,
    @SerializedName("nextWithdrawAmount")
    val nextWithdrawAmount: String,
    @SerializedName("active")
    val active: String,
    @SerializedName("txnStatus")
    val txnStatus: String,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("PaymentDoneShowInterstitial")
    val PaymentDoneShowInterstitial: String
)
