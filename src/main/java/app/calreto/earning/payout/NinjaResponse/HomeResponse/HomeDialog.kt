/*
 * Holds one home-screen dialog record that Gson fills from JSON, binding each property to the key
 * in its @SerializedName, so a property can be renamed freely but each annotation string must
 * match the key exactly, as with the capitalised EventName.
 */
package app.calreto.earning.payout.NinjaResponse.HomeResponse

import com.google.gson.annotations.SerializedName

/**
 * All values, dates and flags included, stay Strings for callers to parse.
 */
data class HomeDialog(
    @SerializedName("appOpen")
    val appOpen: String,
    @SerializedName("btnName")
    val btnName: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("entryDate")
    val entryDate: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("isActive")
    val isActive: String,
    @SerializedName("isForce")
    val isForce: String,
    @SerializedName("offerId")
    val offerId: String,
    @SerializedName("packagename")
    val packagename: String,
    @SerializedName("screenNo")
    val screenNo: String,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("EventName")
    val EventName: String
)
