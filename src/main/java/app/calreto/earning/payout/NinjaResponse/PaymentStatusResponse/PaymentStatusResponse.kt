/*
 * Gson fills this class from a payment-status JSON reply, one property per @SerializedName key.
 */
package app.calreto.earning.payout.NinjaResponse.PaymentStatusResponse

import com.google.gson.annotations.SerializedName

/**
 * Parsing depends on the annotation keys and not on the property names, so a property can be
 * renamed safely.
 */
data class PaymentStatusResponse(
    @SerializedName("active")
    var active: String,
    @SerializedName("encrypt")
    var encrypt: String,
    @SerializedName("information")
    var information: String,
    @SerializedName("PaymentADFAILSUrl")
    var paymentADFAILSUrl: String,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("PaymentDoneShowInterstitial")
    val PaymentDoneShowInterstitial: String
)
