/*
 * Sends the user to a destination chosen by the displayNo string of a RedirectDataClass. The
 * destination can be an in-app activity, a tab on Home, a browser or custom tab, or one of several
 * offer-wall SDKs (Adjump, Playtime, ValmeNex, PubScale). handleRedirect is the entry point, and
 * most branches log the feature use through NinjaFunction before starting their target. The
 * offer-wall branches also check the network and read on/off switches from the home JSON that
 * SSPCalreTo holds. Progress dialogs opened here are closed through the shared
 * Progress.progressDialog, either in the branch itself or in an SDK callback.
 */
package app.calreto.earning.payout.CommonClass

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import app.calreto.earning.payout.Activity.GiveAway
import app.calreto.earning.payout.Activity.Home
import app.calreto.earning.payout.Activity.NinjaOffer
import app.calreto.earning.payout.Activity.NinjaOfferDetails
import app.calreto.earning.payout.Activity.Profile
import app.calreto.earning.payout.Activity.ScanActivity
import app.calreto.earning.payout.Activity.ScanAndPayActivity
import app.calreto.earning.payout.Activity.ScartchCardActivity
import app.calreto.earning.payout.Activity.WatchVideoActivity
import app.calreto.earning.payout.ApplicationController.ActivityManager
import app.calreto.earning.payout.ApplicationController.ApplicationController
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

import com.google.gson.Gson
import com.valmenex.ValmeNex
import com.pubscale.sdkone.offerwall.OfferWall
import com.pubscale.sdkone.offerwall.models.OfferWallListener
import com.pubscale.sdkone.offerwall.models.Reward

import io.adjoe.sdk.Playtime
import io.adjoe.sdk.PlaytimeCatalogListener
import io.adjoe.sdk.PlaytimeException
import io.adjoe.sdk.PlaytimeInitialisationListener
import io.adjoe.sdk.PlaytimeNotInitializedException
import io.adjoe.sdk.PlaytimeOptions
import io.adjoe.sdk.PlaytimeParams

/**
 * Holds no state beyond the progress field, so a fresh instance can be made per redirect as long
 * as handleRedirect runs first.
 */
class Redirect {

    /**
     * Set only by handleRedirect and read in openAdjoeOfferWall's not-initialised path, so calling
     * openAdjoeOfferWall on a new instance without handleRedirect would throw on first access of
     * this lateinit field.
     */
    lateinit var progress: Progress

