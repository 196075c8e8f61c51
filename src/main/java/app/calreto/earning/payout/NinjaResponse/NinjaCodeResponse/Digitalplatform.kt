/*
 * Gson fills this record from JSON, mapping each annotated key, such as "HOMEtitle", onto a String
 * property.
 */
package app.calreto.earning.payout.NinjaResponse.NinjaCodeResponse

import com.google.gson.annotations.SerializedName

data class Digitalplatform(
    @SerializedName("digitalicon")
    val digitalicon: String,
    @SerializedName("HOMEtitle")
    val hOMEtitle: String,
    @SerializedName("sliderURL")
    val sliderURL: String
)
