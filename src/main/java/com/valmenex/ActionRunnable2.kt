package com.valmenex

import android.app.Activity
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.constraintlayout.helper.widget.Carousel
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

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

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.JsonObject
import com.pubscale.sdkone.offerwall.ui.OfferWallActivity
import com.safedk.android.internal.partials.AppLovinNetworkBridge

import io.adjump.offerwall.AdJump
import io.adjump.offerwall.apiServices.ApiServices
import io.adjump.offerwall.apiServices.RetrofitInstance
import io.adjump.offerwall.ui.adJumpMainActivity

import kotlinx.coroutines.Job

/**
 * Runs one of several deferred single-argument calls, selected by [code].
 */
class ActionRunnable2(val target: Any?, val code: Int) : Runnable {

    override fun run() {
        when (code) {
            0 -> {
                Carousel.a(target as Carousel?)
            }

            1 -> {
                InvalidationTracker.a(target as InvalidationTracker?)
            }

            2 -> {
                CoroutineWorker.a(target as CoroutineWorker?)
            }

            3 -> {
                ConstraintTrackingWorker.c(target as ConstraintTrackingWorker?)
            }

            4 -> {
                ConstraintTrackingWorker.a(target as Job?)
            }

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
                ninjaOffer.binding.shimmer.c()
                ninjaOffer.binding.shimmer.setVisibility(View.GONE)
                ninjaOffer.binding.swipeToRefresh.setVisibility(View.VISIBLE)
            }

            8 -> {
                val pointsHistoryActivity = target as PointsHistoryActivity
                pointsHistoryActivity.binding!!.shimmerLayout.c()
                pointsHistoryActivity.binding!!.shimmerLayout.setVisibility(View.GONE)
                pointsHistoryActivity.binding!!.pointsHistoryContainer.setVisibility(View.VISIBLE)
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
                NinjaFunction().shareImage(scanAndPayActivity, uri, scanAndPayActivity.shareText)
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
                activity.binding!!.shimmerLayout.c()
                activity.binding!!.shimmerLayout.setVisibility(View.GONE)
                activity.binding!!.withdrwalContainer.setVisibility(View.VISIBLE)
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

                if (java.lang.Long.valueOf(activityManager.lastEventTime).toLong() - 0 >= 0) {
                    val context: Context = ApplicationController()
                    val `in` =
                        Intent("WATCH_WEBSITE_RESULT").setPackage(ApplicationController().getPackageName())
                            .putExtra("status", "1")
                    context.sendBroadcast(`in`)
                } else {
                    val context: Context = ApplicationController()
                    val `in` =
                        Intent("WATCH_WEBSITE_RESULT").setPackage(ApplicationController().getPackageName())
                            .putExtra("status", "0")
                    context.sendBroadcast(`in`)
                }
                activityManager.lastEventTime = 0
            }

            13 -> {
                com.applovin.exoplayer2.a.a_2.b0(target as com.applovin.exoplayer2.a.a_2?)
            }

            14 -> {
                com.applovin.exoplayer2.m.a.i.a(target as com.applovin.exoplayer2.m.a.i?)
            }

            15 -> {
                com.applovin.exoplayer2.ui.d.a(target as com.applovin.exoplayer2.ui.d?)
            }

            16 -> {
                val workInitializer = target as WorkInitializer
                workInitializer.d.b(CallbackAdapter(workInitializer, 12))
            }

            17 -> {
                (target as CarouselLayoutManager).x()
            }

            20 -> {
                ForegroundNotifier.a(target as ForegroundNotifier?)
            }

            21 -> {
                FirebaseInstallations.b(target as FirebaseInstallations?)
            }

            22 -> {
                OfferWallActivity.m(target as OfferWallActivity?)
            }

            23 -> {
                val adjump: AdJump = target as AdJump
                try {
                    val apiServices: ApiServices = RetrofitInstance.b()
                    val params = JsonObject()
                    params.addProperty(
                        "appId",
                        adjump.c
                    )
                    params.addProperty(
                        "userId",
                        adjump.d
                    )
                    params.addProperty(
                        "accountId",
                        adjump.b
                    )
                    params.addProperty(
                        "gaId",
                        adjump.e
                    )
                    params.addProperty(
                        "deviceId",
                        adjump.f
                    )
                    val privacyCall = apiServices.sdkInit(params)
                    AppLovinNetworkBridge.retrofitCall_enqueue(privacyCall, AdJumpCallbacks.SdkInitCallback())
                } catch (e: Exception) {
                }
            }

            else -> {
                (target as adJumpMainActivity.WebAppInterface).`this$0`.o.show()
            }
        }
    }
}
