/*
 * Holds one scan-and-pay reply that Gson parses from JSON. Each @SerializedName gives the exact
 * JSON key, so renaming a Kotlin property does not change which key fills it.
 */
package app.calreto.earning.payout.NinjaResponse.ScanAndPayResponce

import com.google.gson.annotations.SerializedName

/**
 * Every field except useridtoken is nullable, so callers must handle missing keys. earningPoint is
 * the only numeric field; the dates and status come in as plain strings.
 */
data class ScanAndPayResponce(

    @SerializedName("ScanAdFailURL")
    val ScanAdFailURL: String?,

    @SerializedName("ScanPaydeliveryDate")
    val ScanPaydeliveryDate: String?,

    @SerializedName("earningPoint")
    val earningPoint: Int?,

    @SerializedName("encrypt")
    val encrypt: String?,

    @SerializedName("PAYEntryDate")
    val PAYEntryDate: String?,

    @SerializedName("information")
    val information: String?,

    @SerializedName("SCANPaymentPartner")
    val SCANPaymentPartner: String?,

    @SerializedName("PAYShareText")
    val PAYShareText: String?,

    @SerializedName("active")
    val active: String?,

    @SerializedName("PAYTxnID")
    val PAYTxnID: String?,

    @SerializedName("PAYTxnStatus")
    val PAYTxnStatus: String?,

    @SerializedName("useridtoken")
    val useridtoken: String

)
