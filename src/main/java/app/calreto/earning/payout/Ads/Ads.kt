/*
 * Loads and shows AppLovin MAX interstitial, rewarded and app-open ads, taking ad unit ids from
 * home data stored as JSON. Each show method records the calling activity and a caller listener in
 * companion fields. It then does one of three things: posts a delayed ShowAdRunnable when an ad is
 * ready, starts a load with showWhenLoaded set, or reports straight back to the listener. The SDK
 * listeners created in the load methods clear adShowing, notify the stored listener once and null
 * it, and drop the finished ad object; after a hide or a display failure they also start a
 * background reload. App-open outcomes go either to appOpenListener or out as package-scoped
 * broadcasts.
 */
package app.calreto.earning.payout.Ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler

import app.calreto.earning.payout.Activity.WatchVideoActivity
import app.calreto.earning.payout.ApplicationController.ActivityManager
import app.calreto.earning.payout.ApplicationController.ApplicationController
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.gson.Gson
import com.valmenex.ShowAdRunnable

/**
 * adShowing is kept per instance, while the ad objects, listeners and currentActivity live in the
 * companion and are shared by every Ads instance. Each SDK listener captures the Ads instance
 * whose load method created it, so the adShowing it resets belongs to that instance.
 */
class Ads {

    // True while an ad is currently on screen
    @JvmField var adShowing = false

    companion object {
        /**
         * Set by loadInterstitialAd and nulled after a hide, a load failure or a display failure.
         * Show methods treat null as nothing loaded and start a load. A non-null object that is
         * not ready makes them report back at once instead of starting a second load.
         */
        @JvmField var interstitialAd: MaxInterstitialAd? = null
        /**
         * Follows the same null and ready rules as interstitialAd, but it is obtained through
         * MaxRewardedAd.getInstance rather than a constructor.
         */
        @JvmField var rewardedAd: MaxRewardedAd? = null
        /**
         * Read by every load and show path. A show method must assign it first; otherwise
         * reading it throws UninitializedPropertyAccessException.
         */
        lateinit var currentActivity: Activity
        /**
         * Each listener field holds at most one waiting caller. A new show call overwrites the
         * previous one without notifying it, and every callback path that reports to a listener
         * nulls it right after, so a caller hears at most once.
         */
        private var interstitialListener: AdShownListener? = null
        private var rewardedListener: AdShownListener? = null
        /**
         * Video listeners get a Boolean. On a hide, the interstitial path passes true and the
         * rewarded path passes its rewarded flag; on a failure or a skipped show, both pass false.
         */
        private var interstitialVideoListener: VideoAdShownListener? = null
        private var rewardedVideoListener: VideoAdShownListener? = null
        /**
         * Built with the application context, not currentActivity, and replaced on each
         * loadAppOpenAd call.
         */
        private var appOpenAd: MaxAppOpenAd? = null
        private var appOpenListener: AdShownListener? = null

        /**
         * Reports an app-open dismissal in exactly one way. If appOpenListener is set, it is
         * called and then cleared. Otherwise an APP_OPEN_ADD_DISMISSED broadcast is sent, and
         * setPackage limits delivery to receivers in this app's own package.
         */
        fun notifyAppOpenDismissed() {
            if (appOpenListener != null) {
                appOpenListener?.onDismissed()
                appOpenListener = null
            } else {
                val intent: Intent = Intent("APP_OPEN_ADD_DISMISSED")
                ApplicationController.getAppContext().sendBroadcast(
                    intent.setPackage(
                        ApplicationController.getAppContext().getPackageName()
                    )
                )
            }
        }
    }

