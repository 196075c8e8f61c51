/*
 * Gson model for one JSON object with six string keys, where each @SerializedName fixes the exact
 * key spelling.
 */
package app.calreto.earning.payout.NinjaResponse.ReferResponse

import com.google.gson.annotations.SerializedName

/**
 * Only the annotation value has to match the JSON key, so a property such as godId can be renamed
 * without breaking parsing.
 */
data class HowToWork(
    @SerializedName("description") val description: String,
    @SerializedName("God_id") val godId: String,
    @SerializedName("REFERALPoints") val rEFERALPoints: String,
    @SerializedName("REFERALText") val rEFERALText: String,
    @SerializedName("REFERALTitle") val rEFERALTitle: String,
    @SerializedName("REFERALicon") val rEFERALicon: String,
)
