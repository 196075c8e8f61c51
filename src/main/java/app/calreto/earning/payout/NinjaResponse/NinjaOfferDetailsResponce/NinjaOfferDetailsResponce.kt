/*
 * Maps the offer-details reply: a nested TaskDetails object plus string flags, URLs, a note, a
 * token and information text.
 */
package app.calreto.earning.payout.NinjaResponse.NinjaOfferDetailsResponce

import com.google.gson.annotations.SerializedName

/**
 * Most properties are var and can be reassigned after parsing, while useridtoken and information
 * stay val; isShowInterstitial is a String, not a Boolean.
 */
data class NinjaOfferDetailsResponce(
    @SerializedName("active")
    var active: String,
    @SerializedName("adFailUrl")
    var adFailUrl: String,
    @SerializedName("encrypt")
    var encrypt: String,
    @SerializedName("homeNote")
    var homeNote: String,
    @SerializedName("isShowInterstitial")
    var isShowInterstitial: String,
    @SerializedName("taskDetails")
    var taskDetails: TaskDetails,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("information")
    val information: String,
)
