/*
 * Runs the startup screen: it records whether the app was opened from a notification and keeps its
 * payload, reads the Play install referrer once per install, and counts daily and total app opens.
 * All of this state goes into SSPCalreTo prefs for other screens to read. onCreate calls init
 * before attaching the animation listener, so notification data and open counters are saved before
 * any navigation. The referrer lookup is asynchronous and may finish after the splash has moved
 * on. When the splash animation ends, the LogIn flag picks whether the login or home screen
 * starts, and the splash finishes.
 */
package app.calreto.earning.payout.Activity

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.databinding.ActivitySplashBinding

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.safedk.android.utils.Logger

import org.json.JSONException
import org.json.JSONObject

class Splash : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding
    lateinit var referrerClient: InstallReferrerClient
    var installReferrer: String = ""
    /**
     * Runs three independent steps that only write prefs. The notification step sits in a try, so
     * any exception in it, such as a non-numeric Notification_Id, is recorded as "not from a
     * notification".
     */
    fun init() {
        try {
            val extras = intent.extras
            var isBundle = false
            var isNotificationExist = false
            if (extras != null) {
                if (extras.containsKey("bundle")) {
                    // A "bundle" extra counts only if it is non-empty after trimming spaces and
                    // control characters (every char <= ' ').
                    isBundle = extras.getString("bundle")!!.trim { it <= ' ' }.isNotEmpty()
                }
                // Notification_Id is checked only when no usable bundle was found, and it must
                // trim to a positive integer. For example, " 7 " gives true, "0" gives false, and
                // "abc" throws NumberFormatException, which the outer catch turns into false.
                if (!isBundle && extras.containsKey("Notification_Id")) {
                    isNotificationExist = if (extras.getString("Notification_Id")!!.trim { it <= ' ' }.isNotEmpty() && extras.getString("Notification_Id")!!.trim { it <= ' ' }.toInt() > 0) {
                        true
                    } else {
                        false
                    }
                }
            }
            if (extras != null && (isBundle || isNotificationExist)) {
                SSPCalreTo().setNinjaNotification(true)
                // Every extra is copied into a JSON object through JSONObject.wrap. Any key whose
                // put throws JSONException is skipped.
                val jsonObject = JSONObject()
                val keys = extras.keySet()
                for (key in keys) {
                    try {
                        jsonObject.put(key, JSONObject.wrap(extras[key]))
                    } catch (e: JSONException) {
                    }
                }
                // The raw bundle string is stored when NinjaFunction does not report it as blank.
                // Otherwise the JSON of all extras is stored, for example {"Notification_Id":"7"}.
                if (!NinjaFunction().isBlankText(extras.getString("bundle")))
                    SSPCalreTo().prefs.edit().putString("NinjaNotificationData", intent.extras!!.getString("bundle").toString()).apply()
                else
                    SSPCalreTo().prefs.edit().putString("NinjaNotificationData", jsonObject.toString()).apply()

            } else {
                SSPCalreTo().setNinjaNotification(false)
            }
        } catch (e: Exception) {
            SSPCalreTo().setNinjaNotification(false)
        }

        // ReferCheck is set before connecting, so the lookup is tried only once per install, even
        // if the connection fails or returns a non-OK code.
        if (!SSPCalreTo().prefs.getBoolean("ReferCheck", false)) {
            SSPCalreTo().prefs.edit().putBoolean("ReferCheck", true).apply()
            referrerClient = InstallReferrerClient.newBuilder(this).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            try {
                                val response: ReferrerDetails? = referrerClient.installReferrer
                                if (response != null) {
                                    installReferrer = response.getInstallReferrer();
                                    if (installReferrer.isNotEmpty()) {
                                        // dropLastWhile removes empty trailing pieces, such as the
                                        // one a trailing "&" would leave.
                                        var referrerArr =
                                            installReferrer.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                                                .toTypedArray()
                                        val params: MutableMap<String, String> =
                                            LinkedHashMap()
                                        // Each piece is split at its first "=". For example,
                                        // "utm_source=app_referral&utm_content=AB12" gives
                                        // {utm_source=app_referral, utm_content=AB12}. A piece
                                        // with no "=" is skipped.
                                        for (i in referrerArr.indices) {
                                            val equalsIndex = referrerArr[i].indexOf("=")
                                            if (equalsIndex < 0) continue
                                            params[referrerArr[i].substring(
                                                0,
                                                equalsIndex
                                            )] =
                                                referrerArr[i].substring(equalsIndex + 1)
                                        }
                                        // ReferCode is saved only when utm_source is exactly
                                        // "app_referral" and utm_content is present. ReferUTM gets
                                        // the whole raw referrer string either way.
                                        if (params["utm_source"] == "app_referral" && params["utm_content"] != null) {
                                            SSPCalreTo().prefs.edit().putString("ReferCode", params["utm_content"]!!).apply()
                                        }
                                        SSPCalreTo().prefs.edit().putString("ReferUTM", installReferrer).apply()
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace();
                            }
                            // The connection is ended on OK and on every other response code, so
                            // no connection stays open.
                            referrerClient.endConnection()
                        }
                        else -> referrerClient.endConnection()
                    }
                }
                override fun onInstallReferrerServiceDisconnected() {}
            })
        }

        //check app open date
        if (SSPCalreTo().prefs.getString("AppOpenDate").isNotEmpty()) {
            // checking app oprn date
            val openDate = SSPCalreTo().prefs.getString("AppOpenDate")
            // A stored date equal to today bumps TodayAppOpen. A different date starts a new day.
            // For example, two opens on the stored day followed by a third gives TodayAppOpen 3.
            // An open on the next day resets it to 1 and adds one to TotalAppOpen, so the total
            // counts days with an open, not single opens.
            if (openDate == NinjaFunction().getTodayDate()) {
                //increase today app opn count here
                SSPCalreTo().prefs.edit().putInt("TodayAppOpen", SSPCalreTo().getTodayAppOpen()+1).apply()
            } else {
                SSPCalreTo().prefs.edit().putString("AppOpenDate", NinjaFunction().getTodayDate()).apply()
                SSPCalreTo().prefs.edit().putInt("TodayAppOpen", 1).apply()
                //addd total app count
                SSPCalreTo().prefs.edit().putInt("TotalAppOpen", SSPCalreTo().getTotalAppOpen()+1).apply()
            }
        } else {
            // On the very first run no date is stored, so this path starts the counters the same
            // way a new day does.
            SSPCalreTo().prefs.edit().putString("AppOpenDate", NinjaFunction().getTodayDate()).apply()
            SSPCalreTo().prefs.edit().putInt("TodayAppOpen", 1).apply()
            //add total app count
            SSPCalreTo().prefs.edit().putInt("TotalAppOpen", SSPCalreTo().getTotalAppOpen()+1).apply()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        window.statusBarColor = getColor(R.color.white)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Navigation happens only in onAnimationEnd. Start, cancel and repeat do nothing.
        binding.splashAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

           override fun onAnimationEnd(animation: Animator) {
              // A missing LogIn flag reads as false and leads to the login screen. finish takes
              // the splash off the back stack in both branches.
              if (!SSPCalreTo().prefs.getBoolean("LogIn", false)) {
                  startActivitySafely(this@Splash,Intent(this@Splash, LogIn::class.java))
               finish()
              } else {
               startActivitySafely(this@Splash,Intent(this@Splash, Home::class.java))
               finish()
            }
          }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            // Logs the call, then starts the activity if an intent is given
            fun startActivitySafely(context: Context, intent: Intent?) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
                if (intent == null) {
                    return
                }
                context.startActivity(intent)
            }
        })
    }
}