    /**
     * Parses the stored home JSON on every call to get the interstitial unit id, builds a fresh
     * MaxInterstitialAd bound to currentActivity, attaches the listener and starts loading.
     * currentActivity must already be assigned. When interstitials are disabled, nothing is
     * created and interstitialAd keeps whatever it held.
     */
    fun loadInterstitialAd(showWhenLoaded: Boolean) {

        val homeData = Gson().fromJson(
            SSPCalreTo().getHomeData(),
            Home_Response::class.java
        )

        if (NinjaFunction().isInterstitialAdEnabled()) {
            interstitialAd =
                MaxInterstitialAd(
                    NinjaFunction().getAdUnitId(homeData.homelovinInterstitialID), currentActivity
                )
            interstitialAd?.setListener(object : MaxAdListener {
                // Shows at once only for a load started by a show method (showWhenLoaded true),
                // and only if no ad is on screen, the activity is not finishing and the app is in
                // the foreground. A background reload (false) just leaves the ad ready for the
                // next showInterstitialAd.
                override fun onAdLoaded(ad: MaxAd) {
                    NinjaFunction().dismissLoadingDialog()
                    if (showWhenLoaded && interstitialAd?.isReady == true && !adShowing && !currentActivity.isFinishing && ActivityManager.isInForeground) {
                        // adShowing is set before showAd so that a show call arriving meanwhile
                        // fails its !adShowing check.
                        adShowing = true
                        interstitialAd?.showAd()
                    }
                }

                override fun onAdDisplayed(ad: MaxAd) {}
                // Both interstitialListener and interstitialVideoListener may be set at the same
                // time, and a hide notifies whichever are present. The video listener hears true.
                override fun onAdHidden(ad: MaxAd) {
                    NinjaFunction().dismissLoadingDialog()
                    adShowing = false
                    interstitialListener?.let {
                        it.onDismissed()
                        interstitialListener = null
                    }
                    interstitialVideoListener?.let {
                        it.onClosed(true)
                        interstitialVideoListener = null
                    }
                    interstitialAd = null
                    // Reloads with showWhenLoaded false, so a replacement gets ready in the
                    // background without popping up.
                    loadInterstitialAd(false)
                }

                override fun onAdClicked(ad: MaxAd) {}
                // Unlike the hide and display-failure paths, a load failure starts no reload.
                // interstitialAd stays null, so the next showInterstitialAd starts a fresh load.
                // Waiting callers hear onDismissed or onClosed(false).
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    NinjaFunction().dismissLoadingDialog()
                    adShowing = false
                    interstitialListener?.let {
                        it.onDismissed()
                        interstitialListener = null
                    }
                    interstitialVideoListener?.let {
                        it.onClosed(false)
                        interstitialVideoListener = null
                    }
                    interstitialAd = null
                    // openSocialLink runs only when the failed load was started by a show method,
                    // so failures of background reloads stay silent.
                    if (showWhenLoaded) {
                        NinjaFunction().openSocialLink(currentActivity)
                    }
                }

                // Does the same cleanup and notification as a load failure, then starts a
                // background reload.
                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    adShowing = false
                    interstitialListener?.let {
                        it.onDismissed()
                        interstitialListener = null
                    }
                    interstitialVideoListener?.let {
                        it.onClosed(false)
                        interstitialVideoListener = null
                    }
                    interstitialAd = null
                    if (showWhenLoaded) {
                        NinjaFunction().openSocialLink(currentActivity)
                    }
                    loadInterstitialAd(false)
                }
            })
            interstitialAd?.loadAd()
        }
    }

    /**
     * Mirrors loadInterstitialAd for the rewarded unit id. A new listener object is created on
     * each call, so each load starts with its own rewarded flag set to false.
     */
    fun loadRewardedAd(showWhenLoaded: Boolean) {

        val homeData = Gson().fromJson(
            SSPCalreTo().getHomeData(),
            Home_Response::class.java
        )

        if (NinjaFunction().isRewardedAdEnabled()) {
            rewardedAd =
                MaxRewardedAd.getInstance(
                    NinjaFunction().getAdUnitId(homeData.rewardedAdId), currentActivity
                )
            rewardedAd?.setListener(object : MaxRewardedAdListener {
                // Set when the user has watched enough to earn the reward.
                private var rewarded = false
                override fun onAdLoaded(ad: MaxAd) {
                    NinjaFunction().dismissLoadingDialog()
                    // Uses the same show-on-load conditions as the interstitial path.
                    if (showWhenLoaded && rewardedAd?.isReady == true && !adShowing && !currentActivity.isFinishing && ActivityManager.isInForeground) {
                        adShowing = true
                        rewardedAd?.showAd()
                    }
                }

                override fun onRewardedVideoCompleted(ad: MaxAd) {
                    TODO("Not yet implemented")
                }

                override fun onRewardedVideoStarted(ad: MaxAd) {
                    TODO("Not yet implemented")
                }

                override fun onAdDisplayed(ad: MaxAd) {}

                // rewardedVideoListener hears the rewarded flag. For example, a user who closes
                // the ad before onUserRewarded fires gets onClosed(false), while one who watched
                // long enough gets true. rewardedListener only gets onDismissed, with no reward
                // information.
                override fun onAdHidden(ad: MaxAd) {
                    adShowing = false
                    rewardedListener?.let {
                        it.onDismissed()
                        rewardedListener = null
                    }
                    rewardedVideoListener?.let {
                        it.onClosed(rewarded)
                        rewardedVideoListener = null
                    }
                    rewardedAd = null
                    loadRewardedAd(false)
                }

                override fun onAdClicked(ad: MaxAd) {}
                // A load failure starts no reload, so rewardedAd stays null until the next show
                // call loads again.
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    NinjaFunction().dismissLoadingDialog()
                    adShowing = false
                    rewardedListener?.let {
                        it.onDismissed()
                        rewardedListener = null
                    }
                    rewardedVideoListener?.let {
                        it.onClosed(false)
                        rewardedVideoListener = null
                    }
                    rewardedAd = null
                    if (showWhenLoaded) {
                        NinjaFunction().openSocialLink(currentActivity)
                    }
                }

                // Does the same cleanup as a load failure, followed by a background reload.
                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    adShowing = false
                    rewardedListener?.let {
                        it.onDismissed()
                        rewardedListener = null
                    }
                    rewardedVideoListener?.let {
                        it.onClosed(false)
                        rewardedVideoListener = null
                    }
                    rewardedAd = null
                    if (showWhenLoaded) {
                        NinjaFunction().openSocialLink(currentActivity)
                    }
                    loadRewardedAd(false)
                }

                // Only records the reward; callers learn of it through onClosed when the ad is
                // hidden.
                override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                    rewarded = true
                }
            })
            rewardedAd?.loadAd()
        }
    }

    /**
     * Has three outcomes. If an ad is ready and nothing is showing, it shows the loading dialog
     * and posts ShowAdRunnable with this instance and code 3 to run after 1000 ms. If nothing is
     * loaded and interstitials are enabled, it shows the dialog and loads with showWhenLoaded
     * true. Otherwise, for example when interstitialAd exists but isReady is false, the listener
     * hears onDismissed at once.
     */
    fun showInterstitialAd(activity: Activity, listener: AdShownListener?) {
        try {
            currentActivity = activity
            interstitialListener = listener
            if (interstitialAd?.isReady == true && !adShowing && !currentActivity.isFinishing && ActivityManager.isInForeground) {
                NinjaFunction().showLoadingDialog(currentActivity)
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the main thread. Each of the four show methods passes its
                // own code, from 0 to 3.
                Handler().postDelayed(ShowAdRunnable(this, 3), 1000)
            } else {
                if (interstitialAd == null && NinjaFunction().isInterstitialAdEnabled()) {
                    NinjaFunction().showLoadingDialog(currentActivity)
                    loadInterstitialAd(true)
                } else {
                    interstitialListener?.let {
                        it.onDismissed()
                        interstitialListener = null
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the same flow as showInterstitialAd and shares the single interstitialAd, but
     * reports to interstitialVideoListener with onClosed(false) when it cannot show, and posts
     * code 1.
     */
    fun showInterstitialVideoAd(activity: WatchVideoActivity, listener: VideoAdShownListener?) {
        try {
            currentActivity = activity
            interstitialVideoListener = listener
            if (interstitialAd?.isReady == true && !adShowing && ActivityManager.isInForeground) {
                NinjaFunction().showLoadingDialog(currentActivity)
                Handler().postDelayed(ShowAdRunnable(this, 1), 1000)
            } else {
                if (interstitialAd == null && NinjaFunction().isInterstitialAdEnabled()) {
                    NinjaFunction().showLoadingDialog(activity)
                    loadInterstitialAd(true)
                } else {
                    interstitialVideoListener?.let {
                        it.onClosed(false)
                    }
                    interstitialVideoListener = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rewarded counterpart of showInterstitialAd: it uses rewardedAd and rewardedListener, and
     * posts code 2.
     */
    fun showRewardedAd(activity: Activity, listener: AdShownListener?) {
        try {
            currentActivity = activity
            val homeData: Home_Response = Gson().fromJson(
                SSPCalreTo().getHomeData(),
                Home_Response::class.java
            )
            rewardedListener = listener
            if (rewardedAd?.isReady == true && !adShowing && !activity.isFinishing && ActivityManager.isInForeground) {
                NinjaFunction().showLoadingDialog(activity)
                Handler().postDelayed(ShowAdRunnable(this, 2), 1000)
            } else {
                if (rewardedAd == null && NinjaFunction().isRewardedAdEnabled()) {
                    NinjaFunction().showLoadingDialog(activity)
                    loadRewardedAd(true)
                } else {
                    rewardedListener?.let {
                        it.onDismissed()
                        rewardedListener = null
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Rewarded counterpart for video callers, posting code 0. The caller learns through onClosed
     * whether onUserRewarded fired before the ad was hidden.
     */
    fun showRewardedVideoAd(activity: WatchVideoActivity, listener: Ads.VideoAdShownListener?) {
        try {
            currentActivity = activity
            val homeData: Home_Response = Gson().fromJson(
                SSPCalreTo().getHomeData(),
                Home_Response::class.java
            )
            rewardedVideoListener = listener
            if (rewardedAd?.isReady == true && !adShowing && !activity.isFinishing && ActivityManager.isInForeground) {
                NinjaFunction().showLoadingDialog(activity)
                Handler().postDelayed(ShowAdRunnable(this, 0), 1000)
            } else {
                if (rewardedAd == null && NinjaFunction().isRewardedAdEnabled()) {
                    NinjaFunction().showLoadingDialog(activity)
                    loadRewardedAd(true)
                } else {
                    rewardedVideoListener?.let {
                        it.onClosed(false)
                        rewardedVideoListener = null
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Gets one call when the ad flow is over, whether the ad showed, failed or was never
     * attempted.
     */
    interface AdShownListener {
        fun onDismissed()
    }

    /**
     * reward is false on every load failure, display failure or skipped show.
     */
    interface VideoAdShownListener {
        fun onClosed(reward: Boolean)
    }

    /**
     * When an ad is ready, it shows the app-open ad directly, with no dialog or delay; otherwise
     * it loads only if appOpenAd is null. A load started here does not show itself: onAdLoaded
     * only broadcasts APP_OPEN_ADD_LOADED, so showing that ad takes another showAppOpenAd call.
     */
    fun showAppOpenAd(activity: Activity) {
        try {
            currentActivity = activity
            val homeData: Home_Response = Gson().fromJson(
                SSPCalreTo().getHomeData(),
                Home_Response::class.java
            )

            // With appOpenListener cleared, later dismissals from notifyAppOpenDismissed go out as
            // broadcasts.
            appOpenListener = null

            if (appOpenAd?.isReady==true && !activity.isFinishing && !adShowing && ActivityManager.isInForeground) {
                adShowing = true
                appOpenAd?.showAd()
            } else {
                appOpenListener?.let {
                    it.onDismissed()
                    appOpenListener = null
                }
                // A non-null appOpenAd that is not ready counts as a load in progress, so no
                // second load is started.
                if (NinjaFunction().isAppOpenAdEnabled() && appOpenAd == null) {
                    loadAppOpenAd(ApplicationController.getAppContext())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new MaxAppOpenAd with the application context and loads it. When app-open ads are
     * disabled, it instead reports a dismissal at once and clears adShowing, so anything waiting
     * on the dismissal broadcast is released.
     */
    fun loadAppOpenAd(context: Context) {

        val homeData: Home_Response = Gson().fromJson(
            SSPCalreTo().getHomeData(),
            Home_Response::class.java
        )

        if (NinjaFunction().isAppOpenAdEnabled()) {
            appOpenAd = MaxAppOpenAd(NinjaFunction().getAdUnitId(homeData.homelovinAppOpenID), ApplicationController.getAppContext())
            appOpenAd?.setListener(object : MaxAdListener {
                // The broadcast is wrapped in try so that a failure to send it does not escape
                // into the SDK callback.
                override fun onAdLoaded(ad: MaxAd) {
                    try {
                        val intent: Intent = Intent("APP_OPEN_ADD_LOADED")
                        ApplicationController.getAppContext().sendBroadcast(
                            intent.setPackage(
                                ApplicationController.getAppContext().getPackageName()
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAdDisplayed(ad: MaxAd) {}
                // The order matters: the ad is dropped and adShowing cleared before the dismissal
                // goes out, and then a replacement starts loading.
                override fun onAdHidden(ad: MaxAd) {
                    appOpenAd = null
                    adShowing = false
                    notifyAppOpenDismissed()
                    loadAppOpenAd(ApplicationController.getAppContext())
                }

                override fun onAdClicked(ad: MaxAd) {}
                // A load failure sends no dismissal and starts no reload.
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    // Dropped so that the next showAppOpenAd loads a new one.
                    appOpenAd = null
                }

                // Leaves appOpenAd in place; the loadAppOpenAd call below replaces it with a new
                // object.
                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    notifyAppOpenDismissed()
                    adShowing = false
                    loadAppOpenAd(ApplicationController.getAppContext())
                }
            })
            appOpenAd?.loadAd()
        } else {
            notifyAppOpenDismissed()
            adShowing = false
        }
    }
}
