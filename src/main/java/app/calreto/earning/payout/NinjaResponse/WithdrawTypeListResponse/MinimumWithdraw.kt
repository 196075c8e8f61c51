/*
 * Describes one entry of a JSON list as Gson reads it, with every field kept as a String.
 */
package app.calreto.earning.payout.NinjaResponse.WithdrawTypeListResponse

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from JSON keys here: "isShow" fills IsShow and "displayNo" fills screenNo.
 */
data class MinimumWithdraw(
    @SerializedName("points")
    val points: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("isShow")
    val IsShow:String,
    @SerializedName("displayNo")
    val screenNo:String,
    @SerializedName("Photos")
    val Photos:String,
    @SerializedName("offerId")
    val offerId:String,
    @SerializedName("sliderURL")
    val sliderURL:String,
    @SerializedName("EventName")
    val EventName:String,
    @SerializedName("Id")
    val Id:String,
)
