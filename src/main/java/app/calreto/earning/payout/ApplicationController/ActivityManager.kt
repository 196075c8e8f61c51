/*
 * Tracks which activity is on screen and whether the app is visible, and shows an app-open ad when
 * the process comes back to the foreground. The activity callbacks keep Ads.currentActivity and a
 * started-activity counter up to date. The process lifecycle's start event runs
 * onMoveToForeground, which reads that activity to decide whether an ad may appear. The foreground
 * and ads-enabled flags live in the companion object, so every instance shares them.
 */
package app.calreto.earning.payout.ApplicationController

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.Activity.NinjaOfferDetails
import app.calreto.earning.payout.Activity.Splash
import com.valmenex.activity.PlaytimeOfferWallActivity
import io.adjoe.sdk.internal.AdjoeActivity
import io.adjump.offerwall.ui.adJumpMainActivity

class ActivityManager : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    override fun onActivityResumed(p0: Activity) {
        // While an ad is showing, the stored activity stays as it was, so an activity that resumes
        // during the ad does not replace it.
        if (!Ads().adShowing) {
            Ads.currentActivity = p0
        }
    }

    override fun onActivityStarted(p0: Activity) {
        // For example, starting A moves the count from 0 to 1 and sets the flag, starting B moves
        // it to 2, and stopping A brings it back to 1.
        if (startedCount == 0 && !isInForeground) {
            isInForeground = true
        }
        startedCount++
    }

    override fun onActivityCreated(p0: Activity, bundle: Bundle?) {

    }

    override fun onActivityPaused(p0: Activity) {

    }

    override fun onActivityStopped(p0: Activity) {
        try {
            // The pre-decrement means the check sees the new count, so only the stop that takes it
            // from 1 to 0 marks the app as backgrounded.
            if (--startedCount == 0) {
                isInForeground = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityDestroyed(p0: Activity) {

    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {

    }
    /**
     * When this observer is registered with ProcessLifecycleOwner, onStart fires once when the
     * process's first activity starts, not once per activity.
     */
    override fun onStart(owner: LifecycleOwner) {
        this.onMoveToForeground()
    }

    // Shows an app-open ad when the app returns to the foreground, except over offer wall and splash screens
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        try {
            if ((Ads.currentActivity !is Splash && Ads.currentActivity !is NinjaOfferDetails && Ads.currentActivity !is PlaytimeOfferWallActivity && Ads.currentActivity.localClassName != "com.pubscale.sdkone.offerwall.ui.OfferWallActivity") &&
                Ads.currentActivity !is AdjoeActivity && Ads.currentActivity !is adJumpMainActivity && adsEnabled
            ) {
                Ads().showAppOpenAd(Ads.currentActivity)
            }

            // The flag is set back to true after every check, so setting it to false beforehand
            // skips the ad for one foreground return only.
            adsEnabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        /**
         * Cleared by callers to skip the next foreground ad, and restored by onMoveToForeground.
         */
        var adsEnabled: Boolean = true
        var isInForeground: Boolean = false
    }

    /**
     * Unlike the companion flags, this count belongs to each instance and is only correct for the
     * single registered instance.
     */
    private var startedCount = 0
    var lastEventTime: Long = 0
}
