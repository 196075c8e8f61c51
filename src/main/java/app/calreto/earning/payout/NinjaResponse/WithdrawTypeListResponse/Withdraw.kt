/*
 * Maps one withdrawal record from JSON through Gson, with every value, including points and
 * pointValue, kept as a String that callers must parse themselves.
 */
package app.calreto.earning.payout.NinjaResponse.WithdrawTypeListResponse

import com.google.gson.annotations.SerializedName

/**
 * Each property is a non-null String in Kotlin, but Gson builds the object by reflection, so a key
 * missing from the JSON can still leave that property null at runtime.
 */
data class Withdraw(
    @SerializedName("entryDate")
    val entryDate: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("isDeliverd")
    val isDeliverd: String,
    @SerializedName("pointValue")
    val pointValue: String,
    @SerializedName("points")
    val points: String,
    @SerializedName("profileImage")
    val profileImage: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("withdrawId")
    val withdrawId: String
)
