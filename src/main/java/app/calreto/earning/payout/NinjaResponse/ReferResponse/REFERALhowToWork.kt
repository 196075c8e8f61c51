/*
 * Gson model with the same six JSON keys and property names as HowToWork. As a separate class, it
 * only fills values when Gson is asked for REFERALhowToWork by type, so the two are not assignable
 * to each other.
 */
package app.calreto.earning.payout.NinjaResponse.ReferResponse

import com.google.gson.annotations.SerializedName

data class REFERALhowToWork(
    @SerializedName("description") val description: String,
    @SerializedName("God_id") val godId: String,
    @SerializedName("REFERALPoints") val rEFERALPoints: String,
    @SerializedName("REFERALText") val rEFERALText: String,
    @SerializedName("REFERALTitle") val rEFERALTitle: String,
    @SerializedName("REFERALicon") val rEFERALicon: String,
)
