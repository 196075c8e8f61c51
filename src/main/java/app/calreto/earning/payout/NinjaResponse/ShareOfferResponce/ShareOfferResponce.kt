/*
 * Holds a parsed JSON reply for Gson. Each property is bound through @SerializedName to its exact
 * JSON key, so renaming a Kotlin property leaves parsing intact.
 */
package app.calreto.earning.payout.NinjaResponse.ShareOfferResponce

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String, and only useridtoken is read-only after parsing.
 */
data class ShareOfferResponce(
    @SerializedName("active")
    var active: String,
    @SerializedName("encrypt")
    var encrypt: String,
    @SerializedName("information")
    var information: String,
    @SerializedName("SAVEshareMessageWhatsApp")
    var sAVEshareMessageWhatsApp: String,
    @SerializedName("SAVEshareMessages")
    var sAVEshareMessages: String,
    @SerializedName("SAVEsharePhotos")
    var sAVEsharePhotos: String,
    @SerializedName("SAVEshareUrls")
    var sAVEshareUrls: String,
    @SerializedName("sqlselect")
    var sqlselect: String,
    @SerializedName("useridtoken")
    val useridtoken: String
)
