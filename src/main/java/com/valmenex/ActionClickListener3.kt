/*
 * Handles clicks for several unrelated screens in one listener: the integer `type` chosen at
 * construction selects a branch in `onClick`, and three untyped slots carry that branch's objects,
 * which are cast back when the click arrives. The giveaway (0) and scratch-card (1) branches read
 * a server flag to decide whether to start an interstitial or rewarded ad, with an ad listener
 * taking over the rest. Otherwise they finish at once by dismissing the sheet and, for the
 * giveaway, storing points and showing a toast. The rate-us branch (2) waits until a shared
 * counter reaches 4 and then opens the store page. The withdraw branch (3) and the home-dialog
 * branch (any other type) copy a server item's fields into a `RedirectDataClass` for `Redirect`.
 * Flags kept on the activities (`isSubmitting`, `isClaimed`) are what stop an ad from being
 * started more than once.
 */
package com.valmenex

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.calreto.earning.payout.Activity.GiveAway
import app.calreto.earning.payout.Activity.GiveAwayAdListener
import app.calreto.earning.payout.Activity.ScartchCardActivity
import app.calreto.earning.payout.Activity.ScartchCardActivity.ScartchCardAdListener
import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.ApplicationController.ActivityManager
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.Fragment.HomeFragment
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import app.calreto.earning.payout.NinjaResponse.SaveNinjaCodeResponse.SaveNinjaCodeResponse
import app.calreto.earning.payout.NinjaResponse.ScarthCardSaveResponse.ScarthCardSaveResponse
import app.calreto.earning.payout.NinjaResponse.WithdrawTypeListResponse.MinimumWithdraw
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import com.github.rtoshiro.secure.SecureSharedPreferences
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import kotlin.jvm.internal.Ref

/**
 * All fields are fixed at construction, so an instance always runs the same branch; callers must
 * put the expected type in each slot, because a wrong type throws `ClassCastException` from the
 * click, and in branches 0 and 1 nothing catches it.
 */
class ActionClickListener3 : View.OnClickListener {

    /**
     * Branch selector: 0 giveaway, 1 scratch card, 2 rate-us, 3 withdraw redirect; any other value
     * is handled as the home-dialog redirect.
     */
    val type: Int
    /**
     * Meaning depends on `type`; for example, the rate-us constructor puts the counter in `data1`,
     * the `NinjaDialog` in `data2` and the sheet reference in `data3`.
     */
    val data1: Any?
    val data2: Any?
    val data3: Any?

    constructor(
        type: Int,
        data1: Any?,
        data2: Any?,
        data3: Any?
    ) {
        this.type = type
        this.data1 = data1
        this.data2 = data2
        this.data3 = data3
    }

    // Rate us click
    constructor(count: Ref.IntRef?, bottomsheet: Ref.ObjectRef<*>, ninjadialog: NinjaDialog?) :
            this(2, count, ninjadialog, bottomsheet)

    //Minimum withdraw click
    constructor(select: Ref.ObjectRef<*>, data: MinimumWithdraw?,dialog: NinjaDialog) :
            this(3, data, dialog, select)

    // Giveaway coupon sheet click
    constructor(giveAway: GiveAway, response: SaveNinjaCodeResponse, dialogRef: Ref.ObjectRef<BottomSheetDialog>) :
            this(0, giveAway, response, dialogRef)

