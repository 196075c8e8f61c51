/*
 * Handles a quick offer chosen at index p1 of the days list. It debounces on the static
 * HomeFragment.countdownMillis and turns ads off on ActivityManager. It stores the day's points,
 * id and index in HomeFragment statics, builds a RedirectDataClass from seven text fields and
 * passes it to Redirect. It then starts the fragment's timer with the day's delay. Every exception
 * after the debounce is caught: the inner catch prints it and the outer one drops it.
 */
package com.valmenex

import android.app.Activity
import android.os.SystemClock

import app.calreto.earning.payout.ApplicationController.ActivityManager
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.Fragment.HomeFragment
import app.calreto.earning.payout.NinjaResponse.HomeResponse.DayData
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass

class QuickOfferSelector(
    val days: ArrayList<DayData>?,
    val activity: Activity,
    val homeFragment: HomeFragment,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // Calls within 1000 ms of the last accepted one are dropped; for example, a stored 10000
        // and a current 10400 give 400, so the call returns.
        if ((SystemClock.elapsedRealtime() - HomeFragment.countdownMillis) < 1000) {
            return
        }
        // The time is saved before any work, so a call that fails still blocks calls for the next
        // second.
        HomeFragment.countdownMillis = SystemClock.elapsedRealtime()
        try {
            // Ads are turned off before the index is read, so they stay off even when the lookup
            // throws.
            ActivityManager.adsEnabled = false
            try {
                // day holds the DayData at p1. A null days list or an out-of-range p1
                // throws on the next lines, and the inner catch prints it.
                val day =
                    days?.get(p1)
                // homequickPoints goes through toString and then toInt, so a value such as "5a"
                // throws NumberFormatException and nothing after this line runs.
                HomeFragment.quickTaskPoints =
                    days!![p1].homequickPoints.toString()
                        .toInt()
                // The assignments run in order, so a failure here leaves quickTaskPoints already
                // updated but the index unchanged.
                HomeFragment.quickTaskId =
                    days!![p1].godId.toInt()
                // The index is set only after both parses succeed.
                HomeFragment.selectedQuickTaskIndex = p1
                // Each value falls back to "" when missing or blank
                val displayNoText =
                    if (day != null) {
                        val text = day.displayNo
                        if (text != null) {
                            if (!NinjaFunction.isBlankText(text)) {
                                text
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                val offerIdText =
                    if (day != null) {
                        val text = day.offerId
                        if (text != null) {
                            if (!NinjaFunction.isBlankText(text)) {
                                text
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                val sliderUrlText =
                    if (day != null) {
                        val text = day.sliderURL
                        if (text != null) {
                            if (!NinjaFunction.isBlankText(text)) {
                                text
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                val photosText =
                    if (day != null) {
                        val text = day.photos
                        if (text != null) {
                            if (!NinjaFunction.isBlankText(text)) {
                                text
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                val eventNameText =
                    if (day != null) {
                        val text = day.EventName
                        if (text != null) {
                            if (!NinjaFunction.isBlankText(text)) {
                                text
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                val titleText =
                    if (day != null) {
                        val text = day.title
                        if (text != null) {
                            if (!NinjaFunction.isBlankText(text)) {
                                text
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                val idText =
                    if (day != null) {
                        val text = day.id
                        if (text != null) {
                            if (!NinjaFunction.isBlankText(text)) {
                                text
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                // The seven texts are passed by position: display number, offer id, slider URL,
                // photos, event name, title, then id.
                val data =
                    RedirectDataClass(
                        activity,
                        displayNoText,
                        offerIdText,
                        sliderUrlText,
                        photosText,
                        eventNameText,
                        titleText,
                        idText,
                    )
                // The redirect runs before the delay is parsed, so a throwing redirect skips
                // setTimer.
                Redirect().handleRedirect(data)
                // homequickdelay comes from the same day and is parsed as a Long; a non-numeric
                // value throws here after the redirect has already run.
                val delay =
                    days!![p1].homequickdelay.toString()
                        .toLong()
                // Creates HomeFragment's countdown timer and starts it
                homeFragment.setTimer(delay)
            } catch (e: Exception) {
                // The outer catch below drops, without printing, anything thrown outside this
                // inner try, which covers only the adsEnabled assignment.
                e.printStackTrace()
            }
        } catch (e: Exception) {
        }
    }
}
