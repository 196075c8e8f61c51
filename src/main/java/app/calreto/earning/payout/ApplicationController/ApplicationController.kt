/*
 * Sets up process-wide services at startup and provides entry points that initialise and open
 * three third-party offer walls. onCreate stores the application as the shared context, configures
 * push messaging, and registers one ActivityManager both for activity callbacks and for the
 * process lifecycle. initPubScale, setupAdjumpOfferWall and initValmeNex each build their SDK with
 * the user id from SSPCalreTo. The PubScale and ValmeNex paths open their wall from the init
 * success callback and dismiss the shared Progress dialog once the wall shows or init ends.
 * getAppContext and setupAdjumpOfferWall rely on onCreate having already stored the context.
 */
package app.calreto.earning.payout.ApplicationController

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.support.multidex.MultiDex
import androidx.lifecycle.ProcessLifecycleOwner
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Progress
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import com.valmenex.ValmeNex
import com.valmenex.listeners.OfferWallInitListener
import com.valmenex.r2
import com.pubscale.sdkone.offerwall.OfferWall
import com.pubscale.sdkone.offerwall.OfferWallConfig
import com.pubscale.sdkone.offerwall.models.Reward
import com.pubscale.sdkone.offerwall.models.errors.InitError
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import io.adjump.offerwall.AdJump

class ApplicationController : Application() {

    var adJump: AdJump? = null
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex.install has to run here, before classes from the secondary dex files are
        // loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lapp/calreto/earning/payout/ApplicationController/ApplicationController;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        // This is stored before anything else, so getAppContext and setupAdjumpOfferWall have a
        // context from here on.
        context = this
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

        // The same instance serves both registrations: activity callbacks keep the current
        // activity and count, and the process observer receives onStart.
        val activityManager = ActivityManager()
        registerActivityLifecycleCallbacks(activityManager)
        ProcessLifecycleOwner.get().lifecycle.addObserver(activityManager)

        // FirebaseInitProvider has done this already where the host starts providers first; a second call is a no-op.
        FirebaseApp.initializeApp(this)
        // Every install joins this topic, so any message sent to it reaches all devices.
        FirebaseMessaging.getInstance().subscribeToTopic("global")

    }

    fun initPubScale(context: Activity) {
        val width = 600
        val height = 300

        // The loader background is a 600 by 300 bitmap filled entirely with bgColor.
        val sourceBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(sourceBitmap)
        canvas.drawColor(
            getColor(R.color.bgColor)
        )

        val secondBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ninja_logo)

        val offerWallConfig = OfferWallConfig.Builder(context, "YOUR_PUBSCALE_APP_ID")
            .setUniqueId(SSPCalreTo().getUserId()).setLoaderBackgroundBitmap(sourceBitmap)
            .setLoaderForegroundBitmap(secondBitmap).setFullscreenEnabled(false).build()
        try {
            // Any earlier instance is torn down so that init runs with this config, and any
            // exception from destroy is swallowed so that init still proceeds.
            OfferWall.destroy();
        } catch (e: Exception) {

        }
        // One object implements both listener interfaces, and the two onInitFailed overloads are
        // told apart by parameter type: InitError comes from PubScale and String from ValmeNex.
        OfferWall.init(offerWallConfig, object : OfferWallInitListener,
            com.pubscale.sdkone.offerwall.models.OfferWallInitListener {
            override fun onInitSuccess() {
                // The wall is launched straight from init success, on the same activity that was
                // passed in.
                OfferWall.launch(context, object : com.pubscale.sdkone.offerwall.models.OfferWallListener {
                    override fun onRewardClaimed(reward: Reward) {}

                    override fun onFailed(message: String) {
                        if (Progress.progressDialog?.isShowing == true) Progress.progressDialog?.dismiss()
                    }

                    override fun onOfferWallClosed() {

                    }

                    override fun onOfferWallShowed() {
                        if (Progress.progressDialog != null && Progress.progressDialog!!.isShowing) {
                            Progress.progressDialog!!.dismiss()
                        }

                        // Usage is logged only once the wall has actually been shown, not when it
                        // is launched.
                        NinjaFunction().logFeatureUsage(
                            context,
                            "mRewardPlus_Pubscale",
                            "Offerwall Opened"
                        );
                    }

                })
            }

            override fun onInitFailed(initError: InitError) {
                if (Progress.progressDialog?.isShowing == true) Progress.progressDialog?.dismiss()
            }

            override fun onAlreadyInitializing() {

            }

            override fun onInitFailed(s: String) {
                if (Progress.progressDialog?.isShowing == true) Progress.progressDialog?.dismiss()
            }
        })

    }

    fun setupAdjumpOfferWall() {
        // The companion context is used, so this must run after onCreate.
        val userId: String = SSPCalreTo().getUserId()
        adJump = AdJump(context, userId)
        // Registers the initialisation listener on the offer wall's executor
        adJump!!.h.execute(r2(adJump!!, object : AdJump.InitialisationListener {
            val isActive = true
            override fun a() {
                if (isActive) {
                    // If adJump has been set to null by the time the callback runs, the whole
                    // setup is rebuilt first.
                    if (adJump == null) setupAdjumpOfferWall()

                    adJump!!.a()
                }
            }
        }, 0))
        if (adJump!!.g) adJump!!.a()
    }

    fun initValmeNex(context: Activity, offerId: String, type: Boolean) {
        // Init is given the application context, while the passed activity is used only to open
        // the screens.
        ValmeNex.getInstance().init(
            ApplicationController.context, "YOUR_PLAYTIME_APP_ID",
            SSPCalreTo().getUserId(), object : OfferWallInitListener {
                val isActive = true
                override fun onInitSuccess() {
                    if (isActive) {
                        // For example, type true with offerId "123" opens the details of offer
                        // 123, and false opens the main wall and ignores offerId.
                        if (type) {
                            ValmeNex.getInstance().openDetailsScreen(context, offerId)
                        } else {
                            ValmeNex.getInstance().open(context)
                        }
                    }
                    // The dialog is dismissed after the wall opens, whichever screen was chosen.
                    if (Progress.progressDialog != null && Progress.progressDialog!!.isShowing) {
                        Progress.progressDialog!!.dismiss()
                    }

                }

                override fun onInitFailed(s: String) {
                    if (Progress.progressDialog != null && Progress.progressDialog!!.isShowing) {
                        Progress.progressDialog!!.dismiss()
                    }
                }

                // If an init is already running, this call only dismisses the dialog and opens
                // nothing.
                override fun onAlreadyInitializing() {
                    if (Progress.progressDialog != null && Progress.progressDialog!!.isShowing) {
                        Progress.progressDialog!!.dismiss()
                    }
                }
            })
    }

    companion object {
        /**
         * As a lateinit, reading it before onCreate throws UninitializedPropertyAccessException.
         */
        private lateinit var context: Context

        @JvmStatic
        fun getAppContext(): Context = context
    }
}
