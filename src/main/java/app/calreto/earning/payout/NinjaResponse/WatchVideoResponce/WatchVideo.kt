/*
 * Gson model of one watch-video entry, mapping snake_case keys such as video_id onto camelCase
 * properties.
 */
package app.calreto.earning.payout.NinjaResponse.WatchVideoResponce

import com.google.gson.annotations.SerializedName

/**
 * videoPoints is numeric while points stays a string; the last three fields are var, so they can
 * change after parsing.
 */
data class WatchVideo(

	@SerializedName("ads_type")
	val adsType: String,
	@SerializedName("desc")
	val desc: String,
	@SerializedName("title")
	val title: String,
	@SerializedName("video_id")
	val videoId: String,
	@SerializedName("video_points")
	var videoPoints: Int,
	@SerializedName("points")
	var points: String,
	@SerializedName("buttonText")
	var buttonText: String
)
