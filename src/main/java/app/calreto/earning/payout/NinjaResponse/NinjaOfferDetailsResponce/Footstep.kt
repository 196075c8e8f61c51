/*
 * Maps one JSON object with three string keys, bgcolor, fontcolor and steps, into read-only
 * properties.
 */
package app.calreto.earning.payout.NinjaResponse.NinjaOfferDetailsResponce

import com.google.gson.annotations.SerializedName

data class Footstep(
    @SerializedName("bgcolor")
    val bgcolor: String,
    @SerializedName("fontcolor")
    val fontcolor: String,
    @SerializedName("steps")
    val steps: String
)
