package com.valmenex;

import android.os.Build;
import android.provider.Settings;

import com.valmenex.activity.PlaytimeUrlTrackingWebviewActivity;
import com.valmenex.network.ApiInterface;
import com.safedk.android.internal.partials.AppLovinNetworkBridge;

import org.json.JSONObject;

/**
 * Sends one URL tracking report as soon as it is constructed, and sends nothing later.
 */
public final class WebUrlTracker {
    public final PlaytimeUrlTrackingWebviewActivity activity;
    public final SyncListener cipher;

    /**
     * i is stored under FAST and str under SLOW in the payload.
     */
    public WebUrlTracker(int i, PlaytimeUrlTrackingWebviewActivity playtimeUrlTrackingWebviewActivity, String str) {
        this.activity = playtimeUrlTrackingWebviewActivity;
        this.cipher = new SyncListener();
        try {
            JSONObject jSONObject = new JSONObject();
            // Each key reads through a fresh preferences wrapper, so all values are taken at
            // construction time.
            jSONObject.put("IUYIKO", new AppPreferences(playtimeUrlTrackingWebviewActivity).getString("APP_ID"));
            jSONObject.put("PLOIKU", new AppPreferences(playtimeUrlTrackingWebviewActivity).getString("UUID"));
            jSONObject.put("KJUIOY", new AppPreferences(playtimeUrlTrackingWebviewActivity).getString("GAID"));
            jSONObject.put("GTYHTT", new AppPreferences(playtimeUrlTrackingWebviewActivity).getString("USER_ID"));
            jSONObject.put("SLOW", str);
            jSONObject.put("FAST", i);
            jSONObject.put("234SDF", Build.MODEL);
            jSONObject.put("VGTHYY", Build.BRAND);
            jSONObject.put("NHMJJU", Build.MANUFACTURER);
            jSONObject.put("QWEASD", Build.DEVICE);
            jSONObject.put("XSCDFR", Build.VERSION.RELEASE);
            jSONObject.put("AAZZXXSS", "1.0.8");
            jSONObject.put("VFGDT", new AppPreferences(playtimeUrlTrackingWebviewActivity).getInt("todayOpen"));
            jSONObject.put("LOPIKU", new AppPreferences(playtimeUrlTrackingWebviewActivity).getInt("totalOpen"));
            jSONObject.put("MJNHYU", Settings.Secure.getString(playtimeUrlTrackingWebviewActivity.getContentResolver(), "android_id"));
            jSONObject.put("YUTHJK", NetworkUtils.getDeviceData(playtimeUrlTrackingWebviewActivity));
            // The same random number goes into the payload and into a separate request argument,
            // so the two must stay in step.
            int nextInt = NetworkUtils.randomInt();
            jSONObject.put("RANDOM", nextInt);
            String userId = new AppPreferences(playtimeUrlTrackingWebviewActivity).getString("USER_ID");
            String valueOf = String.valueOf(nextInt);
            // The whole JSON is encrypted and then encoded before upload. The plain JSON is never
            // passed to the request.
            String encrypted = SyncListener.encode(this.cipher.encrypt(jSONObject.toString()));
            AppLovinNetworkBridge.retrofitCall_enqueue(ApiClient.getClient().create(ApiInterface.class).saveWebUrlTracking(userId, valueOf, encrypted), new WebUrlTrackingCallback(this));
            // The activity's tracked URL and time are reset right after enqueuing, without waiting
            // for the callback.
            playtimeUrlTrackingWebviewActivity.trackedUrl = "";
            playtimeUrlTrackingWebviewActivity.trackedTime = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
