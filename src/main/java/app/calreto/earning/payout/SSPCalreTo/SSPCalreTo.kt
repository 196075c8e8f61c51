package app.calreto.earning.payout.SSPCalreTo

import app.calreto.earning.payout.ApplicationController.ApplicationController

import com.github.rtoshiro.secure.SecureSharedPreferences

/**
 * Every instance opens the same store, since the file name and key are fixed.
 */
class SSPCalreTo {
    // The resource id's number, as text, is used both as file name and as key
    val prefs: SecureSharedPreferences = SecureSharedPreferences(
     ApplicationController.getAppContext(),
        2131951765.toString(), 2131951765.toString());

    /**
     * Setters use apply(), so they return without waiting for the write to finish.
     */
    fun setNinjaNotification(value: Boolean) {
        val editor = prefs.Editor()
        editor.putBoolean("NinjaNotification", value)
        editor.apply()
    }
    fun setWelcomePoints(value: Boolean) {
        val editor = prefs.Editor()
        editor.putBoolean("WelcomePoints", value)
        editor.apply()
    }
    /**
     * The key "FMCToken" must match the one read by fmcToken; renaming only one breaks the pair.
     */
    fun setFmcToken(value: String) {
        val editor = prefs.Editor()
        editor.putString("FMCToken", value)
        editor.apply()
    }

    fun setToken(value: String) {
        val editor = prefs.Editor()
        editor.putString("Token", value)
        editor.apply()
    }

    fun setAllPoints(value: String) {
        val editor = prefs.Editor()
        editor.putString("ALLPoints", value)
        editor.apply()
    }

    fun setLogIn(value: Boolean) {
        val editor = prefs.Editor()
        editor.putBoolean("LogIn", value)
        editor.apply()
    }

    fun getToken(): String {
        return prefs.d("Token")
    }

    val isNinjaNotification: Boolean
        get() = prefs.a("NinjaNotification", false)
    val isWelcomePoints: Boolean
        get() = prefs.a("WelcomePoints", true)

    val allPoints: String
        get() = prefs.d("ALLPoints")

    val userId: String
        get() = prefs.d("UserID")

    val gmail: String
        get() = prefs.d("Gmail")

    val deviceName: String
        get() = prefs.d("DeviceName")

    val deviceVersion: String
        get() = prefs.d("DeviceVersion")

    val adId: String
        get() = prefs.d("AdID")

    val appVersion: String
        get() = prefs.d("AppVersion")

    val fmcToken: String
        get() = prefs.d("FMCToken")

    val referCode: String
        get() = prefs.d("ReferCode")

    fun getTotalAppOpen(): Int {
        return prefs.c("TotalAppOpen")
    }

    fun getTodayAppOpen(): Int {
        return prefs.c("TodayAppOpen")
    }

    val homeData: String
        get() = prefs.d("HomeData")

    /**
     * Writes true under a caller-supplied key. Flags share one namespace with the fixed keys in
     * this class, so a flag named like one of them overwrites it.
     */
    fun markFlag(value: String?) {
        val editor = prefs.Editor()
        editor.putBoolean(value, true)
        editor.apply()
    }

    val ninjaNotificationData: String
        get() = prefs.d("NinjaNotificationData")
    val pointValue: String
        get() = prefs.d("PointValue")

}
