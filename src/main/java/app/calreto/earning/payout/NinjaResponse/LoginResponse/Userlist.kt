/*
 * Carries the user profile nested under userlist in the login reply; Gson fills each property from
 * the JSON key named in its @SerializedName annotation, and every property is typed as String.
 */
package app.calreto.earning.payout.NinjaResponse.LoginResponse

import com.google.gson.annotations.SerializedName

/**
 * All values stay as raw JSON strings, so any conversion falls to callers; a key absent from the
 * JSON can leave its property null despite the non-null type.
 */
data class Userlist(
    @SerializedName("appnewname")
    val appnewname: String,
    @SerializedName("coinvalue")
    val coinvalue: String,
    @SerializedName("earningPoint")
    val earningPoint: String,
    @SerializedName("infoid")
    val infoid: String,
    @SerializedName("newid")
    val newid: String,
    @SerializedName("online")
    val online: String,
    @SerializedName("sharcode")
    val sharcode: String,
    @SerializedName("shareid")
    val shareid: String,
    @SerializedName("shareurl")
    val shareurl: String,
    @SerializedName("userdevisid")
    val userdevisid: String,
    @SerializedName("userdevisname")
    val userdevisname: String,
    @SerializedName("userfname")
    val userfname: String,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("userlname")
    val userlname: String,
    @SerializedName("usermail")
    val usermail: String,
    @SerializedName("usernumber")
    val usernumber: String,
    @SerializedName("userpic")
    val userpic: String,
    @SerializedName("usetoken")
    val usetoken: String,
    @SerializedName("withdrawMobileNo")
    val withdrawMobileNo: String
)