    /**
     * Any exception thrown inside a branch is caught and dropped, so a failing redirect leaves the
     * user on the current screen. A displayNo that matches no branch does nothing at all.
     */
    fun handleRedirect(rdc: RedirectDataClass) {
        try {
            // Rebuilt on each call from the calling activity, so a later Playtime initialisation
            // shows its dialog on the screen that made the most recent redirect.
            progress = Progress(rdc.activity)
            // Codes are compared as strings, so "011" or " 11" match nothing. "111" and "1111" are
            // separate cases, not prefixes of each other.
            when (rdc.displayNo) {
                "2" -> {
                    NinjaFunction().logFeatureUsage(rdc.activity, "NinjaTaskDetailsActivity","Activity Opened")
                    // The offer id travels under the "OfferID" extra, which the details screen
                    // must read with the same key.
                    rdc.activity.startActivity(Intent(rdc.activity, NinjaOfferDetails::class.java).putExtra("OfferID",rdc.offerId))
                }
                "11" -> {
                    // Three outcomes: flag on and camera not granted, only ask for permission with
                    // request code 111 and open nothing. Flag on and granted, open ScanActivity.
                    // Flag off, open ScanAndPayActivity with no permission check.
                    if (SSPCalreTo().prefs.getBoolean("ShowScanAndPay",false) && ContextCompat.checkSelfPermission(rdc.activity,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Nothing is logged or opened on this path. A second tap after the grant
                        // takes the ScanActivity branch.
                        rdc.activity.requestPermissions(arrayOf(Manifest.permission.CAMERA),111)
                    } else if (SSPCalreTo().prefs.getBoolean("ShowScanAndPay",false)){
                        NinjaFunction().logFeatureUsage(rdc.activity, "ScanActivity","Activity Opened")
                        rdc.activity.startActivity(Intent(rdc.activity, ScanActivity::class.java))
                    } else {
                        NinjaFunction().logFeatureUsage(rdc.activity, "ScanAndPayActivity","Activity Opened")
                        rdc.activity.startActivity(Intent(rdc.activity, ScanAndPayActivity::class.java))
                    }
                }
                "20" ->{
                    NinjaFunction().logFeatureUsage(rdc.activity, "ProfileActivity","Activity Opened")
                    rdc.activity.startActivity(Intent(rdc.activity,Profile::class.java))
                }
                "21" -> {
                    NinjaFunction().logFeatureUsage(rdc.activity, "WalletActivity","Activity Opened")
                    // Logging runs for any activity, but the payout tab is only selected when the
                    // caller is Home; from other screens this code just logs.
                    if (rdc.activity is Home) { (rdc.activity as Home).selectPayout()
                    }
                }
                "22" -> {
                    NinjaFunction().logFeatureUsage(rdc.activity, "HomeActivity","Activity Opened")
                    if (rdc.activity is Home) {
                        (rdc.activity as Home).selectHome()
                    }
                }
                "35" -> {
                    // Home data is re-read from SSPCalreTo on each redirect, so switch changes
                    // saved there take effect on the next tap without a restart.
                    val homeResponse = Gson().fromJson(SSPCalreTo().getHomeData(), Home_Response::class.java)
                    NinjaFunction().logFeatureUsage(rdc.activity, rdc.eventName,"Offerwall Opened")
                    // Unlike the other walls, which use contains("1"), this needs exactly "1": a
                    // value of "11" opens the other walls but not this one.
                    if (!NinjaFunction().isBlankText(homeResponse.adJumpDisplay) && homeResponse.adJumpDisplay == "1") {
                        val applicationController = (rdc.activity.application as ApplicationController)
                        // The application controller keeps a single wall object, and setup is run
                        // first when none exists yet.
                        if (applicationController.adJump==null)
                            applicationController.setupAdjumpOfferWall()

                        val adjump = applicationController.adJump
                        // When this check fails, setup runs again and nothing opens in this call,
                        // so the user has to tap again to open the wall.
                        if (adjump!!.g) {
                            NinjaFunction().logFeatureUsage(rdc.activity, "Adjump_Open","Offerwall Opened")
                            if (applicationController.adJump==null)
                                applicationController.setupAdjumpOfferWall()
                            applicationController.adJump!!.a()
                        } else
                            applicationController.setupAdjumpOfferWall()


                    }
                }
                "40" -> {
                    NinjaFunction().logFeatureUsage(rdc.activity, "NinjaTaskActivity","Activity Opened")
                    rdc.activity.startActivity(Intent(rdc.activity, NinjaOffer::class.java))
                }
                "41" -> {
                    NinjaFunction().logFeatureUsage(rdc.activity, "QUICQTASK","QUICQTASK Opened")
                    // No network check here, unlike code 205. rdc.url is handed to whatever app
                    // handles ACTION_VIEW for it.
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(rdc.url))
                    rdc.activity.startActivity(browserIntent)
                }
                "50" -> {
                    // Offline, only the simple dialog is shown and nothing is logged.
                    if (NinjaFunction().isNetworkConnected(rdc.activity)) {
                        NinjaFunction().logFeatureUsage(rdc.activity, rdc.eventName,"Offerwall Opened")
                        // May call progress.showDialog, which relies on the progress field set at
                        // the top of this method.
                        openAdjoeOfferWall(rdc.activity)
                    } else {
                        NinjaDialog(rdc.activity).showSimpleDialog()
                    }
                }
                "52" -> {
                    NinjaFunction().logFeatureUsage(rdc.activity, "WatchVideoActivity","Activity Opened")
                    rdc.activity.startActivity(Intent(rdc.activity, WatchVideoActivity::class.java))
                }
                "53" -> {
                    NinjaFunction().logFeatureUsage(rdc.activity, "ScartchCardActivity","Activity Opened")
                    rdc.activity.startActivity(Intent(rdc.activity, ScartchCardActivity::class.java))
                }
                "103" -> {
                    NinjaFunction().logFeatureUsage(rdc.activity, "GiveawayActivity","Activity Opened")
                    rdc.activity.startActivity(Intent(rdc.activity,GiveAway::class.java))
                }
                "110" -> {
                    NinjaFunction().logFeatureUsage(rdc.activity, "ReferActivity","Activity Opened")
                    if (rdc.activity is Home) { (rdc.activity as Home).selectRefer()
                    }
                }
                "111" -> {
                    if (NinjaFunction().isNetworkConnected(rdc.activity)) {
                        // Opened before the switch is read, so every path below must close it:
                        // directly here, or through the init call when the SDK is not ready.
                        Progress(rdc.activity).showDialog()
                        NinjaFunction().logFeatureUsage(rdc.activity, rdc.eventName,"Offerwall Opened")
                        val homeResponse: Home_Response = Gson().fromJson(SSPCalreTo().getHomeData(), Home_Response::class.java)
                        // contains("1") accepts any value holding that digit, for example "1" or
                        // "01".
                        if (!NinjaFunction().isBlankText(homeResponse.playtimeSDKDisplay) && homeResponse.playtimeSDKDisplay.contains("1")) {
                            val applicationController = rdc.activity.applicationContext as ApplicationController
                            // Opens the main wall at once when already initialised. Otherwise
                            // initValmeNex receives the offer id and false, whereas code 1111
                            // passes true.
                            if (ValmeNex.getInstance().isInitialized()) {
                                ValmeNex.getInstance().open(rdc.activity)
                                if (Progress.progressDialog?.isShowing == true) Progress.progressDialog?.dismiss()
                            } else {
                                applicationController.initValmeNex(rdc.activity,rdc.offerId,false)
                            }
                        }
                        // With the wall switched off nothing opens, so the dialog closes here.
                        else if (Progress.progressDialog?.isShowing == true) Progress.progressDialog?.dismiss()
                    } else {
                        NinjaDialog(rdc.activity).showSimpleDialog()
                    }
                }
                "120" -> {
                    if (NinjaFunction().isNetworkConnected(rdc.activity)) {
                        Progress(rdc.activity).showDialog()
                        NinjaFunction().logFeatureUsage(rdc.activity, rdc.eventName,"Offerwall Opened")
                        val homeResponse: Home_Response = Gson().fromJson(SSPCalreTo().getHomeData(), Home_Response::class.java)
                        // Same pattern as code 111, but gated by pubScaleDisplay and using the
                        // PubScale SDK's static OfferWall entry points.
                        if (!NinjaFunction().isBlankText(homeResponse.pubScaleDisplay) && homeResponse.pubScaleDisplay.contains("1")) {
                            val applicationController = rdc.activity.applicationContext as ApplicationController
                            // When the SDK is not initialised, only initPubScale runs, so the wall
                            // is not launched in this call. The dialog closes when the wall shows or
                            // fails; close and reward callbacks are ignored here.
                            if (OfferWall.isSDKInitialized()) {
                                // The listener is anonymous and captures rdc.activity, so logging
                                // in onOfferWallShowed uses the screen that started the launch.
                                OfferWall.launch(rdc.activity, object : OfferWallListener {
                                    override fun onOfferWallShowed() {
                                        if (Progress.progressDialog?.isShowing == true) Progress.progressDialog?.dismiss()
                                        NinjaFunction().logFeatureUsage(rdc.activity, "CalreTo_Pubscale","Offerwall Opened")
                                    }

                                    override fun onFailed(message: String) {
                                        if (Progress.progressDialog?.isShowing == true) Progress.progressDialog?.dismiss()
                                    }

                                    override fun onOfferWallClosed() {}

                                    override fun onRewardClaimed(reward: Reward) {}
                                })
                            } else {
                                // Receives only the activity, not the offer or event data.
                                applicationController.initPubScale(rdc.activity)
                            }
                        }
                        // With the wall switched off nothing opens, so the dialog closes here.
                        else if (Progress.progressDialog?.isShowing == true) Progress.progressDialog?.dismiss()
                    } else {
                        NinjaDialog(rdc.activity).showSimpleDialog()
                    }
                }
                "1111" -> {
                    if (NinjaFunction().isNetworkConnected(rdc.activity)) {
                        Progress(rdc.activity).showDialog()
                        NinjaFunction().logFeatureUsage(rdc.activity, rdc.eventName,"Offerwall Opened")
                        val homeResponse: Home_Response = Gson().fromJson(SSPCalreTo().getHomeData(), Home_Response::class.java)
                        // Shares code 111's gate and dialog handling, but opens the ValmeNex
                        // details screen for rdc.offerId instead of the main wall.
                        if (!NinjaFunction().isBlankText(homeResponse.playtimeSDKDisplay) && homeResponse.playtimeSDKDisplay.contains("1")) {
                            val applicationController = rdc.activity.applicationContext as ApplicationController
                            if (ValmeNex.getInstance().isInitialized()) {
                                ValmeNex.getInstance().openDetailsScreen(rdc.activity, rdc.offerId)
                                if (Progress.progressDialog?.isShowing == true) Progress.progressDialog?.dismiss()
                            } else {
                                // The true flag is the only argument that differs from code 111's
                                // init call.
                                applicationController.initValmeNex(rdc.activity,rdc.offerId,true)
                            }
                        }
                        // With the wall switched off nothing opens, so the dialog closes here.
                        else if (Progress.progressDialog?.isShowing == true) Progress.progressDialog?.dismiss()
                    } else {
                        NinjaDialog(rdc.activity).showSimpleDialog()
                    }
                }
                "205" -> {
                    if (NinjaFunction().isNetworkConnected(rdc.activity)) {
                        NinjaFunction().logFeatureUsage(rdc.activity, rdc.eventName,"Offerwall Opened")
                        // Cleared before the custom tab opens. Nothing in this class sets it back
                        // to true.
                        ActivityManager.adsEnabled = false
                        val builder = CustomTabsIntent.Builder()
                        val customTabsIntent = builder.build()
                        // Opens the page in a custom tab with default builder settings, inside the
                        // app's task instead of handing it to another app as code 41 does.
                        customTabsIntent.launchUrl(rdc.activity, Uri.parse(rdc.url))
                    } else {
                        NinjaDialog(rdc.activity).showSimpleDialog()
                    }
                }
            }
        } catch (e : Exception){

        }
    }
    /**
     * Builds the placement params, registers a catalog listener, then starts the Playtime catalog.
     * If the SDK is not initialised, it initialises first and retries the same steps from the init
     * callback. PlaytimeException messages are turned into user toasts; other exception types
     * propagate to the caller, where handleRedirect swallows them.
     */
    fun openAdjoeOfferWall(activity: Activity) {
        try {
            // Fixed placeholder attribution values. The same builder chain is repeated in the init
            // callback, so both must change together.
            val playtimeParams = PlaytimeParams.Builder()
                .setUaNetwork("network")
                .setUaChannel("channel")
                .setUaSubPublisherCleartext("SubPublisherCleartext")
                .setUaSubPublisherEncrypted("SubPublisherEncrypted")
                .setPlacement("placement")
                .build()
            // Registered before the intent is requested, so the listener is in place when the
            // catalog opens.
            Playtime.setCatalogListener(object : PlaytimeCatalogListener {
                override fun onCatalogOpened(s: String) {
                    try {

                        // Event 14 is sent with the same params used to open the catalog. An
                        // uninitialised SDK at this point is rethrown unchecked.
                        Playtime.sendUserEvent(activity,14,null,playtimeParams)
                        NinjaFunction().logFeatureUsage(activity, "Adjoe_Playtime","Offerwall Opened")
                    } catch (notInitializedException: PlaytimeNotInitializedException) {
                        throw RuntimeException(notInitializedException)
                    }
                }

                override fun onCatalogClosed(s: String) {}
            })
            // This call and the listener setter are the ones that throw
            // PlaytimeNotInitializedException, sending control to the init path below.
            val catalogIntent = Playtime.getCatalogIntent(activity, playtimeParams)
            activity.startActivity(catalogIntent)

        } catch (notInitializedException: PlaytimeNotInitializedException) {
            // SDK not ready yet: initialise it and open the catalog once it finishes
            progress.showDialog()
            try {
                // The key comes from the stored home JSON. A blank key skips initialisation
                // entirely.
                val homeResponse: Home_Response = Gson().fromJson(SSPCalreTo().getHomeData(), Home_Response::class.java)
                if (!NinjaFunction().isBlankText(homeResponse.adjoeHashKey)) {
                    // Ties Playtime to the app's user id from SSPCalreTo.
                    val options = PlaytimeOptions().setUserId(SSPCalreTo().getUserId())
                    Playtime.init(activity, homeResponse.adjoeHashKey!!, options, object : PlaytimeInitialisationListener {
                        // Starts true and is never changed in this listener, so every successful
                        // initialisation goes on to open the catalog.
                        private var openCatalog: Boolean = true
                        override fun onInitialisationFinished() {
                            // Uses non-null assertion on the shared dialog, unlike the safe calls
                            // elsewhere in this class.
                            if (Progress.progressDialog!!.isShowing) Progress.progressDialog!!.dismiss()
                            if (openCatalog) {
                                try {
                                    val playtimeParams = PlaytimeParams.Builder()
                                        .setUaNetwork("network")
                                        .setUaChannel("channel")
                                        .setUaSubPublisherCleartext("SubPublisherCleartext")
                                        .setUaSubPublisherEncrypted("SubPublisherEncrypted")
                                        .setPlacement("placement")
                                        .build()
                                    Playtime.setCatalogListener(object : PlaytimeCatalogListener {
                                        override fun onCatalogOpened(s: String) {
                                            try {
                                                Playtime.sendUserEvent(activity,14,null,playtimeParams)
                                                NinjaFunction().logFeatureUsage(activity, "Adjoe_Playtime","Offerwall Opened")
                                            } catch (notInitializedException: PlaytimeNotInitializedException) {
                                                throw RuntimeException(notInitializedException)
                                            }
                                        }

                                        override fun onCatalogClosed(s: String) {}
                                    })
                                    // The retry after init. A second not-initialised error now
                                    // shows a toast instead of starting init again.
                                    val catalogIntent = Playtime.getCatalogIntent(activity, playtimeParams)
                                    activity.startActivity(catalogIntent)
                                } catch (e: PlaytimeNotInitializedException) {
                                    Toast.makeText(activity, "Games are not ready yet", Toast.LENGTH_SHORT).show()
                                } catch (e: PlaytimeException) {
                                    if (e.message != null) {
                                        // Maps SDK messages to toasts: "no content available"
                                        // shows try-later text, "not available for this user"
                                        // shows the restricted notice, and any other text shows
                                        // "not ready". A null message shows nothing.
                                        if (e.message == "no content available") Toast.makeText(activity, "No games are available, try after some time", Toast.LENGTH_SHORT).show() else if (e.message == "cannot display the offerwall without a network connection") Toast.makeText(activity, "Games are not ready yet", Toast.LENGTH_SHORT).show() else if (e.message == "not available for this user") Toast.makeText(activity, "Your access is restricted due to fraud behaviour", Toast.LENGTH_SHORT).show() else Toast.makeText(activity, "Games are not ready yet", Toast.LENGTH_SHORT).show()
                                    }
                                } catch (e: Exception){

                                }
                            }
                        }

                        // Closes the dialog and shows the generic not-ready toast. No retry is
                        // scheduled.
                        override fun onInitialisationError(exception: Exception) {
                            if (Progress.progressDialog!!.isShowing) Progress.progressDialog!!.dismiss()
                            Toast.makeText(activity, "Games are not ready yet", Toast.LENGTH_SHORT).show()
                        }
                    })
                }
                // With no key nothing opens, so the dialog closes here.
                else if (Progress.progressDialog?.isShowing == true) Progress.progressDialog?.dismiss()
            } catch (e:Exception){}
        } catch (e: PlaytimeException) {
            // Same mapping as the init callback, for errors thrown while opening the catalog on an
            // already initialised SDK.
            if (e.message != null) {
                if (e.message == "no content available") Toast.makeText(activity, "No games are available, try after some time", Toast.LENGTH_SHORT).show() else if (e.message == "cannot display the offerwall without a network connection") Toast.makeText(activity, "Games are not ready yet", Toast.LENGTH_SHORT).show() else if (e.message == "not available for this user") Toast.makeText(activity, "Your access is restricted due to fraud behaviour", Toast.LENGTH_SHORT).show() else Toast.makeText(activity, "Games are not ready yet", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
