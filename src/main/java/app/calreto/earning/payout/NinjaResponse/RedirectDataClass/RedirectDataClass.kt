package app.calreto.earning.payout.NinjaResponse.RedirectDataClass

import android.app.Activity

/**
 * equals and hashCode compare the Activity too, so identical strings from different screens never
 * match.
 */
data class RedirectDataClass(
    var activity: Activity,
    var displayNo: String,
    var OfferId: String,
    var Url: String,
    var Image: String,
    var EventName: String,
    var Title: String,
    var Id: String
)
