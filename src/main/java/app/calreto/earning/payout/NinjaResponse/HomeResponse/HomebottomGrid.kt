/*
 * Describes one bottom-grid entry on the home screen, which Gson builds from a JSON object.
 */
package app.calreto.earning.payout.NinjaResponse.HomeResponse

import com.google.gson.annotations.SerializedName

data class HomebottomGrid(
    @SerializedName("displayNo") val displayNo: String,
    @SerializedName("Photos") val photos: String,
    @SerializedName("sliderURL") val sliderURL : String,
    @SerializedName("offerId") val offerId : String,
    @SerializedName("EventName") val EventName : String,
    @SerializedName("Title") val Title : String,
    @SerializedName("Id") val Id : String

)
