/*
 * Holds a Gson-mapped reply with one mutable encrypt String.
 */
package app.calreto.earning.payout.NinjaResponse.Encrypt

import com.google.gson.annotations.SerializedName

data class Encrypt(
    @SerializedName("encrypt") var encrypt:String
)
