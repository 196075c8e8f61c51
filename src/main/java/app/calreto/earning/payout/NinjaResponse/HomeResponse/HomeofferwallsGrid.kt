/*
 * Gson reads one home offerwall tile from JSON, taking only the displayNo, Photos and sliderURL
 * keys.
 */
package app.calreto.earning.payout.NinjaResponse.HomeResponse

import com.google.gson.annotations.SerializedName

data class HomeofferwallsGrid(
    @SerializedName("displayNo") val displayNo: String,
    @SerializedName("Photos") val photos: String,
    @SerializedName("sliderURL") val sliderURL : String


)
