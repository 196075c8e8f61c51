/*
 * Runs one deferred UI or reporting step, chosen by the integer code given at construction, and
 * casts the untyped target to the class that code expects. Codes 5 and 6 show a progress dialog.
 * Codes 7, 8 and 11 swap a shimmer placeholder for the loaded content. Code 9 captures a layout
 * and shares it, code 10 submits the selected scratch card, and code 12 checks recent Chrome
 * foreground time and broadcasts the result. A target of the wrong class makes the cast throw a
 * ClassCastException, and any other code does nothing.
 */
package com.valmenex

import android.app.Activity
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.view.View

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.APIRepositry.APIRepositryCall
import app.calreto.earning.payout.Activity.LogIn
import app.calreto.earning.payout.Activity.NinjaOffer
import app.calreto.earning.payout.Activity.PointsHistoryActivity
import app.calreto.earning.payout.Activity.ScanAndPayActivity
import app.calreto.earning.payout.Activity.ScartchCardActivity
import app.calreto.earning.payout.Activity.WithdrawHistoryActivity
import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.ApplicationController.ActivityManager
import app.calreto.earning.payout.ApplicationController.ApplicationController
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Progress
import app.calreto.earning.payout.R

/**
 * Runs one of several deferred single-argument calls, selected by [code].
 */
class ActionRunnable2(val target: Any?, val code: Int) : Runnable {

    override fun run() {
        when (code) {
            5 -> {
                // The dialog is built on the activity held by the repository call object, not on
                // the target itself.
                val activity: Activity = (target as APIRepositryCall).activity
                Progress(activity).showDialog()
            }

            6 -> {
                val logIn = target as LogIn
                Progress(logIn).showDialog()
            }

            7 -> {
                val ninjaOffer = target as NinjaOffer
                // The animation is stopped, the placeholder is hidden and then the content is
                // shown; codes 8 and 11 do the same three-step swap.
                ninjaOffer.binding.shimmer.stopShimmer()
                ninjaOffer.binding.shimmer.setVisibility(View.GONE)
                ninjaOffer.binding.swipeToRefresh.setVisibility(View.VISIBLE)
            }

            8 -> {
                val pointsHistoryActivity = target as PointsHistoryActivity
                // binding is nullable here, so each access asserts non-null and throws if the
                // binding is not set yet.
                pointsHistoryActivity.binding!!.shimmerLayout.stopShimmer()
                pointsHistoryActivity.binding!!.shimmerLayout.setVisibility(View.GONE)
                pointsHistoryActivity.binding!!.layoutContainer.setVisibility(View.VISIBLE)
            }

            9 -> {
                val scanAndPayActivity = target as ScanAndPayActivity
                // The global ads flag is switched off before the capture and share begin, and this
                // path never sets it back to true.
                ActivityManager.adsEnabled = false
                // The layout is drawn to a bitmap with the app's primary colour, cached to a file,
                // and its uri is shared with shareText; a null uri from the cache step makes the
                // !! throw.
                val bitmap = NinjaFunction().captureLayout(
                    scanAndPayActivity,
                    scanAndPayActivity.binding!!.layoutScreenShot,
                    scanAndPayActivity.getColor(R.color.primaryApp)
                )
                val uri = NinjaFunction().saveBitmapToCache(scanAndPayActivity, bitmap)
                NinjaFunction().shareImage(scanAndPayActivity, uri!!, scanAndPayActivity.shareText)
            }

            10 -> {
                val scartchCardActivity = target as ScartchCardActivity
                try {
                    // If selectedIndex is out of range, such as the -1 that code 14 in
                    // MultiTaskRunnable leaves behind, this lookup throws, the catch prints the
                    // error, and nothing is submitted.
                    scartchCardActivity.Points = "" + scartchCardActivity.scratchCardItems[scartchCardActivity.selectedIndex].scratchCardPoints
                    // The id and the points are both sent as strings, taken from the same selected
                    // item that just set Points.
                    APIRepositry(scartchCardActivity).submitDarjiling(
                        "" + scartchCardActivity.scratchCardItems[scartchCardActivity.selectedIndex].id,
                        "" + scartchCardActivity.scratchCardItems[scartchCardActivity.selectedIndex].scratchCardPoints
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            11 -> {
                val activity: WithdrawHistoryActivity = target as WithdrawHistoryActivity
                activity.binding!!.shimmer.stopShimmer()
                activity.binding!!.shimmer.setVisibility(View.GONE)
                activity.binding!!.shimmerList.setVisibility(View.VISIBLE)
            }

            12 -> {
                val activityManager = target as ActivityManager
                val now = System.currentTimeMillis()
                val usageStatsManager =
                    Ads.currentActivity.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                val usageStatsList =
                    usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - 25000, now)
                var stats: UsageStats? = null
                for (i in usageStatsList.indices) {
                    stats = usageStatsList[i]
                    // Only the first Chrome entry counts. Its foreground time in milliseconds is
                    // divided down to whole seconds, so 2500 ms stores 2 and 800 ms stores 0.
                    if (stats!!.getPackageName() == "com.android.chrome") {
                        activityManager.lastEventTime = stats.getTotalTimeInForeground() / 1000
                        break
                    }
                }

                // Any positive second count broadcasts status "1", and zero broadcasts "0". The
                // intent is limited to this app's own package.
                if (activityManager.lastEventTime > 0) {
                    val context: Context = ApplicationController.getAppContext()
                    val intent =
                        Intent("WATCH_WEBSITE_RESULT").setPackage(context.getPackageName())
                            .putExtra("status", "1")
                    context.sendBroadcast(intent)
                } else {
                    val context: Context = ApplicationController.getAppContext()
                    val intent =
                        Intent("WATCH_WEBSITE_RESULT").setPackage(context.getPackageName())
                            .putExtra("status", "0")
                    context.sendBroadcast(intent)
                }
                // lastEventTime is only written when Chrome appears in the list, so this reset
                // keeps one check's value from carrying into the next.
                activityManager.lastEventTime = 0
            }
        }
    }
}
