/*
 * Handles clicks for several screens through one listener, where kind picks the branch in onClick
 * and first and second are cast to whatever objects that branch expects. The caller must pair each
 * kind with matching argument types, or the cast fails with a ClassCastException when the view is
 * clicked. Three branches turn server response fields into a RedirectDataClass and pass it to
 * Redirect().handleRedirect. Other branches dismiss dialogs, store login-related preferences and
 * start login, or open links and settings. Every activity launch in the file goes through
 * startActivitySafely in the companion object.
 */
package com.valmenex

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View

import app.calreto.earning.payout.Activity.ContactUs
import app.calreto.earning.payout.Activity.GiveAway
import app.calreto.earning.payout.Activity.Home
import app.calreto.earning.payout.Activity.LogIn
import app.calreto.earning.payout.Activity.AdvertIdTask
import app.calreto.earning.payout.Activity.ScartchCardActivity
import app.calreto.earning.payout.Activity.WatchVideoActivity
import app.calreto.earning.payout.Activity.WatchVideoActivity.WinPopupAdListener
import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.NinjaResponse.NinjaCodeResponse.NinjaCodeResponse
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import app.calreto.earning.payout.NinjaResponse.WatchVideoResponce.WatchVideoResponce
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several screens; [kind] picks the action,
 * [first] and [second] carry the objects that action works on.
 */
