/*
 * Turns a click into a redirect by copying one group of fields from a Home_Response into a
 * RedirectDataClass and passing it to Redirect().handleRedirect. The type chosen at construction
 * picks the group: 0 uses the title card fields, 1 uses the hot offers fields, and any other value
 * uses the nested homeDialog object. Types 0 and 1 check the network first and show NinjaDialog's
 * simple dialog when offline, while the homeDialog branch redirects without that check. In every
 * branch, a field that is null or that isBlankText rejects becomes an empty string, and any
 * exception thrown while building or handling the redirect is dropped.
 */
package com.valmenex

import android.app.Activity
import android.view.View
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.Fragment.HomeFragment
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass

// type 0: title card, type 1: hot offers, otherwise: home dialog
class RedirectClickListener(
    @JvmField val type: Int,
    @JvmField val activity: Activity,
    @JvmField val response: Home_Response
) :
    View.OnClickListener {

    /**
     * Defaults type to 2, which matches neither 0 nor 1, so listeners built this way always take
     * the homeDialog branch.
     */
    constructor(activity: Activity, response: Home_Response) : this(2, activity, response)

    override fun onClick(v: View?) {
        // The type is fixed for the listener's lifetime, so the same branch runs on every click.
        when (type) {
            0 -> {
                HomeFragment.binding.also {
                    // A new NinjaFunction is created for each check here and in every takeIf
                    // below, so no state is shared between these calls.
                    if (NinjaFunction().isNetworkConnected(activity)) {
                        // The two redirect calls below are the same except for the screen-number
                        // fallback: the first uses "" and the second uses "111". For example, a
                        // null or rejected titleCardScreenNumber leads to the second call, so
                        // "111" is passed as the screen number and every other field is passed as
                        // it is or as "".
                        if (!NinjaFunction().isBlankText(response.titleCardScreenNumber))
                            // An exception here is caught with no logging or message, so a failed
                            // redirect looks like a click that did nothing.
                            try {
                                // Arguments go in a fixed order: activity, screen number, offer
                                // id, slider URL, photos, event name, title, id. Reordering them
                                // would send values into the wrong RedirectDataClass fields.
                                Redirect().handleRedirect(
                                    RedirectDataClass(
                                        activity,
                                        response.titleCardScreenNumber?.takeIf { !NinjaFunction().isBlankText(it) }
                                            ?: "",
                                        response.titleCardofferId?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                        response.titleCardsliderURL?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                        response.titleCardphotos?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                        response.titleCardEventName?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                        response.titleCardTitle?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                        response.titleCardId?.takeIf { !NinjaFunction().isBlankText(it) } ?: ""
                                    )
                                )

                            } catch (d: Exception) {

                            }
                        else
                            try {
                                // The "111" fallback takes effect only when takeIf rejects
                                // titleCardScreenNumber. A value that takeIf keeps is passed
                                // through unchanged.
                                Redirect().handleRedirect(
                                    RedirectDataClass(
                                        activity,
                                        response.titleCardScreenNumber?.takeIf { !NinjaFunction().isBlankText(it) } ?: "111",
                                        response.titleCardofferId?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                        response.titleCardsliderURL?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                        response.titleCardphotos?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                        response.titleCardEventName?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                        response.titleCardTitle?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                        response.titleCardId?.takeIf { !NinjaFunction().isBlankText(it) } ?: ""
                                    )
                                )
                            } catch (d: Exception) {

                            }
                    } else {
                        // Without a connection no redirect is tried, and the dialog is the only
                        // response to the click.
                        NinjaDialog(activity).showSimpleDialog()
                    }
                }
            }

            // Follows the same steps as type 0, but reads the hotOffers fields of the response.
            1 -> {
                HomeFragment.binding.also {
                    if (NinjaFunction().isNetworkConnected(activity)) {

                        // Chooses between the "" and "111" screen-number fallbacks in the same way
                        // as the title card branch.
                        if (!NinjaFunction().isBlankText(response?.hotOffersScreenNumber))
                            try {
                                // Same argument order as the title card call: screen number, offer
                                // id, slider URL, photos, event name, title, id.
                                Redirect().handleRedirect(
                                    RedirectDataClass(
                                        activity,
                                        response?.hotOffersScreenNumber?.takeIf { !NinjaFunction().isBlankText(it) }
                                            ?: "",
                                        response?.hotOffersofferId?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                        response?.hotOfferssliderURL?.takeIf { !NinjaFunction().isBlankText(it) }
                                            ?: "",
                                        response?.hotOffersphotos?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                        response?.hotOffersEventName?.takeIf { !NinjaFunction().isBlankText(it) }
                                            ?: "",
                                        response?.hotOffersTitle?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                        response?.hotOffersId?.takeIf { !NinjaFunction().isBlankText(it) } ?: ""
                                    )
                                )
                            } catch (d: Exception) {

                            }
                        else
                            try {
                                // Passes "111" as the screen number when takeIf rejects
                                // hotOffersScreenNumber.
                                Redirect().handleRedirect(
                                    RedirectDataClass(
                                        activity,
                                        response?.hotOffersScreenNumber?.takeIf { !NinjaFunction().isBlankText(it) }
                                            ?: "111",
                                        response?.hotOffersofferId?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                        response?.hotOfferssliderURL?.takeIf { !NinjaFunction().isBlankText(it) }
                                            ?: "",
                                        response?.hotOffersphotos?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                        response?.hotOffersEventName?.takeIf { !NinjaFunction().isBlankText(it) }
                                            ?: "",
                                        response?.hotOffersTitle?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                        response?.hotOffersId?.takeIf { !NinjaFunction().isBlankText(it) } ?: ""
                                    )
                                )
                            } catch (d: Exception) {

                            }
                    } else {
                        // Shown only when the network check fails, and in that case no redirect is
                        // attempted.
                        NinjaDialog(activity).showSimpleDialog()
                    }
                }
            }

            else -> {
                HomeFragment.binding.also {
                    try {
                        // If homeDialog is null, the !! throws a NullPointerException, which the
                        // catch below absorbs, so the click has no effect.
                        val homeDialog = response.homeDialog!!
                        // The homeDialog fields screenNo, offerId, url, image, EventName, title
                        // and id fill the same seven slots, in the same order, as the title card
                        // fields. Unlike types 0 and 1, there is no "111" fallback for the screen
                        // number here.
                        Redirect().handleRedirect(
                            RedirectDataClass(
                                activity,
                                homeDialog.screenNo?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                homeDialog.offerId?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                homeDialog.url?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                homeDialog.image?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                homeDialog.EventName?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                homeDialog.title?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                                homeDialog.id?.takeIf { !NinjaFunction().isBlankText(it) } ?: ""
                            )
                        )

                    } catch (d: Exception) {

                    }
                }
            }
        }
    }
}
