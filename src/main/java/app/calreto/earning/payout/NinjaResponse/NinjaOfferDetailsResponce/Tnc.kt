/*
 * Takes the same three keys as Footstep, bgcolor, fontcolor and steps, but as mutable properties.
 */
package app.calreto.earning.payout.NinjaResponse.NinjaOfferDetailsResponce

import com.google.gson.annotations.SerializedName

data class Tnc(
    @SerializedName("bgcolor")
    var bgcolor: String,
    @SerializedName("fontcolor")
    var fontcolor: String,
    @SerializedName("steps")
    var steps: String
)
