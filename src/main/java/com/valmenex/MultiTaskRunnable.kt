package com.valmenex

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.widget.LinearLayout

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker

import app.calreto.earning.payout.Activity.PaymentDetailsActivity
import app.calreto.earning.payout.Activity.ScartchCardActivity
import app.calreto.earning.payout.ApplicationController.ActivityManager
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.ScartchCardResponse.ScratchCardItem
import app.calreto.earning.payout.NinjaResponse.ScarthCardSaveResponse.ScarthCardSaveResponse
import app.calreto.earning.payout.R

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric

import retrofit2.Call

/**
 * Runs one of several deferred two-argument calls, selected by [code].
 */
class MultiTaskRunnable(val code: Int, val first: Any?, val second: Any?) : Runnable {

    override fun run() {
        when (code) {
            0 -> {
                TrustedWebActivityServiceConnectionPool.a(
                    first as TrustedWebActivityServiceConnectionPool?,
                    second as Uri?
                )
            }

            1 -> {
                ViewTransition.a(
                    first as ViewTransition?,
                    second as Array<View>?
                )
            }

            2 -> {
                ResourcesCompat.FontCallback.b(
                    first as ResourcesCompat.FontCallback?,
                    second as Typeface?
                )
            }

            3 -> {
                FragmentStrictMode.a(
                    first as FragmentStrictMode.Policy?,
                    second as Violation?
                )
            }

            4 -> {
                FragmentStrictMode.b(
                    first as String?,
                    second as Violation?
                )
            }

            5 -> {
                DispatchQueue.a(
                    first as DispatchQueue?,
                    second as Runnable?
                )
            }

            6 -> {
                `MultiInstanceInvalidationClient$callback$1`.e(
                    first as MultiInstanceInvalidationClient?,
                    second as Array<String>?
                )
            }

            7 -> {
                TransactionExecutor.a(
                    first as Runnable?,
                    second as TransactionExecutor?
                )
            }

            8 -> {
                WorkerWrapper.a(
                    first as WorkerWrapper?,
                    second as ListenableFuture<*>?
                )
            }

            9 -> {
                TimeLimiter.a(
                    first as TimeLimiter?,
                    second as StartStopToken?
                )
            }

            10 -> {
                ConstraintTracker.a(
                    first as List<*>?,
                    second as ConstraintTracker<*>?
                )
            }

            11 -> {
                WorkForegroundRunnable.a(
                    first as WorkForegroundRunnable?,
                    second as SettableFuture<*>?
                )
            }

            12 -> {
                ConstraintTrackingWorker.b(
                    first as ConstraintTrackingWorker?,
                    second as ListenableFuture<*>?
                )
            }

            13 -> {
                val activity = first as PaymentDetailsActivity
                val layout = second as LinearLayout?
                ActivityManager.SHOW_ADS = false
                val bitmap = NinjaFunction().captureLayout(activity, layout!!, activity.getColor(R.color.primaryApp))
                val uri = NinjaFunction().saveBitmapToCache(activity, bitmap)
                NinjaFunction().shareImage(activity, uri, activity.shareText)
            }

            14 -> {
                val activity = first as ScartchCardActivity
                val scarthCardSaveResponse = second as ScarthCardSaveResponse?
                try {
                    (activity.scratchCardItems!![activity.selectedIndex!!] as ScratchCardItem).setScratched("1")
                    (activity.scratchCardItems!![activity.selectedIndex!!] as ScratchCardItem).setScratchedDate(
                        scarthCardSaveResponse!!.getScratchedDate()
                    )
                    activity.scratchcardAdpter.notifyItemChanged(activity.selectedIndex!!)
                    activity.selectedIndex = -1
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            15 -> {
                com.applovin.exoplayer2.b.g.a_2.g(
                    first as com.applovin.exoplayer2.b.g.a_2?,
                    second as String?
                )
            }

            16 -> {
                com.applovin.exoplayer2.l.w.a(
                    first as com.applovin.exoplayer2.l.w?,
                    second as com.applovin.exoplayer2.l.w.b_2?
                )
            }

            17 -> {
                com.applovin.exoplayer2.m.n.a_2.h(
                    first as com.applovin.exoplayer2.m.n.a_2?,
                    second as com.applovin.exoplayer2.m.o?
                )
            }

            18 -> {
                com.applovin.exoplayer2.m.n.a_2.f(
                    first as com.applovin.exoplayer2.m.n.a_2?,
                    second as String?
                )
            }

            19 -> {
                com.applovin.exoplayer2.m.n.a_2.a(
                    first as com.applovin.exoplayer2.m.n.a_2?,
                    second as Exception?
                )
            }

            20 -> {
                val service: JobService = first as JobInfoSchedulerService
                val parameters = second as JobParameters?
                service.jobFinished(parameters, false)
            }

            21 -> {
                val supplier = first as Supplier<*>
                val runnable = second as Runnable?
                val currentThread = Thread.currentThread()
                val oldName = currentThread.name
                val restoreName: Boolean = Callables.a(supplier.get() as String?, currentThread)
                try {
                    runnable!!.run()
                } finally {
                    if (restoreName) {
                        Callables.a(oldName, currentThread)
                    }
                }
            }

            22 -> {
                UserMetadata.b(
                    first as UserMetadata?,
                    second as List<*>?
                )
            }

            23 -> {
                DeviceCacheManager.a(
                    first as DeviceCacheManager?,
                    second as Context?
                )
            }

            24 -> {
                AppStartTrace.d(
                    first as AppStartTrace?,
                    second as TraceMetric.Builder?
                )
            }

            25 -> {
                com.pubscale.caterpillar.analytics.f0.a(
                    first as Call<*>?,
                    second as com.pubscale.caterpillar.analytics.f0?
                )
            }

            26 -> {
                com.pubscale.sdkone.offerwall.o.a(
                    first as Call<*>?,
                    second as com.pubscale.sdkone.offerwall.o?
                )
            }

            27 -> {
                (first as io.adjoe.core.net.i).a(second)
            }

            else -> {
                (first as io.adjoe.core.net.i).a(second as Exception?)
            }
        }
    }
}
