/*
 * Gson builds one home slider entry from JSON by reading four keys and, by default, ignores any
 * other keys in the object.
 */
package app.calreto.earning.payout.NinjaResponse.HomeResponse

import com.google.gson.annotations.SerializedName

data class SliderHome(
    @SerializedName("displayNo") val displayNo: String,
    @SerializedName("Photos") val photos: String,
    @SerializedName("sliderURL") val sliderURL : String,
    @SerializedName("offerId") val offerId : String
)
