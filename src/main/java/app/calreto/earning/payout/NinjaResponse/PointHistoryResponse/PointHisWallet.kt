/*
 * Gson model for one wallet history entry, binding points, settlement, coupon, delivery,
 * withdrawal and ticket details to string properties by JSON key.
 */
package app.calreto.earning.payout.NinjaResponse.PointHistoryResponse

import com.google.gson.annotations.SerializedName

/**
 * Both couponCode/couponeCode and withdraw_type/withdrawType are bound to separate properties, so
 * whichever spelling a payload uses fills only its own property and the other is not filled. Every
 * property is a non-null String with no default, so constructing one directly needs every value.
 */
data class PointHisWallet(
    @SerializedName("comment")
    var comment: String,
    @SerializedName("earning_type")
    var earningType: String,
    @SerializedName("entryDate")
    var entryDate: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("image")
    var image: String,
    @SerializedName("points")
    var points: String,
    @SerializedName("settleAmount")
    var settleAmount: String,
    @SerializedName("totalReferralIncome")
    var totalReferralIncome: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("type")
    var type: String,

    @SerializedName("couponCode")
    var couponCode: String,
    @SerializedName("couponeCode")
    var couponeCode: String,
    @SerializedName("isDeliverd")
    var isDeliverd: String,
    @SerializedName("txnID")
    var txnID: String,
    @SerializedName("deliveryDate")
    var deliveryDate: String,

    @SerializedName("withdraw_type")
    var withdraw_type: String,

    @SerializedName("withdrawType")
    var withdrawType: String,

    @SerializedName("raisedTicketId")
    var raisedTicketId: String,

    @SerializedName("mobileNo")
    var mobileNo: String,
    @SerializedName("icon")
    var icon: String

)
