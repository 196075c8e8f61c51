package com.valmenex

import android.app.Activity

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.widget.NestedScrollView
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.Activity.PointsHistoryActivity
import app.calreto.earning.payout.Activity.Webview
import app.calreto.earning.payout.Activity.WithdrawHistoryActivity
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.an
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.InstallationIdResult
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.RateLimitProto
import com.google.firebase.inappmessaging.internal.RateLimiterClient
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.RateLimit
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList

import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.functions.Function

import java.util.Date
import java.util.HashSet
import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Deferred

// Shared callback object; [mode] selects which target call a callback forwards to.
class CallbackDispatcher(
    @JvmField val mode: Int,
    @JvmField val target: Any?,
    @JvmField val captured: Any?
) : CallbackToFutureAdapter.Resolver<Any?>,
    NestedScrollView.OnScrollChangeListener,
    SwipeRefreshLayout.OnRefreshListener,
    com.applovin.exoplayer2.l.p.a_2<Any?>,
    com.applovin.exoplayer2.l.p.b_2<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    FirebaseInAppMessagingDisplay,
    Continuation<Any?, Any?>,
    Function<Any?, Any?>,
    OnSuccessListener<Any?>,
    MaybeOnSubscribe<Any?> {

    /**
     * The mode picks which a_2 callback runs. Any mode other than 4 and 6 to 10 falls to h0, so
     * captured must then be an h.m, and a mismatched mode fails with ClassCastException.
     */
    override fun invoke(arg1: Any?) {
        when (mode) {
            4 -> com.applovin.exoplayer2.a.a_2.g0(
                target as com.applovin.exoplayer2.a.b_2.a_2, captured as ak,
                arg1 as com.applovin.exoplayer2.a.b_2
            )
            6 -> com.applovin.exoplayer2.a.a_2.V(
                target as com.applovin.exoplayer2.a.b_2.a_2, captured as com.applovin.exoplayer2.ac,
                arg1 as com.applovin.exoplayer2.a.b_2
            )
            7 -> com.applovin.exoplayer2.a.a_2.d0(
                target as com.applovin.exoplayer2.a.b_2.a_2, captured as com.applovin.exoplayer2.g.a_2,
                arg1 as com.applovin.exoplayer2.a.b_2
            )
            8 -> com.applovin.exoplayer2.a.a_2.k(
                target as com.applovin.exoplayer2.a.b_2.a_2, captured as am,
                arg1 as com.applovin.exoplayer2.a.b_2
            )
            9 -> com.applovin.exoplayer2.a.a_2.v(
                target as com.applovin.exoplayer2.a.b_2.a_2, captured as com.applovin.exoplayer2.m.o,
                arg1 as com.applovin.exoplayer2.a.b_2
            )
            10 -> com.applovin.exoplayer2.a.a_2.u(
                target as com.applovin.exoplayer2.a.b_2.a_2, captured as an.a_2,
                arg1 as com.applovin.exoplayer2.a.b_2
            )
            else -> com.applovin.exoplayer2.a.a_2.h0(
                target as com.applovin.exoplayer2.a.b_2.a_2, captured as com.applovin.exoplayer2.h.m,
                arg1 as com.applovin.exoplayer2.a.b_2
            )
        }
    }

    override fun onRefresh() {
        // The URL is read from the ref's element at refresh time, so the latest value assigned to
        // the shared ref is loaded, not the one present when this listener was built.
        val view = target as Webview
        val url = captured as Ref.ObjectRef<*>
        view.loadWebPage(url.element as String, view)
    }

    override fun invoke(arg1: Any?, flags: com.applovin.exoplayer2.l.m) {
        com.applovin.exoplayer2.a.a_2.M(
            target as com.applovin.exoplayer2.a.a_2, captured as an,
            arg1 as com.applovin.exoplayer2.a.b_2, flags
        )
    }

    /**
     * Mode 1 serves PointsHistoryActivity and every other mode serves WithdrawHistoryActivity.
     * Both request the next history page under the same rule.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (mode) {
            1 -> {
                val activity = target as PointsHistoryActivity
                val type = captured as Ref.ObjectRef<*>
                // The next page loads only when scrollY exactly equals child height minus viewport
                // height, for example 2400 - 800 = 1600. It also requires the current page to be
                // below the stored HistoryPageNumber limit.
                if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight) && activity.page < ( SSPCalreTo().prefs.getInt("HistoryPageNumber"))){
                    // The page is incremented before the request, so the request asks for the new
                    // page. The request's own progress never gates further scrolls here.
                    activity.page++
                    APIRepositry(activity).submitHistory(activity.page, type.element as String )
                }
            }
            else -> {
                val activity = target as WithdrawHistoryActivity
                val type = captured as Ref.ObjectRef<*>
                if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight) && activity.page < ( SSPCalreTo().prefs.getInt("HistoryPageNumber"))){
                    activity.page++
                    APIRepositry(activity).submitHistory(activity.page, type.element as String )
                }
            }
        }
    }

    /**
     * CallbackToFutureAdapter uses the returned object only as a label in the future's toString.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return CoroutineAdapterKt.a(target as Deferred<*>, captured, completer)
    }

    override fun onSuccess(`object`: Any?) {
        // Mode 0 calls c and every other mode calls a. The success value must be a String.
        when (mode) {
            0 -> MetricsLoggerClient.c(
                target as MetricsLoggerClient, captured as InAppMessage,
                `object` as String
            )
            else -> MetricsLoggerClient.a(
                target as MetricsLoggerClient, captured as InAppMessage, `object` as String
            )
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Modes 15 and 16 go to ConfigFetchHandler with a Date or a header map. Every other mode
        // goes to ConfigRealtimeHttpClient with captured as a Task<String>.
        return when (mode) {
            15 -> ConfigFetchHandler.d(
                target as ConfigFetchHandler, captured as Date, task
            )
            16 -> ConfigFetchHandler.e(
                target as ConfigFetchHandler,
                captured as MutableMap<String?, String>, task
            )
            else -> ConfigRealtimeHttpClient.a(
                target as ConfigRealtimeHttpClient, captured as Task<String>, task
            )
        }
    }

    override fun displayMessage(message: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks) {
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a(
            target as com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay,
            captured as Activity, message, callbacks
        )
    }

    override fun subscribe(emitter: MaybeEmitter<Any?>) {
        InAppMessageStreamManager.w(
            target as Task<Void>, captured as Executor,
            emitter
        )
    }

    override fun apply(value: Any?): Any? {
        // Modes 0 to 3 use the impression or stream helpers. Every other mode is a rate-limit
        // step, so target and value must then be RateLimitProto types.
        return when (mode) {
            0 -> ImpressionStorageClient.a(
                target as ImpressionStorageClient,
                captured as CampaignImpression, value as CampaignImpressionList
            )
            1 -> ImpressionStorageClient.f(
                target as ImpressionStorageClient, captured as HashSet<String>,
                value as CampaignImpressionList
            )
            2 -> InAppMessageStreamManager.n(
                target as InAppMessageStreamManager, captured as Maybe<*>, value as CampaignImpressionList
            )
            3 -> InAppMessageStreamManager.s(
                target as InAppMessageStreamManager, captured as CampaignImpressionList,
                value as InstallationIdResult
            )
            else -> RateLimiterClient.c(
                target as RateLimitProto.RateLimit, captured as RateLimit,
                value as RateLimitProto.Counter
            )
        }
    }

    override fun execute(): Any? {
        // Mode 12 passes the captured iterable through unchanged. Otherwise each map entry is
        // logged as a dropped count of its value under INVALID_PAYLOD.
        when (mode) {
            12 -> (target as Uploader).c.e(captured as MutableIterable<LogEventDropped?>)
            else -> {
                val uploader = target as Uploader
                val map = captured as MutableMap<String?, Int>
                for ((key, value) in map) {
                    // A null count in the map throws NullPointerException at value!!, so the rest
                    // of the entries are not logged.
                    uploader.i.g(
                            value!!.toLong(), LogEventDropped.Reason.INVALID_PAYLOD, key)
                }
            }
        }
        // The critical section always returns null in both modes.
        return null
    }
}
