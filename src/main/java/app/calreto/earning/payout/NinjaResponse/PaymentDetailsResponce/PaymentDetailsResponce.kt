/*
 * Gson fills this class from a payment-details JSON reply, matching each property to its
 * @SerializedName key.
 */
package app.calreto.earning.payout.NinjaResponse.PaymentDetailsResponce

import com.google.gson.annotations.SerializedName

/**
 * Every field is a string except INFOPayment, which Gson reads as a nested object.
 */
data class PaymentDetailsResponce(
    @SerializedName("active")
    var active: String,
    @SerializedName("encrypt")
    var encrypt: String,
    @SerializedName("INFOPayment")
    var iNFOPayment: INFOPayment,
    @SerializedName("INFOShareText")
    var iNFOShareText: String,
    @SerializedName("INFOUpiPhotos")
    var iNFOUpiPhotos: String,
    @SerializedName("useridtoken")
    var useridtoken: String,
    @SerializedName("information")
    var information: String
)
