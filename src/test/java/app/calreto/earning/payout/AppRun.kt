/*
 * Gives the tests one way to run the app. prepare resets static state and points the app at
 * StubServer; launch and next build activities through Robolectric and mark them visible through
 * show; waitUntil advances the paused main looper while server replies arrive on other threads.
 * Every test calls prepare before launching anything.
 */
package app.calreto.earning.payout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.calreto.earning.payout.Activity.LogIn
import androidx.core.content.FileProvider
import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.ApplicationController.ActivityManager
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import app.calreto.earning.payout.stubserver.StubServer
import com.applovin.mediation.ads.FullscreenAd
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.ReflectionHelpers

/**
 * Runs the app as Android would under Robolectric, against the stand-in API server on localhost:
 * starts activities the way the app asks for them and waits for the server's replies.
 */
object AppRun {
    /**
     * Started on first use, then shared by every test in the same JVM.
     */
    val server: StubServer by lazy { StubServer.start(0) }

    /** Points the app at the stand-in server; the device has no framework credential service. */
    fun prepare() {
        // Setting the app.log property sends the app's log output to standard output.
        if (System.getProperty("app.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        System.setProperty("api.base.url", server.baseUrl())
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // Retrofit hands replies to the main thread only where the VM says it is Android's: say so while it looks.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        // Loading retrofit2.Platform runs its static setup under the Dalvik name; finally restores
        // the real name even if loading throws.
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
        // A new process has no ad loaded (the ads live in statics, which outlast a test here).
        Ads.interstitialAd = null
        Ads.rewardedAd = null
        FullscreenAd.fill = true
        FullscreenAd.watchedToEnd = true
        ActivityManager.adsEnabled = true
        ActivityManager.isInForeground = false
        // FileProvider keeps each authority's roots statically; each test here has its own data folder.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper, moving the app's clock on in small steps (animations, timers) and letting replies from the
     * server (on OkHttp's threads) arrive, until [done] or a timeout.
     */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        // The deadline is wall-clock time, while idleFor moves the looper's own clock: each turn
        // advances the app 50 ms, then sleeps 20 ms of real time.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            // The pause gives OkHttp's threads real time to post their replies to the main looper.
            Thread.sleep(20)
        }
        // After the timeout, pending tasks run once more and done is read again, so a reply that
        // arrived late still counts.
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        // setup takes the activity through create, start, postCreate, resume and visible before
        // show runs.
        val controller = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        return show(controller.setup().get())
    }

    /** The window manager's part: marks the resumed activity's window as shown, so views see a visible window. */
    fun <T : Activity> show(activity: T): T {
        // The decor view's parent is the window's root once attached; when it is null, only the
        // looper is idled.
        val root = activity.window.decorView.parent
        // dispatchAppVisibility is not public, so it is called by name through reflection with a
        // primitive boolean parameter.
        if (root != null) ReflectionHelpers.callInstanceMethod<Any>(root, "dispatchAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The next activity the app started, launched as Android would, or null when there is none. */
    fun next(timeoutMs: Long = 10_000): Activity? {
        var intent: Intent? = null
        // nextStartedActivity takes the intent off the application's queue, so each started
        // activity is returned only once.
        waitUntil(timeoutMs) { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
        val i = intent ?: return null
        // The intent must name its component; an implicit intent makes the !! throw.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(i.component!!.className) as Class<Activity>
        return show(Robolectric.buildActivity(cls, i).setup().get())
    }

    /** Visible text of a screen, in view order. */
    fun visibleText(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // GONE and INVISIBLE views are skipped along with all their children.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * Signs [email] in as a user does (LogIn, the privacy agreement, the account chooser, registration with the
     * server) and returns the screen the app opens next (Home).
     */
    fun signIn(email: String = "user${System.nanoTime()}@example.com"): Activity {
        // Set before LogIn starts, so the property already holds this address when the sign-in
        // flow runs.
        System.setProperty("signin.email", email)
        val login = launch(LogIn::class.java)
        login.binding.signInButton.performClick()
        // The safe calls click Btn_buy only when the latest dialog has one; otherwise the step is
        // skipped.
        ShadowDialog.getLatestDialog()?.findViewById<Button>(R.id.Btn_buy)?.performClick()
        // Waits up to 20 seconds; if no screen opens in that time, sign-in fails with an error.
        return next(20_000) ?: error("sign-in opened no screen")
    }
}
