/*
 * Gson model for one point-history entry; each JSON key maps by its serialized name to a string
 * property.
 */
package app.calreto.earning.payout.NinjaResponse.PointHistoryResponse

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so any absent key reads as null and a no-argument constructor
 * exists.
 */
data class Data(
    @SerializedName("firstName")
    var firstName: String ?= null,
    @SerializedName("lastName")
    var lastName: String ?= null,
    @SerializedName("referEarningPoint")
    var referEarningPoint: String ?= null,
    @SerializedName("entryDate")
    var entryDate: String ?= null,

    @SerializedName("earningPoint")
    var earningPoint: String ?= null,

)
