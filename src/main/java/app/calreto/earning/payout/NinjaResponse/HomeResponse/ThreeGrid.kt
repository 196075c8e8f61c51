/*
 * Describes one three-grid entry on the home screen, which Gson builds from JSON.
 */
package app.calreto.earning.payout.NinjaResponse.HomeResponse

import com.google.gson.annotations.SerializedName

/**
 * Has the same seven JSON keys as ScanAndPaySlider, so the same JSON shape parses into either
 * class.
 */
data class ThreeGrid(
    @SerializedName("displayNo") val displayNo: String,
    @SerializedName("Photos") val photos: String,
    @SerializedName("sliderURL") val sliderURL : String,
    @SerializedName("offerId") val offerId : String,
    @SerializedName("EventName") val EventName : String,
    @SerializedName("Title") val Title : String,
    @SerializedName("Id") val Id : String

)
