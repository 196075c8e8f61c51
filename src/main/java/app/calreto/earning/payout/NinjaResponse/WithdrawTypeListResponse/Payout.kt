/*
 * Holds one record from a JSON response as a plain Kotlin value, with Gson filling each property
 * from the JSON key named in its SerializedName annotation rather than from the property name.
 * Every property is a String, so callers receive the raw text of each value.
 */
package app.calreto.earning.payout.NinjaResponse.WithdrawTypeListResponse

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the annotation strings exactly, case included, so the Kotlin property names can be
 * renamed freely but changing an annotation string stops that key from being read. As a data
 * class, equality and copy cover all 24 properties.
 */
data class Payout(
    @SerializedName("God_id") val  godId: String,
    @SerializedName("REDDEAmount") val  rEDDEAmount: String,
    @SerializedName("REDDEBGColor") val  rEDDEBGColor: String,
    @SerializedName("REDDEBGImage") val  rEDDEBGImage: String,
    @SerializedName("REDDECommission") val  rEDDECommission: String,
    @SerializedName("REDDEDetails") val  rEDDEDetails: String,
    @SerializedName("REDDEEntryDate") val  rEDDEEntryDate: String,
    @SerializedName("REDDEHint") val  rEDDEHint: String,
    @SerializedName("REDDEHintName") val  rEDDEHintName: String,
    @SerializedName("REDDEIcon") val  rEDDEIcon: String,
    @SerializedName("REDDEInputType") val  rEDDEInputType: String,
    @SerializedName("REDDELabelDETAIL") val  rEDDELabelDETAIL: String,
    @SerializedName("REDDELable") val  rEDDELable: String,
    @SerializedName("REDDEMinPoint") val  rEDDEMinPoint: String,
    @SerializedName("REDDEMultipleUsed") val  rEDDEMultipleUsed: String,
    @SerializedName("REDDEPayPoint") val  rEDDEPayPoint: String,
    @SerializedName("REDDERegxPatten") val  rEDDERegxPatten: String,
    @SerializedName("REDDEStatus") val  rEDDEStatus: String,
    @SerializedName("REDDETitle") val  rEDDETitle: String,
    @SerializedName("REDDETxtTypeID") val  rEDDETxtTypeID: String,
    @SerializedName("REDDEType") val  rEDDEType: String,
    @SerializedName("REDDEWIndex") val  rEDDEWIndex: String,
    @SerializedName("MainColour") val  MainColour: String,
    @SerializedName("BgColour") val  BgColour: String
)
