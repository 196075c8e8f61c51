/*
 * Holds one server reply for the video-watching task as Gson decodes it, with each @SerializedName
 * mapping a JSON key onto a property. The keys must match the server exactly, including their
 * capitals and spelling. Flags, dates, counts and URLs all arrive as strings, and the two video
 * collections are lists of WatchVideo.
 */
package app.calreto.earning.payout.NinjaResponse.WatchVideoResponce

import com.google.gson.annotations.SerializedName

data class WatchVideoResponce(
    @SerializedName("AdvertiseErrorUrl")
    val advertiseErrorUrl: String,
    @SerializedName("encrypt")
    val encrypt: String,
    @SerializedName("isTodayTaskCompleted")
    val isTodayTaskCompleted: String,
    @SerializedName("lastVideoWatchedDate")
    val lastVideoWatchedDate: String,
    @SerializedName("lastWatchedVideoId")
    val lastWatchedVideoId: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("PGCurrentDateInfo")
    val pGCurrentDateInfo: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("adFailUrl")
    val adFailUrl: String,
    @SerializedName("watchTime")
    val watchTime: String,
    @SerializedName("taskNote")
    val taskNote: String,
    @SerializedName("taskButton")
    val taskButton: String,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("WatchVedioShowInterstitial")
    val watchVedioShowInterstitial: String,
    @SerializedName("watchVideoList")
    val watchVideoList: List<WatchVideo>,
    @SerializedName("watchedVideoList")
    val watchedVideoList: List<WatchVideo>,
    @SerializedName("displayNo")
    val displayNo: String,
    @SerializedName("offerId")
    val offerId: String,
    @SerializedName("sliderURL")
    val sliderURL: String,
    @SerializedName("photos")
    val photos: String,
    @SerializedName("EventName")
    val EventName: String,
    @SerializedName("Title")
    val Title: String,
    @SerializedName("Id")
    val Id: String,
    @SerializedName("active")
    val active: String,
    @SerializedName("adFailureUrl")
    val adFailureUrl: String,
    @SerializedName("earningPoint")
    val earningPoint: String,
    @SerializedName("information")
    val information: String,
    @SerializedName("todayDate")
    val todayDate: String,
    @SerializedName("WatchVideoSaveShowInterstitial")
    val WatchVideoSaveShowInterstitial: String,
)
