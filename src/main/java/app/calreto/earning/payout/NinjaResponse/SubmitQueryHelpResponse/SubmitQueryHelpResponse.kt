/*
 * Holds a parsed JSON reply for Gson. Each property is tied by @SerializedName to its JSON key,
 * whether that key is upper- or lower-case.
 */
package app.calreto.earning.payout.NinjaResponse.SubmitQueryHelpResponse

import com.google.gson.annotations.SerializedName

/**
 * All seven fields are mutable Strings.
 */
data class SubmitQueryHelpResponse(
    @SerializedName("ADSFAILS")
    var aDSFAILS: String,
    @SerializedName("active")
    var active: String,
    @SerializedName("encrypt")
    var encrypt: String,
    @SerializedName("information")
    var information: String,
    @SerializedName("TICKETPAY")
    var tICKETPAY: String,
    @SerializedName("TIGERSAPPS")
    var tIGERSAPPS: String,
    @SerializedName("useridtoken")
    var useridtoken: String
)
