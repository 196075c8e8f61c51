/*
 * Holds one icon, id and title entry that Gson parses from JSON, all as non-nullable strings.
 */
package app.calreto.earning.payout.NinjaResponse.ScartchCardResponse

import com.google.gson.annotations.SerializedName

data class HowToWork(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String
)
