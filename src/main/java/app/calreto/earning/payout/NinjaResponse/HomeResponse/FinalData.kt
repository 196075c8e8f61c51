/*
 * Holds one entry of a response decoded by Gson, with each property bound to its JSON key through
 * @SerializedName so the Kotlin names can differ from the keys in the JSON. Every value arrives as
 * a String, even counts and flags such as columnCount and isActive, so readers must parse them,
 * except dayData, which Gson fills as a list of DayData objects.
 */
package app.calreto.earning.payout.NinjaResponse.HomeResponse

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Gson matches keys case-sensitively, so HOMEtitle and title fill separate fields; a key absent
 * from the JSON leaves its property null at runtime despite the non-null Kotlin types.
 */
data class FinalData(
    @SerializedName("Allshow")
    val allshow: String,
    @SerializedName("bgColor")
    val bgColor: String,
    @SerializedName("columnCount")
    val columnCount: String,
    @SerializedName("day_data")
    val dayData: ArrayList<DayData>,
    @SerializedName("displayImage")
    val displayImage: String,
    @SerializedName("displayNo")
    val displayNo: String,
    @SerializedName("HOMEBorder")
    val hOMEBorder: String,
    @SerializedName("HOMEbgColor")
    val hOMEbgColor: String,
    @SerializedName("HOMEiconBGColor")
    val hOMEiconBGColor: String,
    @SerializedName("HOMEisBorder")
    val hOMEisBorder: String,
    @SerializedName("HOMEisViewAll")
    val hOMEisViewAll: String,
    @SerializedName("HOMEtitle")
    val hOMEtitle: String,
    @SerializedName("HOMEtype")
    val hOMEtype: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("iconBGColor")
    val iconBGColor: String,
    @SerializedName("isActive")
    val isActive: String,
    @SerializedName("isBorder")
    val isBorder: String,
    @SerializedName("isTodayTaskCompleted")
    val isTodayTaskCompleted: String,
    @SerializedName("isViewAll")
    val isViewAll: String,
    @SerializedName("note")
    val note: String,
    @SerializedName("Photos")
    val photos: String,
    @SerializedName("screenNo")
    val screenNo: String,
    @SerializedName("sliderURL")
    val sliderURL: String,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("title")
    val title: String
)
