/*
 * Wraps one SecureSharedPreferences store behind typed getters and setters. Each setter opens a
 * new Editor, writes one key and applies it, and each getter reads that key straight from the
 * store. Callers create a new instance for each use, as the ad listeners do with
 * SSPCalreTo().setAllPoints, and each instance opens its own SecureSharedPreferences on the same
 * store. prefs is exposed for keys that have no method here.
 */
package app.calreto.earning.payout.SSPCalreTo;

import android.content.Intent;
import android.net.Uri;

import app.calreto.earning.payout.ApplicationController.ApplicationController;

import com.github.rtoshiro.secure.SecureSharedPreferences;

/**
 * Every instance opens the same store, since the file name and key are fixed.
 * Written in Java so that callers reach each value both as a property and through its getter.
 */
public class SSPCalreTo {
    // The resource id's number, as text, is used both as file name and as key
    private final SecureSharedPreferences prefs = new SecureSharedPreferences(
            ApplicationController.getAppContext(),
            String.valueOf(2131951765), String.valueOf(2131951765));

    public SecureSharedPreferences getPrefs() { return prefs; }

    /**
     * Setters use apply(), so they return without waiting for the write to finish.
     */
    public void setNinjaNotification(boolean value) {
        SecureSharedPreferences.Editor editor = prefs.new Editor();
        editor.putBoolean("NinjaNotification", value);
        editor.apply();
    }
    public void setWelcomePoints(boolean value) {
        SecureSharedPreferences.Editor editor = prefs.new Editor();
        editor.putBoolean("WelcomePoints", value);
        editor.apply();
    }
    /**
     * The key "FMCToken" must match the one read by fmcToken; renaming only one breaks the pair.
     */
    public void setFmcToken(String value) {
        SecureSharedPreferences.Editor editor = prefs.new Editor();
        editor.putString("FMCToken", value);
        editor.apply();
    }

    public void setToken(String value) {
        SecureSharedPreferences.Editor editor = prefs.new Editor();
        editor.putString("Token", value);
        editor.apply();
    }

    /**
     * ALLPoints is written here and read by getAllPoints; Kotlin's allPoints property maps to this
     * pair, so both ad listeners write the same key.
     */
    public void setAllPoints(String value) {
        SecureSharedPreferences.Editor editor = prefs.new Editor();
        editor.putString("ALLPoints", value);
        editor.apply();
    }

    public void setLogIn(boolean value) {
        SecureSharedPreferences.Editor editor = prefs.new Editor();
        editor.putBoolean("LogIn", value);
        editor.apply();
    }

    public String getToken() {
        return prefs.getString("Token");
    }

    /**
     * Until they are written, NinjaNotification reads false and WelcomePoints reads true.
     */
    public boolean isNinjaNotification() { return prefs.getBoolean("NinjaNotification", false); }
    public boolean isWelcomePoints() { return prefs.getBoolean("WelcomePoints", true); }

    public String getAllPoints() { return prefs.getString("ALLPoints"); }

    /**
     * Nothing in this class writes UserID, Gmail, the device keys, AdID, AppVersion or ReferCode;
     * a writer must go through prefs with exactly these key strings.
     */
    public String getUserId() { return prefs.getString("UserID"); }

    public String getGmail() { return prefs.getString("Gmail"); }

    public String getDeviceName() { return prefs.getString("DeviceName"); }

    public String getDeviceVersion() { return prefs.getString("DeviceVersion"); }

    public String getAdId() { return prefs.getString("AdID"); }

    public String getAppVersion() { return prefs.getString("AppVersion"); }

    public String getFmcToken() { return prefs.getString("FMCToken"); }

    public String getReferCode() { return prefs.getString("ReferCode"); }

    /**
     * The int getters pass no default, so what an unwritten count returns is decided by
     * SecureSharedPreferences.
     */
    public int getTotalAppOpen() {
        return prefs.getInt("TotalAppOpen");
    }

    public int getTodayAppOpen() {
        return prefs.getInt("TodayAppOpen");
    }

    /**
     * HomeData holds the home reply as one JSON string; setHomeData replaces it whole, with no
     * merge of old and new.
     */
    public String getHomeData() { return prefs.getString("HomeData"); }

    public void setHomeData(String value) {
        SecureSharedPreferences.Editor editor = prefs.new Editor();
        editor.putString("HomeData", value);
        editor.apply();
    }

    /**
     * Writes true under a caller-supplied key. Flags share one namespace with the fixed keys in
     * this class, so a flag named like one of them overwrites it.
     */
    public void markFlag(String value) {
        SecureSharedPreferences.Editor editor = prefs.new Editor();
        // Only true is ever written this way, and nothing here resets a marked flag. Reading one
        // back means calling prefs.getBoolean with a default, as PaymentDoneAdListener does for
        // isRateus.
        editor.putBoolean(value, true);
        editor.apply();
    }

    public String getNinjaNotificationData() { return prefs.getString("NinjaNotificationData"); }
    /**
     * Like the keys above, PointValue and NinjaNotificationData have no setter in this class.
     */
    public String getPointValue() { return prefs.getString("PointValue"); }

    /**
     * Opens the given link (the update sheet passes the app's new-version URL) in whatever app
     * handles it, as a new task since the application context starts it.
     */
    public void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ApplicationController.getAppContext().startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app being able to open the link, is only printed; the caller
            // gets no result to react to.
            e.printStackTrace();
        }
    }

}
