/*
 * Holds the home balance-card fields that Gson maps from JSON, where the annotation keys keep
 * mixed casing such as God_id and HOMEtitle while the properties use names like godId and
 * hOMEtitle.
 */
package app.calreto.earning.payout.NinjaResponse.HomeResponse

import com.google.gson.annotations.SerializedName

/**
 * displayNo is a String like every other field here, so any numeric use needs parsing first.
 */
data class HomeTaskBalance(
    @SerializedName("displayNo")
    val displayNo: String,
    @SerializedName("God_id")
    val godId: String,
    @SerializedName("HOMEtitle")
    val hOMEtitle: String,
    @SerializedName("HomeLastdata")
    val homeLastdata: String,
    @SerializedName("HomeMoreInfo")
    val homeMoreInfo: String,
    @SerializedName("HomeTaskBalanceDialog")
    val homeTaskBalanceDialog: String,
    @SerializedName("Homeicon")
    val homeicon: String,
    @SerializedName("HomequickPoints")
    val homequickPoints: String,
    @SerializedName("sliderURL")
    val sliderURL: String
)
