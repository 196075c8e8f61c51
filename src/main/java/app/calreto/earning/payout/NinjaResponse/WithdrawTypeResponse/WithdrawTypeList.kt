/*
 * Holds one withdrawal option that Gson maps from JSON, binding each String property to its
 * capitalised key through @SerializedName.
 */
package app.calreto.earning.payout.NinjaResponse.WithdrawTypeResponse

import com.google.gson.annotations.SerializedName

/**
 * Gson fills properties reflectively, so a missing key can still leave a non-null String null.
 */
data class WithdrawTypeList(
    @SerializedName("WidActive")
    val widActive: String,

    @SerializedName("WidBackground")
    val widBackground: String,

    @SerializedName("WidLgo")
    val widLgo: String,

    @SerializedName("WidNote")
    val widNote: String,

    @SerializedName("WidTitle")
    val widTitle: String,

    @SerializedName("WidType")
    val widType: String

)
