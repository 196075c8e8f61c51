/*
 * Handles taps for two screens, choosing the behavior by the mode given at construction. Mode 0
 * reads its arguments as a NinjaDialog, an id string and a URL: it may close the shared bottom
 * sheet, then opens the URL in an external viewer through the companion startActivity. Any other
 * mode handles the welcome bonus sheet on the home screen, showing at most one ad per tap and
 * gating later taps through HomeFragment.pendingFlag. The sheet is held in a Ref, so the ad
 * listeners and this listener reach the same dialog instance.
 */
package com.valmenex

import android.app.Activity
import android.content.Intent
import android.net.Uri

import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.Fragment.HomeFragment
import app.calreto.earning.payout.Fragment.WelcomeBonusAdShownListener1
import app.calreto.earning.payout.Fragment.WelcomeBonusAdShownListener2
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

/**
 * The untyped data, extra and payload fields are cast inside onClick according to mode, so a
 * mismatched combination fails with ClassCastException only when tapped.
 */
class ActionClickListener2(
    val data: Any,
    val extra: Any,
    val sheetRef: kotlin.jvm.internal.Ref.ObjectRef<BottomSheetDialog>,
    val payload: Any,
    val mode: Int
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        when (mode) {
            0 -> {
                val dialog = data as NinjaDialog
                val id = extra as String
                val url = payload as String


                val activity1Ref = dialog.activity
                // The sheet stays open when the id is exactly "1" or the activity is finishing;
                // any other id closes it before the URL opens.
                if (activity1Ref.isFinishing.not()) if (id.equals("1").not()) sheetRef.element!!.dismiss()

                try {
                    startActivity(
                        activity1Ref, Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                } catch (ex: android.content.ActivityNotFoundException) {
                    // When no installed app handles ACTION_VIEW for the URL, the user gets a long
                    // toast instead of a crash.
                    android.widget.Toast.makeText(
                        activity1Ref,
                        "No application can handle this request."
                                + " Please install a web browser", android.widget.Toast.LENGTH_LONG
                    ).show()
                    ex.printStackTrace()
                }
            }
            else -> {
                val data1 = data as Home_Response
                val activity1Instance = extra as android.app.Activity
                val homeFragmentInstance = payload as HomeFragment

                // While pendingFlag is false, a setting containing "1" shows an interstitial and
                // returns, so for "12" the rewarded branch below is never reached.
                if (HomeFragment.pendingFlag.not() && data1.welcomeDialogShowInterstitial != null) {
                    if (data1.welcomeDialogShowInterstitial.contains("1")) {
                        Ads().showInterstitialAd(
                            activity1Instance,
                            WelcomeBonusAdShownListener1(
                                this.sheetRef,
                                homeFragmentInstance, activity1Instance, data1
                            )
                        )
                        HomeFragment.pendingFlag = true
                        return

                    }
                }
                if (HomeFragment.pendingFlag.not() && data1.welcomeDialogShowInterstitial != null) {
                    // Reached only when the setting lacks "1"; a value such as "2" shows a
                    // rewarded ad. Setting the flag before returning makes the next tap skip both
                    // ads.
                    if (data1.welcomeDialogShowInterstitial.contains("2")) {
                        Ads().showRewardedAd(
                            activity1Instance,
                            WelcomeBonusAdShownListener2(
                                this.sheetRef,
                                homeFragmentInstance, activity1Instance, data1
                            )
                        )
                        HomeFragment.pendingFlag = true
                        return
                    }
                }
                // With no ad shown, the tap closes the sheet, copies allPoints into both the
                // points and balance labels, and asks the fragment to show its next dialog or
                // sheet. Exceptions in these steps are caught and ignored, so
                // setWelcomePoints(false) still runs.
                if (sheetRef.element != null) {
                    try {
                        sheetRef.element!!.dismiss()
                        HomeFragment.binding.pointsText.text =
                            SSPCalreTo().allPoints
                        HomeFragment.binding.balanceText.text =
                            SSPCalreTo().allPoints
                        homeFragmentInstance.showHomeDialogOrSheet(activity1Instance, data1)
                    } catch (e: Exception) {
                    }
                    SSPCalreTo().setWelcomePoints(false)
                }
                // The flag is set on every path that shows no ad, even when no sheet exists.
                HomeFragment.pendingFlag = true
            }
        }


    }

    companion object {
        // Reports the intent to SafeDK brand safety before starting it
        @JvmStatic
        fun startActivity(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            // The log line is written first; a null intent then returns before the brand-safety
            // check, and nothing starts.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "com.applovin")
            activity.startActivity(intent)
        }
    }

}
