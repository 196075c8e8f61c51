/*
 * Holds the scratch-card screen payload that Gson builds from a server JSON response. Each
 * constructor property is bound to its JSON key through @SerializedName, so a Kotlin name may
 * differ from its wire name, as scratchCardItemList does from scratchCardList. Nested arrays are
 * parsed into lists of HowToWork and ScratchCardItem. Dates, times and most ids stay as raw
 * strings for callers to interpret.
 */
package app.calreto.earning.payout.NinjaResponse.ScartchCardResponse

import com.google.gson.annotations.SerializedName

data class ScartchCardResponse(@SerializedName("ADFailLink")
                               val aDFailLink: String,
                               @SerializedName("status")
                               val status: String,
                               @SerializedName("curantDate")
                               val curantDate: String,
                               @SerializedName("encrypt")
                               val encrypt: String,
                               @SerializedName("helpVideoUrl")
                               val helpVideoUrl: String,
                               @SerializedName("howToWork")
                               val howToWork: List<HowToWork>,
                               @SerializedName("information")
                               val information: String,
                               @SerializedName("lastScratchedDate")
                               val lastScratchedDate: String,
                               @SerializedName("scratchCardList")
                               var scratchCardItemList: List<ScratchCardItem>,
                               @SerializedName("scratchTime")
                               val scratchTime: String,
                               @SerializedName("totalScratchCardEarning")
                               val totalScratchCardEarning: Int,
                               @SerializedName("useridtoken")
                               val useridtoken: String,
                               @SerializedName("btnPlaytext")
                               val btnPlaytext: String,
                               @SerializedName("btnPlayscreenNo")
                               val btnPlayscreenNo: String,
                               @SerializedName("btnPlayofferId")
                               val btnPlayofferId: String,
                               @SerializedName("btnPlayURL")
                               val btnPlayURL: String,
                               @SerializedName("btnPlayphotos")
                               val btnPlayphotos: String,
                               @SerializedName("btnPlayEventName")
                               val btnPlayEventName: String,
                               @SerializedName("btnPlayTitle")
                               val btnPlayTitle: String,
                               @SerializedName("btnPlayId")
                               val btnPlayId: String,
                               @SerializedName("ScratchFrontImg")
                               val ScratchFrontImg: String,
                               @SerializedName("ScratchBackImg")
                               val ScratchBackImg: String,
                               @SerializedName("PGCurrentDateInfo")
                               val PGCurrentDateInfo: String,
                               @SerializedName("ScratchFrontImgsmall")
                               val ScratchFrontImgsmall: String,
                               @SerializedName("ScratchBackImgsmall")
                               val ScratchBackImgsmall: String,
                               @SerializedName("AdvertiseErrorUrl")
                               val AdvertiseErrorUrl: String,
                               @SerializedName("message")
                               val message: String,
                               @SerializedName("ScartchCardGetShowInterstitial")
                               val ScartchCardGetShowInterstitial: String
)
