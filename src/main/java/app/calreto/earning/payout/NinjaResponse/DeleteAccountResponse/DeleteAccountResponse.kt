/*
 * Holds a Gson-mapped reply whose encrypt, information and active fields are all Strings.
 */
package app.calreto.earning.payout.NinjaResponse.DeleteAccountResponse

import com.google.gson.annotations.SerializedName

data class DeleteAccountResponse(
    @SerializedName("encrypt")
    val encrypt: String,
    @SerializedName("information")
    val information: String,
    @SerializedName("active")
    val active: String
)
