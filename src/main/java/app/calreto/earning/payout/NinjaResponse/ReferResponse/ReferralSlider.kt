/*
 * Gson fills one referral slider item from the JSON keys displayNo, Photos and sliderURL, all read
 * as strings.
 */
package app.calreto.earning.payout.NinjaResponse.ReferResponse

import com.google.gson.annotations.SerializedName

data class ReferralSlider(
    @SerializedName("displayNo") val displayNo: String,

    @SerializedName("Photos") val photos: String,

    @SerializedName("sliderURL") val sliderURL: String
)
