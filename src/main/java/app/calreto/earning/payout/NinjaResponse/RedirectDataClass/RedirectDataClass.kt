/*
 * Groups an Activity reference with seven mutable string values in one data class, so callers get
 * field-based equality and copy().
 */
package app.calreto.earning.payout.NinjaResponse.RedirectDataClass

import android.app.Activity

data class RedirectDataClass(
    var activity: Activity,
    var displayNo: String,
    var offerId: String,
    var url: String,
    var image: String,
    var eventName: String,
    var title: String,
    var id: String
)
