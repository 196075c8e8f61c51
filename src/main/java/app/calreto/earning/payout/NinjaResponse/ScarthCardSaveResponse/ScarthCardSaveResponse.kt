/*
 * Maps a JSON response through Gson and @SerializedName keys to points, scratch counts, dates,
 * status text, a token and flags.
 */
package app.calreto.earning.payout.NinjaResponse.ScarthCardSaveResponse

import com.google.gson.annotations.SerializedName

/**
 * Types are non-null, yet Gson fills fields reflectively, so a key missing from the JSON can leave
 * a String null at runtime; only earningPoint and scratchCount are Ints.
 */
data class ScarthCardSaveResponse(
    @SerializedName("AdvertiseErrorUrl")
    val advertiseErrorUrl: String,
    @SerializedName("count")
    val count: String,
    @SerializedName("earningPoint")
    val earningPoint: Int,
    @SerializedName("encrypt")
    val encrypt: String,
    @SerializedName("isTodayTaskCompleted")
    val isTodayTaskCompleted: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("PGCurrentDateInfo")
    val pGCurrentDateInfo: String,
    @SerializedName("scratchCount")
    val scratchCount: Int,
    @SerializedName("scratchTime")
    val scratchTime: String,
    @SerializedName("scratchedDate")
    val scratchedDate: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("userToken")
    val userToken: String,
    @SerializedName("ScartchCardShowInterstitial")
    val ScartchCardShowInterstitial: String


)
