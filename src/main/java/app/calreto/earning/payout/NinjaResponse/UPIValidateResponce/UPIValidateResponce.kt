/*
 * Holds a JSON response that Gson maps onto these properties by the exact key names given in each
 * SerializedName annotation, so a renamed Kotlin property keeps binding to the same JSON key.
 */
package app.calreto.earning.payout.NinjaResponse.UPIValidateResponce

import com.google.gson.annotations.SerializedName

data class UPIValidateResponce( @SerializedName("active") var  active:String,
@SerializedName("encrypt") var  encrypt:String,
@SerializedName("information") var  information:String,
@SerializedName("ValidAdFailUrl") var  validAdFailUrl:String,
@SerializedName("ValidExtraCharge") var  validExtraCharge:String,
@SerializedName("ValidMinPayAmount") var  validMinPayAmount:String,
@SerializedName("ValidPaymentAmount") var  validPaymentAmount:Int,
@SerializedName("ValidRecipientName") var  validRecipientName:String,
@SerializedName("ValidUpiId") var  validUpiId:String,
@SerializedName("ValidUpiPhotos") var  validUpiPhotos:String,
@SerializedName("homeNote") var  homeNote:String,
@SerializedName("useridtoken") val useridtoken:String,
@SerializedName("minPayAmountForCharges") val minPayAmountForCharges:String)
