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
import app.calreto.earning.payout.NinjaResponse.ScartchCardResponse.ScratchCardItem
import app.calreto.earning.payout.R

/**
 * Runs one of several deferred single-argument calls, selected by [code].
 */
class ActionRunnable2(val target: Any?, val code: Int) : Runnable {

    override fun run() {
        when (code) {
            5 -> {
                val activity: Activity = (target as APIRepositryCall).activity
                Progress(activity).showDialog()
            }

            6 -> {
                val activitySignInNinja = target as LogIn
                Progress(activitySignInNinja).showDialog()
            }

            7 -> {
                val ninjaOffer = target as NinjaOffer
                ninjaOffer.binding.shimmer.stopShimmer()
                ninjaOffer.binding.shimmer.setVisibility(View.GONE)
                ninjaOffer.binding.swipeToRefresh.setVisibility(View.VISIBLE)
            }

            8 -> {
                val pointsHistoryActivity = target as PointsHistoryActivity
                pointsHistoryActivity.binding!!.shimmerLayout.stopShimmer()
                pointsHistoryActivity.binding!!.shimmerLayout.setVisibility(View.GONE)
                pointsHistoryActivity.binding!!.layoutContainer.setVisibility(View.VISIBLE)
            }

            9 -> {
                val scanAndPayActivity = target as ScanAndPayActivity
                ActivityManager.SHOW_ADS = false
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
                    scartchCardActivity.points = "" + (scartchCardActivity.scratchCardItems!![scartchCardActivity.selectedIndex!!] as ScratchCardItem).getScratchCardPoints()
                    APIRepositry(scartchCardActivity).submitDarjiling(
                        "" + (scartchCardActivity.scratchCardItems!![scartchCardActivity.selectedIndex!!] as ScratchCardItem).getId(),
                        "" + (scartchCardActivity.scratchCardItems!![scartchCardActivity.selectedIndex!!] as ScratchCardItem).getScratchCardPoints()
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
                    Ads.getCurrentActivity().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                val usageStatsList =
                    usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - 25000, now)
                var stats: UsageStats? = null
                for (i in usageStatsList.indices) {
                    stats = usageStatsList[i]
                    if (stats!!.getPackageName() == "com.android.chrome") {
                        activityManager.lastEventTime = stats.getTotalTimeInForeground() / 1000
                        break
                    }
                }

                if (java.lang.Long.valueOf(activityManager.lastEventTime).toLong() - 0 > 0) {
                    val context: Context = ApplicationController.context
                    val `in` =
                        Intent("WATCH_WEBSITE_RESULT").setPackage(context.getPackageName())
                            .putExtra("status", "1")
                    context.sendBroadcast(`in`)
                } else {
                    val context: Context = ApplicationController.context
                    val `in` =
                        Intent("WATCH_WEBSITE_RESULT").setPackage(context.getPackageName())
                            .putExtra("status", "0")
                    context.sendBroadcast(`in`)
                }
                activityManager.lastEventTime = 0
            }
        }
    }
}

// Names this file uses for members declared under another name; each only forwards.
private var app.calreto.earning.payout.ApplicationController.ActivityManager.Companion.SHOW_ADS: Boolean
    get() = adsEnabled
    set(value) { adsEnabled = value }

private var app.calreto.earning.payout.Activity.ScartchCardActivity.points: String
    get() = Points
    set(value) { Points = value }
