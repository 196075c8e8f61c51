/*
 * Holds one JSON response body as Gson reads it. Each @SerializedName key fills the property
 * declared beside it, and the key must match the JSON exactly, including case. The taskOffers
 * array becomes a list of TaskOffers objects.
 */
package app.calreto.earning.payout.NinjaResponse.NinjaOfferResponse

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection rather than through the constructor. A key missing
 * from the JSON therefore leaves a String property null and an Int property zero, even though the
 * types are non-null.
 */
data class NinjaOfferResponse(
    @SerializedName("active")
    val active: String,
    @SerializedName("CURRPGES")
    val cURRPGES: Int,
    @SerializedName("earningPoint")
    val earningPoint: String,
    @SerializedName("encrypt")
    val encrypt: String,
    @SerializedName("GAMEAdFailUrl")
    val gAMEAdFailUrl: String,
    @SerializedName("GAMETaskCount")
    val gAMETaskCount: Int,
    @SerializedName("GAMEhighPoint")
    val gAMEhighPoint: Int,
    @SerializedName("homeNote")
    val homeNote: String,
    @SerializedName("information")
    val information: String,
    @SerializedName("TOPBannerPhotos")
    val tOPBannerPhotos: String,
    @SerializedName("TOPBannerPhotosdisplayno")
    val tOPBannerPhotosdisplayno: String,
    @SerializedName("TOTALITEMEC")
    val tOTALITEMEC: Int,
    @SerializedName("TOTALPAGESS")
    val tOTALPAGESS: Int,
    @SerializedName("taskOffers")
    val taskOffers: List<TaskOffers>,
    @SerializedName("tigerInApp")
    val tigerInApp: String,
    @SerializedName("useridtoken")
    val useridtoken: String
)
