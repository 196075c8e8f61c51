/*
 * Gson builds one GiveCouponCode from each JSON object, matching every @SerializedName key
 * exactly, so the mixed-case keys must keep the server's spelling letter for letter. Only
 * buttonName is declared nullable with a default of null; every other property is a non-null
 * String.
 */
package app.calreto.earning.payout.NinjaResponse.NinjaCodeResponse

import com.google.gson.annotations.SerializedName

/**
 * Every value, including points, indexes, display numbers and dates, is typed as String, so any
 * arithmetic, ordering or date handling needs the caller to parse it first. The "GiveCouponCode"
 * key fills giveCouponCode, a property that shares the class's name.
 */
data class GiveCouponCode(
    @SerializedName("ButtonName")
    val buttonName: String?=null,
    @SerializedName("ChangeDate")
    val changeDate: String,
    @SerializedName("CouponDisplay")
    val couponDisplay: String,
    @SerializedName("CouponDisplayIndex")
    val couponDisplayIndex: String,
    @SerializedName("CouponMoreInfo")
    val couponMoreInfo: String,
    @SerializedName("CouponPoints")
    val couponPoints: String,
    @SerializedName("CouponTask")
    val couponTask: String,
    @SerializedName("CouponTitle")
    val couponTitle: String,
    @SerializedName("digitalicon")
    val digitalicon: String,
    @SerializedName("displayNo")
    val displayNo: String,
    @SerializedName("EntryDate")
    val entryDate: String,
    @SerializedName("foyerdata")
    val foyerdata: String,
    @SerializedName("GiveCouponCode")
    val giveCouponCode: String,
    @SerializedName("God_id")
    val godId: String,
    @SerializedName("INDEX")
    val iNDEX: String,
    @SerializedName("LastDate")
    val lastDate: String,
    @SerializedName("offerId")
    val offerId: String,
    @SerializedName("sliderURL")
    val sliderURL: String,
    @SerializedName("EventName")
    val EventName: String
)
