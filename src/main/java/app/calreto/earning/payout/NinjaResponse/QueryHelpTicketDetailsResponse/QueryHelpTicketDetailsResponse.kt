/*
 * Holds a parsed query detail reply for Gson. It carries the query text, its photos, its replies
 * and status strings, each mapped from its own JSON key.
 */
package app.calreto.earning.payout.NinjaResponse.QueryHelpTicketDetailsResponse

import com.google.gson.annotations.SerializedName

/**
 * Every field but useridtoken is nullable. REPLYQUERYS is typed Any?, so callers must check its
 * actual shape before use.
 */
data class QueryHelpTicketDetailsResponse(
    @SerializedName("ADSFAILURLQUERY")
    val ADSFAILURLQUERY: String?,

    @SerializedName("encrypt")
    val encrypt: String?,

    @SerializedName("QUERYPHOTOS")
    val QUERYPHOTOS: String?,

    @SerializedName("information")
    val information: String?,

    @SerializedName("QUERY")
    val QUERY: String?,

    @SerializedName("REPLYQUERYS")
    val REPLYQUERYS: Any?,

    @SerializedName("active")
    val active: String?,

    @SerializedName("TIGERSAPPQUERY")
    val TIGERSAPPQUERY: String?,

    @SerializedName("useridtoken")
    val useridtoken: String,

    )
