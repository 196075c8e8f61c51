/*
 * Holds one payment record that Gson decodes from JSON, with each property bound to its JSON key
 * through @SerializedName.
 */
package app.calreto.earning.payout.NinjaResponse.PaymentDetailsResponce

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys by the annotation strings, not by property names, so a property can be
 * renamed freely but changing a string breaks its mapping. Keys such as "INFOAmount" and
 * "withdraw_type" differ from their property names. Only iNFOAmount is an Int, so that key must
 * hold a whole number, while points, pointValue and the dates stay plain strings.
 */
data class INFOPayment(
    @SerializedName("comment")
    var comment: String,
    @SerializedName("couponeCode")
    var couponeCode: String,
    @SerializedName("deliveryDate")
    var deliveryDate: String,
    @SerializedName("deviceName")
    var deviceName: String,
    @SerializedName("emailID")
    var emailID: String,
    @SerializedName("entryDate")
    var entryDate: String,
    @SerializedName("INFOAmount")
    var iNFOAmount: Int,
    @SerializedName("INFOPaymentFrom")
    var iNFOPaymentFrom: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("ipAddress")
    var ipAddress: String,
    @SerializedName("isActive")
    var isActive: String,
    @SerializedName("isDeliverd")
    var isDeliverd: String,
    @SerializedName("mobileNo")
    var mobileNo: String,
    @SerializedName("pointValue")
    var pointValue: String,
    @SerializedName("points")
    var points: String,
    @SerializedName("raisedTicketId")
    var raisedTicketId: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("txnID")
    var txnID: String,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("withdrawId")
    var withdrawId: String,
    @SerializedName("withdraw_type")
    var withdrawType: String
)
