/*
 * Describes one scan-and-pay slider entry, which Gson builds from a JSON object.
 */
package app.calreto.earning.payout.NinjaResponse.HomeResponse

import com.google.gson.annotations.SerializedName

/**
 * Uses the same seven JSON keys as HomebottomGrid, and the key "Photos" maps to the lowercase
 * property photos.
 */
data class ScanAndPaySlider(
    @SerializedName("displayNo") val displayNo: String,
    @SerializedName("Photos") val photos: String,
    @SerializedName("sliderURL") val sliderURL : String,
    @SerializedName("offerId") val offerId : String,
    @SerializedName("EventName") val EventName : String,
    @SerializedName("Title") val Title : String,
    @SerializedName("Id") val Id : String

)
