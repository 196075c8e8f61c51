/*
 * Gson model of a wallet reply: every field, the earning points and revenue among them, is read as
 * a string and bound by the key in its annotation.
 */
package app.calreto.earning.payout.NinjaResponse.WalletResponse

import com.google.gson.annotations.SerializedName

/**
 * Although the properties are non-null Kotlin types, Gson fills them by reflection, so a key
 * missing from the JSON leaves null.
 */
data class WalletResponse(

	@SerializedName("active")
	val active: String,
	@SerializedName("earningPoint")
	val earningPoint: String,
	@SerializedName("encrypt")
	val encrypt: String,
	@SerializedName("information")
	val information: String,
	@SerializedName("useridtoken")
	val useridtoken: String,
	@SerializedName("revenue")
	val revenue: String,
	@SerializedName("currencyName")
	val currencyName: String,
	@SerializedName("firstEventName")
	val firstEventName: String,
	@SerializedName("isSubmitEvent")
	val isSubmitEvent: String
)
