/*
 * Parsed login reply; Gson maps each @SerializedName key to a property, nesting the userlist
 * object as a Userlist.
 */
package app.calreto.earning.payout.NinjaResponse.LoginResponse

import com.google.gson.annotations.SerializedName

/**
 * Gson skips the constructor, so a key missing from the JSON can leave these non-null properties
 * null.
 */
data class LoginResponse(
    @SerializedName("active")
    val active: String,
    @SerializedName("encrypt")
    val encrypt: String,
    @SerializedName("information")
    val information: String,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("userlist")
    val userlist: Userlist,
    @SerializedName("isInitSolarEngine")
    val isInitSolarEngine: Int,
    @SerializedName("isNewRegistration")
    val isNewRegistration: Int
)
