/*
 * Holds referral data parsed from JSON by Gson: each constructor property receives the value whose
 * key matches its @SerializedName string exactly, including case, so Kotlin names such as
 * rEFERALBGColor can differ from their keys. Counts, points, colors and flags all arrive as String
 * values, so callers must parse them themselves, for example turning "25" into a number.
 */
package app.calreto.earning.payout.NinjaResponse.ReferResponse

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the annotation strings rather than the property names, so renaming a property
 * changes nothing in parsing, while editing a key string leaves that value unfilled. As a data
 * class, equality, hashCode and copy cover every property listed here, including the three lists.
 */
data class ReferResponse(
    @SerializedName("active")
    val active: String,
    @SerializedName("btnName")
    val btnName: String,
    @SerializedName("displayMessage")
    val displayMessage: String,
    @SerializedName("displayTitle")
    val displayTitle: String,
    @SerializedName("earningPoint")
    val earningPoint: String,
    @SerializedName("encrypt")
    val encrypt: String,
    @SerializedName("howToWork")
    val howToWork: List<HowToWork>,
    @SerializedName("information")
    val information: String,
    @SerializedName("REFERALAdFailUrl")
    val rEFERALAdFailUrl: String,
    @SerializedName("REFERALBGColor")
    val rEFERALBGColor: String,
    @SerializedName("REFERALbtnTextColor")
    val rEFERALbtnTextColor: String,
    @SerializedName("REFERALhowToWork")
    val rEFERALhowToWork: List<REFERALhowToWork>,
    @SerializedName("REFERALinviteLabelTextColor")
    val rEFERALinviteLabelTextColor: String,
    @SerializedName("REFERALinviteTextColor")
    val rEFERALinviteTextColor: String,
    @SerializedName("REFERALisshowhelp")
    val rEFERALisshowhelp: String,
    @SerializedName("REFERALtextColor")
    val rEFERALtextColor: String,
    @SerializedName("referIncome")
    val referIncome: String,
    @SerializedName("referralCode")
    val referralCode: String,
    @SerializedName("referralLink")
    val referralLink: String,
    @SerializedName("ReferralSlider")
    val referralSlider: List<ReferralSlider>,
    @SerializedName("shareImage")
    val shareImage: String,
    @SerializedName("shareMessage")
    val shareMessage: String,
    @SerializedName("shareMessageTelegram")
    val shareMessageTelegram: String,
    @SerializedName("shareMessageWhatsApp")
    val shareMessageWhatsApp: String,
    @SerializedName("totalReferralIncome")
    val totalReferralIncome: String,
    @SerializedName("totalReferrals")
    val totalReferrals: String,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("MiniReferalPoint")
    val MiniReferalPoint: String
)
