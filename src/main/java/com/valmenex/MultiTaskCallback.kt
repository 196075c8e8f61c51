package com.valmenex

/**
 * Callback shared by several SDK and app call sites; [kind] selects what each
 * interface method does.
 */
class MultiTaskCallback(val kind: Int) :
    io.reactivex.functions.Consumer<Any?>,
    com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Any?>,
    com.google.android.gms.tasks.OnFailureListener,
    com.google.android.datatransport.Transformer<Any?, Any?>,
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    io.reactivex.functions.BiFunction<Any?, Any?, Any?>,
    io.reactivex.functions.Predicate<Any?>,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    com.google.android.gms.tasks.SuccessContinuation<Any?, Any?>,
    com.google.android.gms.tasks.OnCompleteListener<Any?> {

    /**
     * Kinds 0 and 1 go to DisplayCallbacksImpl, and every other kind goes to
     * InAppMessageStreamManager. Each branch casts p0 to the type its target takes, so pairing a
     * kind with the wrong stream throws ClassCastException.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            0 -> com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl.b(p0 as Throwable)
            1 -> com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl.d(p0 as Throwable)
            2 -> com.google.firebase.inappmessaging.internal.InAppMessageStreamManager.r(p0 as com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse)
            3 -> com.google.firebase.inappmessaging.internal.InAppMessageStreamManager.j(p0 as Throwable)
            4 -> com.google.firebase.inappmessaging.internal.InAppMessageStreamManager.p(p0 as Throwable)
            5 -> com.google.firebase.inappmessaging.internal.InAppMessageStreamManager.z(p0 as Boolean)
            6 -> com.google.firebase.inappmessaging.internal.InAppMessageStreamManager.v(p0 as Throwable)
            7 -> com.google.firebase.inappmessaging.internal.InAppMessageStreamManager.g(p0 as com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse)
            8 -> com.google.firebase.inappmessaging.internal.InAppMessageStreamManager.y(p0 as Throwable)
            9 -> com.google.firebase.inappmessaging.internal.InAppMessageStreamManager.i(p0 as String)
            else -> com.google.firebase.inappmessaging.internal.InAppMessageStreamManager.x(p0 as Throwable)
        }
    }

    /**
     * Only kinds 4, 10 and 13 are distinct here. Every other kind treats p0 as a PerfMetric and
     * returns its serialized bytes.
     */
    override fun apply(p0: Any?) = when (kind) {
        4 -> com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender.a(p0 as com.google.firebase.crashlytics.internal.model.CrashlyticsReport)
        10 -> com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule.a(p0 as ByteArray)
        13 -> (p0 as com.google.firebase.messaging.reporting.MessagingClientEventExtension).toByteArray()
        else -> (p0 as com.google.firebase.perf.v1.PerfMetric).toByteArray()
    }

    /**
     * Kinds 0 and 1 have their own extractors, and any other kind falls through to the same
     * default.
     */
    override fun extract(p0: Any?) = when (kind) {
        0 -> com.google.firebase.FirebaseCommonRegistrar.c(p0 as android.content.Context)
        1 -> com.google.firebase.FirebaseCommonRegistrar.d(p0 as android.content.Context)
        else -> com.google.firebase.FirebaseCommonRegistrar.a(p0 as android.content.Context)
    }

    /**
     * Every failure goes to one handler, whatever the kind.
     */
    override fun onFailure(p0: Exception) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.a(p0)
    }

    /**
     * The result is cast to Task<Any?> without a check, so a wrong element type shows up only
     * where the task's result is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(p0: Any?): com.google.android.gms.tasks.Task<Any?> = when (kind) {
        15 -> com.google.firebase.remoteconfig.FirebaseRemoteConfig.e(p0 as com.google.firebase.remoteconfig.internal.ConfigContainer)
        16 -> com.google.firebase.remoteconfig.FirebaseRemoteConfig.a(p0 as com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse)
        else -> com.google.firebase.remoteconfig.FirebaseRemoteConfig.c(p0 as com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse)
    } as com.google.android.gms.tasks.Task<Any?>

    /**
     * This ignores kind: every success value must be a String.
     */
    override fun onSuccess(p0: Any?) {
        com.google.firebase.inappmessaging.FirebaseInAppMessaging.b(p0 as String)
    }

    /**
     * This ignores kind: p0 must be a String and p1 an InstallationTokenResult.
     */
    override fun apply(p0: Any?, p1: Any?) =
        com.google.firebase.inappmessaging.internal.InstallationIdResult.create(p0 as String, p1 as com.google.firebase.installations.InstallationTokenResult)

    /**
     * Kinds 7 and 8 have their own predicates, and any other kind uses the default.
     */
    override fun test(p0: Any?) = when (kind) {
        7 -> com.google.firebase.inappmessaging.internal.InAppMessageStreamManager.A(p0 as Boolean)
        8 -> com.google.firebase.inappmessaging.internal.InAppMessageStreamManager.d(p0 as com.google.firebase.inappmessaging.internal.InstallationIdResult)
        else -> com.google.firebase.inappmessaging.internal.InAppMessageStreamManager.E(p0 as Boolean)
    }

    /**
     * Kind 11 selects d, and any other kind selects c.
     */
    override fun then(p0: com.google.android.gms.tasks.Task<Any?>) = when (kind) {
        11 -> com.google.firebase.messaging.FcmBroadcastProcessor.d(p0)
        else -> com.google.firebase.messaging.FcmBroadcastProcessor.c(p0)
    }

    /**
     * In every branch a failed task is dropped with no callback or log. A successful result must
     * be a String, or the cast throws.
     */
    override fun onComplete(p0: com.google.android.gms.tasks.Task<Any?>) {
        when (kind) {
            0 -> {
                if (p0.isSuccessful) {
                    // Kind 0 stores the token under the "ApplicationInstanceID" preference.
                    val token = p0.result as String
                    val reward = app.calreto.earning.payout.SSPCalreTo.SSPCalreTo()
                    val editor = reward.prefs!!.Editor()
                    editor.putString("ApplicationInstanceID", token)
                    editor.apply()
                }
            }
            1 -> {
                if (p0.isSuccessful) {
                    // Kind 1 and the default branch do the same thing: they save the token through
                    // setFmcToken.
                    val token = p0.result as String
                    app.calreto.earning.payout.SSPCalreTo.SSPCalreTo()
                        .setFmcToken(token.toString())
                }
            }
            else -> {
                if (p0.isSuccessful) {
                    val token = p0.result as String
                    app.calreto.earning.payout.SSPCalreTo.SSPCalreTo()
                        .setFmcToken(token.toString())
                }
            }
        }
    }
}
