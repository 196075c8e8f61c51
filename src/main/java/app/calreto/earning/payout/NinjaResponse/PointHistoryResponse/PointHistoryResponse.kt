/*
 * Holds a parsed point history reply for Gson, mapping its JSON keys onto Kotlin fields. Paging
 * counts arrive as Int, while points and flags stay as String. The entries come as two lists: data
 * of Data and pointHisWalletList of PointHisWallet.
 */
package app.calreto.earning.payout.NinjaResponse.PointHistoryResponse

import com.google.gson.annotations.SerializedName

/**
 * Only data and withdrawnPoints are var, so these two can be replaced after parsing. Every other
 * field is fixed once Gson builds the object.
 */
data class PointHistoryResponse(

    @SerializedName("active")
    val active: String,

    @SerializedName("earningPoint")
    val earningPoint: String,

    @SerializedName("encrypt")
    val encrypt: String,

    @SerializedName("information")
    val information: String,

    @SerializedName("PointHisAdFailUrl")
    val pointHisAdFailUrl: String,

    @SerializedName("PointHisCurrentPage")
    val pointHisCurrentPage: Int,

    @SerializedName("PointHisShowInterstitial")
    val pointHisShowInterstitial: String,

    @SerializedName("PointHisTotalIteam")
    val pointHisTotalIteam: Int,

    @SerializedName("PointHisTotalPage")
    val pointHisTotalPage: Int,

    @SerializedName("data")
    var data: ArrayList<Data>,

    @SerializedName("PointHisWalletList")
    val pointHisWalletList: List<PointHisWallet>,

    @SerializedName("useridtoken")
    val useridtoken: String,

    @SerializedName("withdrawnPoints")
    var withdrawnPoints: String

)