class ScanPayClickListener(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {
    // GiveAway's assist-video button
    constructor(giveAway: GiveAway, response: NinjaCodeResponse) : this(1, giveAway, response)

    /**
     * Only kinds 0 to 9 do anything. The when has no else branch, so any other kind makes the
     * click a silent no-op.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val contactUs = first as ContactUs
                // The sheet sits in a mutable Ref holder, and its element is read only at click
                // time, so the sheet can be assigned after this listener is built. The cast is
                // unchecked, so a holder of another type fails only when element is used.
                val bottomSheetDialog = second as Ref.ObjectRef<BottomSheetDialog>
                // The typed query is cleared before leaving the screen, and the sheet is dismissed
                // only after onBackPressed has returned.
                contactUs.binding.queryEdit.text.clear()
                contactUs.onBackPressed()
                bottomSheetDialog.element.dismiss()
            }
            1 -> {
                val giveAway = first as GiveAway
                val codeResponse = second as NinjaCodeResponse
                val ninjaFunction = NinjaFunction()
                val url = codeResponse.assistVideoUrl
                // When isBlankText reports the assist URL blank, the click does nothing at all.
                if (ninjaFunction.isBlankText(url) == false) {
                    // Social and store links go to an external app; other links open through NinjaFunction
                    if (!url.contains("/t.me/") && !url.contains("telegram") && !url.contains("facebook.com") && !url.contains("instagram.com") && !url.contains("youtube.com") && !url.contains("play.google.com/store/apps/details") && !url.contains("market.android.com/details")) {
                        ninjaFunction.openUrlInChrome(giveAway, url)
                    } else {
                        val uri = Uri.parse(url)
                        val intent = Intent("android.intent.action.VIEW", uri)
                        intent.addFlags(1208483840)
                        try {
                            startActivitySafely(giveAway, intent)
                        } catch (_: ActivityNotFoundException) {
                            ninjaFunction.openUrlInChrome(giveAway, url)
                        }
                    }
                }
            }
            2 -> {
                // Both casts run outside the try below, so a wrong argument type still throws out
                // of onClick. Only failures inside the redirect step are swallowed.
                val data = first as Home_Response?
                val context = second as Home
                try {
                    // Each of the seven fields turns into "" when it is null or when isBlankText
                    // reports it blank. Otherwise the value passes through unchanged. A null data
                    // object makes all seven values "".
                    val screen = data?.scanAndPayDisplayNumber?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val offerId = data?.scanAndPayofferId?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val url = data?.scanAndPaysliderURL?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val img = data?.scanAndPayphotos?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val event = data?.scanAndPayEventName?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val title = data?.scanAndPayTitle?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val id = data?.scanAndPayId?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    // Any exception from the lookups or from handleRedirect is caught and ignored,
                    // so a failed redirect shows nothing to the user.
                    Redirect().handleRedirect(
                        RedirectDataClass(
                            context,
                            screen,
                            offerId,
                            url,
                            img,
                            event,
                            title,
                            id
                        )
                    )
                } catch (_: Exception) {
                }
            }
            3 -> {
                val logIn = first as LogIn
                val dialog = second as Dialog
                // The privacy agreement flag is saved before the network check. It is therefore
                // stored even when the device is offline and login does not start.
                val editor = SSPCalreTo().prefs.Editor()
                editor.putBoolean("AgreePrivacyPolicy", true)
                editor.apply()
                // When isNetworkConnected returns false, only the simple dialog is shown and no
                // device data is written.
                if (NinjaFunction().isNetworkConnected(logIn)) {
                    val deviceName = Build.MODEL
                    val deviceNameEditor = SSPCalreTo().prefs.Editor()
                    deviceNameEditor.putString("DeviceName", deviceName)
                    deviceNameEditor.apply()
                    val deviceVersion = Build.VERSION.RELEASE
                    val deviceVersionEditor = SSPCalreTo().prefs.Editor()
                    deviceVersionEditor.putString("DeviceVersion", deviceVersion)
                    deviceVersionEditor.apply()
                    // Device model, OS release and app version are stored before login starts, in
                    // that order.
                    val pInfo = logIn.packageManager.getPackageInfo(logIn.packageName, 0)
                    val version = pInfo.versionName
                    val appVersionEditor = SSPCalreTo().prefs.Editor()
                    appVersionEditor.putString("AppVersion", version)
                    appVersionEditor.apply()
                    // A Ref holder starting as "" is handed to AdvertIdTask, which can fill
                    // element later from its own thread of work.
                    val androidId = Ref.ObjectRef<String>()
                    androidId.element = ""
                    // execute is called with an empty vararg array, so the task gets no
                    // parameters.
                    AdvertIdTask(logIn, androidId).execute(*arrayOfNulls<Void>(0))
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(MultiTaskCallback(2))
                    // login() is called right after the token request and the task are started.
                    // This method does not wait for either of them to finish.
                    logIn.login()
                } else {
                    NinjaDialog(logIn).showSimpleDialog()
                }
                // The agreement dialog is dismissed on both the online path and the offline path.
                dialog.dismiss()
            }
            4 -> {
                val scartchCardActivity = first as ScartchCardActivity
                val bottomSheetDialog = second as BottomSheetDialog
                try {
                    // apiResult is read inside the try, so an exception while fetching it is
                    // swallowed like a redirect failure.
                    val apiResult = scartchCardActivity.apiResult
                    val screen = apiResult.btnPlayscreenNo?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val offerId = apiResult.btnPlayofferId?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val url = apiResult.btnPlayURL?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val img = apiResult.btnPlayphotos?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val event = apiResult.btnPlayEventName?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val title = apiResult.btnPlayTitle?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val id = apiResult.btnPlayId?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    Redirect().handleRedirect(
                        RedirectDataClass(
                            scartchCardActivity,
                            screen,
                            offerId,
                            url,
                            img,
                            event,
                            title,
                            id
                        )
                    )
                } catch (_: Exception) {
                }
                // This dismissal sits after the try, so the sheet closes even when building or
                // handling the redirect throws.
                bottomSheetDialog.dismiss()
            }
            5 -> {
                val context = first as WatchVideoActivity
                val bottomSheetDialog = second as Ref.ObjectRef<BottomSheetDialog>
                // "1" shows an interstitial, "2" a rewarded ad; otherwise the popup just closes
                if (context.response!!.WatchVideoSaveShowInterstitial != null) {
                    val showInterstitial = context.response!!.WatchVideoSaveShowInterstitial
                    if (showInterstitial == "1") {
                        Ads().showInterstitialAd(context, WinPopupAdListener(bottomSheetDialog))
                        // Returning here skips the dismiss call below. The sheet holder goes to
                        // WinPopupAdListener instead of being dismissed in this method.
                        return
                    }
                }
                if (context.response!!.WatchVideoSaveShowInterstitial != null) {
                    val showInterstitial = context.response!!.WatchVideoSaveShowInterstitial
                    if (showInterstitial == "2") {
                        Ads().showRewardedAd(context, WinPopupAdListener(bottomSheetDialog))
                        return
                    }
                }
                // This line is reached when WatchVideoSaveShowInterstitial is null or any value
                // other than "1" or "2", and it closes the popup with no ad.
                bottomSheetDialog.element.dismiss()
            }
            6 -> {
                // A null data object gives "" for every field. It also gives a screen value that
                // is then checked against isBlankText below.
                val data = first as WatchVideoResponce?
                val context = second as WatchVideoActivity
                try {
                    val screen = data?.displayNo?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val offerId = data?.offerId?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val url = data?.sliderURL?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val img = data?.photos?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val event = data?.EventName?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val title = data?.Title?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""
                    val id = data?.Id?.let {
                        val v = NinjaFunction()
                        if (v.isBlankText(it)) null else it
                    } ?: ""

                    // Without a display number, screen "1111" is used
                    if (NinjaFunction().isBlankText(screen) == false) {
                        Redirect().handleRedirect(
                            RedirectDataClass(
                                context,
                                screen,
                                offerId,
                                url,
                                img,
                                event,
                                title,
                                id
                            )
                        )
                    } else {
                        // The literal "1111" replaces a blank screen, while offerId, url, img,
                        // event, title and id pass through exactly as resolved above.
                        Redirect().handleRedirect(
                            RedirectDataClass(
                                context,
                                "1111",
                                offerId,
                                url,
                                img,
                                event,
                                title,
                                id
                            )
                        )
                    }
                } catch (_: Exception) {
                }
            }
            7 -> {
                val alertDialog = first as AlertDialog
                val ninjaDialog = second as NinjaDialog
                // The alert is dismissed before the owning activity is finished, so the dialog is
                // closed while its window is still attached.
                alertDialog.dismiss()
                ninjaDialog.activity.finish()
            }
            8 -> {
                val ninjaDialog = first as NinjaDialog
                val dialog = second as Dialog
                // Dismissal is skipped once the activity is finishing, but the settings screen
                // below still opens in either case.
                if (!ninjaDialog.activity.isFinishing) {
                    dialog.dismiss()
                }
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                // fromParts builds a package URI from the activity's own package name, so the
                // settings screen shows this app's details page.
                val uri = Uri.fromParts("package", ninjaDialog.activity.packageName, null)
                intent.data = uri
                startActivitySafely(ninjaDialog.activity, intent)
            }
            9 -> {
                val ninjaDialog = first as NinjaDialog
                val bottomSheetDialog = second as Ref.ObjectRef<BottomSheetDialog>
                // As in kind 8, the sheet is dismissed only while the activity is not finishing.
                // Otherwise the click does nothing.
                if (!ninjaDialog.activity.isFinishing) {
                    bottomSheetDialog.element.dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * Logs a fixed debug line, returns quietly on a null intent, and reports the intent to
         * BrandSafetyUtils.detectAdClick before calling startActivity. An
         * ActivityNotFoundException from startActivity is not caught here. Kind 1 relies on this
         * so that its own catch can fall back to the browser.
         */
        @JvmStatic
        fun startActivitySafely(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            // The intent is reported before it is launched, so the report happens even if
            // startActivity then throws.
            BrandSafetyUtils.detectAdClick(intent, "com.applovin")
            activity.startActivity(intent)
        }
    }
}
