package com.valmenex

import android.graphics.Canvas
import android.os.Bundle
import android.view.Display
import android.view.View

import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.core.widget.NestedScrollView

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.Activity.LogIn
import app.calreto.earning.payout.Activity.NinjaOffer
import app.calreto.earning.payout.Activity.ScanAndPayActivity
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.HomeResponse.ScanAndPaySlider
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import app.calreto.earning.payout.RefreHistoryFragment.FragmentFirst
import app.calreto.earning.payout.RefreHistoryFragment.FragmentSecond
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.customviews.ScanAnaPayPagerAdapter

import com.applovin.exoplayer2.i.d_2
import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inappmessaging.internal.RateLimitProto
import com.google.firebase.inappmessaging.internal.RateLimiterClient
import com.google.firebase.inappmessaging.internal.TestDeviceHelper
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.CompletableDeferred

/**
 * Shared callback that dispatches on [kind] to the handler belonging to [target].
 */
class CallbackAdapter(
    val target: Any,
    val kind: Int,
) :
    Function<Any?, Any?>, InputConnectionCompat.OnCommitContentListener,
    NestedScrollView.OnScrollChangeListener, ScanAnaPayPagerAdapter.OnItemClickListener,
    com.applovin.exoplayer2.e.a_2.d, com.applovin.exoplayer2.c.i.a_2<com.applovin.exoplayer2.c.i>,
    com.applovin.exoplayer2.m.m.b_2.a_2, SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand, CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, Predicate<Any?>, ProgramaticContextualTriggers.Listener,
    FlowableOnSubscribe<Any?>, MetricsLoggerClient.EngagementMetricsLoggerInterface,
    SuccessContinuation<Any?, Any?>, Consumer<Any?>, OnCompleteListener<Any?> {

    /**
     * Kind values are only unique within one interface, so 0 also means something else in accept
     * and apply. Each instance must be reached only through the interface its kind was chosen for,
     * or the casts fail with ClassCastException.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                val logIn = target as LogIn
                var fName = ""
                var lName = ""
                var picUrl = ""
                try {
                    if (task.isSuccessful) {
                        logIn.mAuth = FirebaseAuth.getInstance()
                        val logInAuth = FirebaseAuth.getInstance().currentUser
                        // currentUser was read into logInAuth before this sign-out, so its fields
                        // can still be read below.
                        logIn.mAuth.signOut()
                        // If no user is signed in, the !! throws and the catch below swallows it,
                        // so nothing is submitted.
                        val personName = logInAuth!!.displayName
                        if (personName != null) {
                            if (personName.contains(" ")) {
                                // Splits at the first space. "Ann Lee Roe" gives fName "Ann" and
                                // lName "Lee Roe". The substring keeps the leading space, which
                                // trim removes.
                                val space = personName.indexOf(" ")
                                fName = personName.substring(0, space)
                                lName = personName.substring(space)
                                lName = lName.trim()
                            } else {
                                fName = personName
                            }
                        }
                        // A null email or photo URL becomes the text "null" through toString.
                        val personEmail = logInAuth.email.toString()
                        val personPhoto = logInAuth.photoUrl.toString()
                        if (!NinjaFunction().isBlankText(personPhoto)) {
                            picUrl = logInAuth.photoUrl.toString().trim()
                            // Every occurrence of "96" in the URL becomes "256", not just the
                            // first. For example "a96b96" becomes "a256b256".
                            picUrl = picUrl.replace("96", "256")
                        }
                        APIRepositry(logIn).submitRegistration(fName, lName, personEmail, picUrl, logIn.referralCode)
                    } else {
                        // On a failed task the Firebase session is also signed out, so no user is
                        // left behind either way.
                        FirebaseAuth.getInstance().signOut()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Any kind other than 0 expects a CompletableDeferred target and passes the task
                // on unchanged.
                com.pubscale.sdkone.offerwall.v0.a(target as CompletableDeferred<Any?>, task)
            }
        }
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        return InputConnectionCompat.a(
            target as View,
            inputContentInfo,
            flags,
            opts
        )
    }

    /**
     * p2 is the new vertical scroll offset.
     */
    override fun onScrollChange(view: NestedScrollView, p1: Int, p2: Int, p3: Int, p4: Int) {
        when (kind) {
            1 -> {
                val ninjaOffer = target as NinjaOffer
                // Bottom is reached when the offset equals the content height minus the viewport
                // height. For a 2400 px child in a 1800 px view, that is 600. The test uses exact
                // equality, so an offset that never lands exactly on the end loads nothing.
                if (p2 == view.getChildAt(0).measuredHeight - view.measuredHeight) {
                    // The page stored under "OfferPageNumber" caps loading. The page is bumped
                    // before the request so the request asks for the next page.
                    if (ninjaOffer.page < SSPCalreTo().prefs.getInt("OfferPageNumber")) {
                        ninjaOffer.page += 1
                        APIRepositry(ninjaOffer).submitMojinjoy(ninjaOffer.page)
                    }
                }
            }
            3 -> {
                val fragmentFirst = target as FragmentFirst
                if (p2 == view.getChildAt(0).measuredHeight - view.measuredHeight) {
                    // pageIndex is read through the class, so every FragmentFirst shares one
                    // counter. FragmentSecond keeps its own counter but is capped by the same
                    // "HistoryPageNumber" value.
                    if (FragmentFirst.pageIndex < SSPCalreTo().prefs.getInt("HistoryPageNumber")) {
                        FragmentFirst.pageIndex += 1
                        // The request is built on the host activity, so the fragment must still be
                        // attached or requireActivity throws.
                        APIRepositry(fragmentFirst.requireActivity()).submitHistory(
                            FragmentFirst.pageIndex,
                            fragmentFirst.historyId
                        )
                    }
                }
            }
            else -> {
                // Every kind except 1 and 3 lands here and expects a FragmentSecond target.
                val fragmentSecond = target as FragmentSecond
                if (p2 == view.getChildAt(0).measuredHeight - view.measuredHeight) {
                    if (FragmentSecond.pageIndex < SSPCalreTo().prefs.getInt("HistoryPageNumber")) {
                        FragmentSecond.pageIndex += 1
                        APIRepositry(fragmentSecond.requireActivity()).submitHistory(
                            FragmentSecond.pageIndex,
                            fragmentSecond.historyId
                        )
                    }
                }
            }
        }

    }

    override fun onItemClick(position: Int) {
        val scanAndPayActivity = target as ScanAndPayActivity
        // This lookup runs outside the try. An exception from it reaches the caller instead of
        // being dropped.
        val photosBlank = NinjaFunction().isBlankText(scanAndPayActivity.getHomeResponse().scanAndPaySlider[position].photos)
        // Missing or blank slider fields are passed on as empty strings.
        try {
            if (!photosBlank) {
                val slider: ScanAndPaySlider? = scanAndPayActivity.getHomeResponse().scanAndPaySlider?.get(position)
                Redirect().handleRedirect(
                    RedirectDataClass(
                        scanAndPayActivity,
                        slider?.displayNo?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.offerId?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.sliderURL?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.photos?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.eventName?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.title?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.id?.takeIf { !NinjaFunction().isBlankText(it) } ?: ""
                    )
                )
            } else {
                val slider: ScanAndPaySlider? = scanAndPayActivity.getHomeResponse().scanAndPaySlider?.get(position)
                Redirect().handleRedirect(
                    RedirectDataClass(
                        scanAndPayActivity,
                        slider?.displayNo?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.offerId?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.sliderURL?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.photos?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.eventName?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.title?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.id?.takeIf { !NinjaFunction().isBlankText(it) } ?: ""
                    )
                )
            }
        } catch (e: Exception) {

        }

    }

    override fun accept(p0: Any?) {
        when (kind) {
            0 -> {
                FirebaseInAppMessaging.a(target as FirebaseInAppMessaging, p0 as TriggeredInAppMessage)
            }
            1 -> {
                (target as TaskCompletionSource<Any?>).setResult(p0)
            }
            2 -> {
                (target as AnalyticsEventsManager).updateContextualTriggers(p0 as FetchEligibleCampaignsResponse)
            }
            3 -> {
                (target as TestDeviceHelper).processCampaignFetch(p0 as FetchEligibleCampaignsResponse)
            }
            else -> {
                InAppMessageStreamManager.u(target as CampaignProto.ThickContent, p0 as Boolean)
            }
        }

    }

    override fun onDefaultDisplayChanged(display: Display?) {
        com.applovin.exoplayer2.m.m.a(target as com.applovin.exoplayer2.m.m, display)
    }

    override fun logEvent(request: ByteArray) {
        TransportClientModule.b(target as Transport<*>, request)
    }

    /**
     * Runs inside the SynchronizationGuard critical section. Whatever is returned becomes the
     * section's result.
     */
    override fun execute(): Any? {
        return when (kind) {
            9 -> {
                (target as EventStore).d()
            }
            10 -> {
                (target as Uploader).i.a()
                // Kind 10 and the default branch produce no value, so they return null.
                null
            }
            11 -> {
                (target as ClientHealthMetricsStore).c()
            }
            else -> {
                val initializer = target as WorkInitializer
                // The constant 1 is passed for every context returned by initializer.b.f().
                for (context: TransportContext in initializer.b.f()) {
                    initializer.c.a(context, 1)
                }
                null
            }
        }
    }

    /**
     * This overload serves SuccessContinuation. The Task overload further down serves
     * Continuation, and Kotlin picks between them by parameter type.
     */
    override fun then(o: Any?): Task<Any?> {
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, o as ConfigContainer)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val dragHandle = target as BottomSheetDragHandleView
        // Returning false reports the accessibility action as not handled, and the sheet state is
        // left as is.
        if (!dragHandle.e) {
            return false
        }
        val behavior = dragHandle.c
        // canHalfExpand holds only when behavior.d is false.
        val canHalfExpand = !behavior.d
        // Sheet states: 3 expanded, 4 collapsed, 6 half expanded.
        val nextState = when (behavior.N) {
            // Collapsed goes to half expanded when that is allowed, otherwise to expanded.
            // Expanded goes to half expanded when allowed, otherwise back to collapsed.
            4 -> if (canHalfExpand) 6 else 3
            3 -> if (canHalfExpand) 6 else 4
            else -> if (dragHandle.f) 3 else 4
        }
        behavior.c(nextState)
        // Reports the action as handled once a new state has been requested.
        return true
    }

    /**
     * Kinds 18 to 21 pick the handler. Any other kind expects the target to be a Task and hands
     * both tasks on.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            18 -> {
                SessionReportingCoordinator.a(target as SessionReportingCoordinator, task)
            }
            19 -> {
                Utils.a(target as CountDownLatch, task)
            }
            20 -> {
                CrashlyticsWorker.a(target as Runnable, task)
            }
            21 -> {
                CrashlyticsWorker.c(target as SuccessContinuation<Any?, Any?>, task)
            }
            else -> {
                FirebaseRemoteConfig.i(target as Task<Any?>, task)
            }
        }
    }

    override fun apply(p0: Any?): Any? {

        // Kind 0 expects the incoming value to be a Throwable. Any other kind expects a
        // RateLimitProto.RateLimit.
        return when (kind) {
            0 -> {
                DisplayCallbacksImpl.c(target as TaskCompletionSource<Any?>, p0 as Throwable)
            }
            else -> {
                RateLimiterClient.g(target as RateLimiterClient, p0 as RateLimitProto.RateLimit)
            }
        }

    }

    override fun handle(provider: Provider<Any?>) {
        // Kinds 16 and 17 pick the handler. Any other kind expects a ProxyAnalyticsConnector
        // target.
        when (kind) {
            16 -> {
                CrashlyticsNativeComponentDeferredProxy.a(target as CrashlyticsNativeComponentDeferredProxy, provider)
            }
            17 -> {
                RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
            }
            else -> {
                ProxyAnalyticsConnector.a(target as ProxyAnalyticsConnector, provider)
            }
        }

    }

    override fun test(startCampaignResponse: Any?): Boolean {
        // Kind 22 expects a FetchEligibleCampaignsResponse. Any other kind expects a
        // CampaignProto.ThickContent, so the predicate's input type depends on kind.
        return when (kind) {
            22 -> {
                CampaignCacheClient.c(target as CampaignCacheClient, startCampaignResponse as FetchEligibleCampaignsResponse)
            }
            else -> {
                InAppMessageStreamManager.a(target as InAppMessageStreamManager, startCampaignResponse as CampaignProto.ThickContent)
            }
        }


    }

    override fun onEventTrigger(event: String) {
        // Here the target is the emitter itself, not the module. Each trigger event is pushed into
        // that emitter.
        ProgrammaticContextualTriggerFlowableModule.b(target as FlowableEmitter<*>, event)
    }

    override fun subscribe(p0: FlowableEmitter<Any?>) {
        ProgrammaticContextualTriggerFlowableModule.a(target as ProgrammaticContextualTriggerFlowableModule, p0)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as com.applovin.exoplayer2.e.p).a(timeUs)
    }

    override fun releaseOutputBuffer(t: com.applovin.exoplayer2.c.i) {
        when (kind) {
            // Kind 6 routes the buffer through the static helper on c_2. Any other kind calls a on
            // the d_2 target directly.
            6 -> {
                com.applovin.exoplayer2.i.c_2.a(target as com.applovin.exoplayer2.i.c_2, t as com.applovin.exoplayer2.i.k)
            }
            else -> {
                (target as d_2).a(t as com.applovin.exoplayer2.i.k)
            }
        }
    }

    override fun run(canvas: Canvas) {
        NavigationView.g(target as NavigationView, canvas)
    }

}