    /**
     * Branches 0 and 1 return right after starting an ad, so their closing steps below run only on
     * the no-ad path. Branches 2, 3 and the default wrap their work in try blocks, so a null or
     * failed cast there simply ends the click.
     */
    override fun onClick(v: View?) {

        when (type) {

            // GiveawayActivity case
            0 -> {
                val giveAway = data1 as GiveAway
                val clickResult = data2 as SaveNinjaCodeResponse
                val bottomSheetRef = data3 as Ref.ObjectRef<BottomSheetDialog>

                // Once `isSubmitting` is true, later clicks skip the ad and go straight to the
                // award steps below, so an ad is started at most once per activity.
                if (!giveAway.isSubmitting) {
                    // Flag "1" picks an interstitial and "2" a rewarded ad; null or any other
                    // value falls through to awarding at once without an ad.
                    if (clickResult.GivawayShowInterstitial != null && clickResult.GivawayShowInterstitial.equals("1")) {
                        Ads().showInterstitialAd(
                            giveAway,
                            GiveAwayAdListener(bottomSheetRef, clickResult, giveAway)
                        )
                        // The flag is set and the method returns before the sheet is dismissed or
                        // the toast shown, so a second tap cannot start another ad.
                        giveAway.isSubmitting = true
                        return
                    } else if (clickResult.GivawayShowInterstitial != null && clickResult.GivawayShowInterstitial.equals("2")) {
                        Ads().showRewardedAd(
                            giveAway,
                            GiveAwayAdListener(bottomSheetRef, clickResult, giveAway)
                        )
                        giveAway.isSubmitting = true
                        return
                    }

                }
                // An empty sheet reference skips storing the points, yet the toast below still
                // shows.
                if (bottomSheetRef.element != null) {
                    val bottomSheetDialog = bottomSheetRef.element as BottomSheetDialog
                    val ds = SSPCalreTo()
                    // The stored value comes from `earningPoint`, while the toast below reports
                    // `cOUPONSPOINTSUSER`, a different field of the same response.
                    ds.setAllPoints(clickResult.earningPoint.toString())
                    bottomSheetDialog.dismiss()
                }
                val msgEarn = "🎉 Congratulations! You've earned ${clickResult.cOUPONSPOINTSUSER} points! 🎯"
                Toast.makeText(giveAway,
                    msgEarn,
                    Toast.LENGTH_SHORT
                ).show()
                // Set on the no-ad path too, so any later click also bypasses the ad check.
                giveAway.isSubmitting = true
            }

            1 -> {
                val scartchCardActivity = data1 as ScartchCardActivity
                val clickResult = data2 as ScarthCardSaveResponse
                val dialog = data3 as BottomSheetDialog?
                if (!scartchCardActivity.isClaimed) {
                    if (clickResult.ScartchCardShowInterstitial != null && clickResult.ScartchCardShowInterstitial.equals("1")) {
                        Ads().showInterstitialAd(
                            scartchCardActivity,
                            ScartchCardAdListener(dialog)
                        )
                        scartchCardActivity.isClaimed = true
                        return
                    } else if (clickResult.ScartchCardShowInterstitial != null && clickResult.ScartchCardShowInterstitial.equals("2")) {
                        Ads().showRewardedAd(
                            scartchCardActivity,
                            ScartchCardAdListener(dialog)
                        )
                        scartchCardActivity.isClaimed = true
                        return
                    }
                }
                // `data3` is cast as nullable, so with no dialog only the `isClaimed` flag is set.
                if(dialog != null){
                    dialog.dismiss()
                }
                scartchCardActivity.isClaimed = true
            }

            2 -> {
                var count = data1 as Ref.IntRef?

                try {
                    val ninjadialog = data2 as NinjaDialog?
                    val bottomsheet = data3 as Ref.ObjectRef<*>

                    // The counter must be at least 4 (3 returns, 4 continues); a null counter
                    // throws inside the outer try and the click does nothing.
                    if (count!!.element < 4) {
                        return
                    }
                    // This is cleared before the network check, so it stays false whether or not
                    // the store page ends up opening.
                    ActivityManager.adsEnabled = false
                    // Counter is greater than 3
                    val bottomSheetDialog = bottomsheet.element as BottomSheetDialog
                    bottomSheetDialog.dismiss()

                    // `ninjadialog!!` throws when `data2` is null; the outer catch absorbs it
                    // after the sheet has already been dismissed.
                    val isConn = NinjaFunction().isNetworkConnected(ninjadialog!!.activity)
                    try {
                        val activity = ninjadialog?.activity!!
                        if (isConn) {
                            // Rate the app
                            val ds = SSPCalreTo()
                            val prefs: SecureSharedPreferences = ds.prefs
                            val editor = prefs.Editor()
                            // `isRateus` is set to false only on the online path; the offline path
                            // leaves the stored value as it was.
                            editor.putBoolean("isRateus", false)
                            editor.apply()

                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data =
                                Uri.parse("https://play.google.com/store/apps/details?id=app.calreto.earning.payout")
                            // Goes through the companion helper so the intent is reported for
                            // ad-click detection before the activity starts.
                            safeDkStartActivity(activity, intent)
                        } else {
                            // When offline, a new `NinjaDialog` on the same activity shows its
                            // simple dialog instead of opening the store.
                            NinjaDialog(activity).showSimpleDialog()
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }
            }

            3 -> {
                // The sheet is dismissed outside the try, so a `data3` that is not an `ObjectRef`
                // holding a `BottomSheetDialog` throws out of `onClick` rather than being caught.
                val bottomsheet = data3 as Ref.ObjectRef<*>
                val bottomSheetDialog = bottomsheet.element as BottomSheetDialog
                bottomSheetDialog.dismiss()
                try {
                    val data = data1 as MinimumWithdraw?
                    val ninjadialog = data2 as NinjaDialog
                    var screenNo =""
                    var offerId = ""
                    var url = ""
                    var image = ""
                    var eventName = ""
                    var title  = ""
                    var id = ""
                    // Each field is copied only when `data` and the field are non-null and
                    // `NinjaFunction.isBlankText` rejects it; otherwise it stays "". For example,
                    // a null `offerId` reaches `Redirect` as "".
                    if (data != null) {
                        if(data.screenNo != null) {
                            screenNo = data.screenNo?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                        }
                    }
                    if (data != null) {
                        if(data.offerId != null) {
                            offerId = data.offerId?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                        }
                    }
                    if (data != null) {
                        if(data.sliderURL != null) {
                            url = data.sliderURL?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                        }
                    }
                    if (data != null) {
                        if(data.Photos != null) {
                            image = data.Photos?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                        }
                    }
                    if (data != null) {
                        if(data.EventName != null) {
                            eventName = data.EventName?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                        }
                    }
                    if (data != null) {
                        if(data.title != null) {
                            title = data.title?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                        }
                    }
                    if (data != null) {
                        if(data.Id != null) {
                            id = data.Id?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                        }
                    }

                    // `screenNo` is passed as `displayNo`, and the dialog's activity serves as the
                    // launch context.
                    val redirect = Redirect()
                    redirect.handleRedirect(
                        RedirectDataClass(
                            activity = ninjadialog.activity,
                            displayNo = screenNo,
                            offerId = offerId,
                            url = url,
                            image = image,
                            eventName = eventName,
                            title = title,
                            id = id
                        )
                    )
                } catch (e: Exception) {
                }
            }
            else -> {
                val data = data1 as Home_Response?
                val activity = data2 as Activity
                val dialog = data3 as Dialog

                val earningBinding = HomeFragment.binding
                try {
                    // A null `data1` or `homeDialog` throws here and skips the redirect, but the
                    // dialog below is still dismissed.
                    val homeDialog = data!!.homeDialog!!
                    var screenNo = ""
                    var offerId = ""
                    var url = ""
                    var image = ""
                    var eventName = ""
                    var title  = ""
                    var id = ""
                    // The same null-or-blank-to-"" rule as the withdraw branch applies to every
                    // `homeDialog` field.
                    if (homeDialog.screenNo != null) {
                        screenNo = homeDialog.screenNo?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                    }
                    if (homeDialog.offerId != null) {
                        offerId = homeDialog.offerId?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                    }
                    if (homeDialog.url != null) {
                        url = homeDialog.url?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                    }
                    if (homeDialog.image != null) {
                        image = homeDialog.image?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""

                    }
                    if (homeDialog.EventName != null) {
                        eventName = homeDialog.EventName?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                    }
                    if (homeDialog.title != null) {
                        title = homeDialog.title?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                    }
                    if (homeDialog.id != null) {
                        id = homeDialog.id?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                    }

                    val redirect = Redirect()
                    redirect.handleRedirect(
                        RedirectDataClass(
                            activity = activity,
                            displayNo = screenNo,
                            offerId = offerId,
                            url = url,
                            image = image,
                            eventName = eventName,
                            title = title,
                            id = id
                        )
                    )
                } catch (e: Exception) {
                }
                // Sits outside the try so the dialog closes whether or not the redirect succeeded.
                dialog.dismiss()
            }

        }
    }

    companion object {
        // Reports the intent to SafeDK's brand safety tracking before starting it
        @JvmStatic
        fun safeDkStartActivity(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns after the log line, so nothing is reported or started.
            if (intent == null) {
                return
            }
            // The intent is passed to `detectAdClick` before `startActivity`, so the check sees it
            // before the next screen opens.
            BrandSafetyUtils.detectAdClick(intent, "com.applovin")
            activity.startActivity(intent)
        }
    }
}
