/*
 * Exposes methods to JavaScript running in the offer-wall WebView and routes each call back into
 * the hosting activity. Flags, offer state and URLs are written straight into public fields of
 * that activity. Anything that touches the UI is wrapped in a Runnable and posted with
 * runOnUiThread, because JavaScript bridge calls arrive on a background thread. Yes-or-no answers
 * go back to the page as 1 or 0. The click handler is the main path: it debounces the click,
 * records the offer, checks usage access, saves tracking data for the partner app, starts
 * tracking, and then opens the offer according to its type.
 */
package com.valmenex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.webkit.JavascriptInterface;

import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.valmenex.database.PartnerApps;

import java.util.Calendar;

public final class OfferWallJsBridge {
    public final PlaytimeOfferWallActivity activity;

    public OfferWallJsBridge(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void isDetailsScreenOpened(int s) {
        try {
            activity.detailsScreenOpened = s == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void closeDetailsScreen() {
        // Clears only detailsScreenShown. detailsScreenOpened keeps the value the page last set.
        activity.detailsScreenShown = false;
    }

    @JavascriptInterface
    public void showToast(String s) {
        ToastRunnable toastRunnable = new ToastRunnable(this, s);
        activity.runOnUiThread(toastRunnable);
    }

    @JavascriptInterface
    public int isConsentAccepted() {
        String pName = ValmeNex.getInstance().getPName();
        return activity.getSharedPreferences(pName, Context.MODE_PRIVATE).getBoolean("IS_CONSENT_GIVEN", false) ? 1 : 0;
    }

    @JavascriptInterface
    public void showHTML(String s) {
        HtmlLoadRunnable htmlLoad = new HtmlLoadRunnable(this, s);
        activity.runOnUiThread(htmlLoad);
    }

    @JavascriptInterface
    public int isAppInstalled(String s) {
        int is_installed = 0;
        PackageManager pm = activity.getPackageManager();
        try {
            pm.getPackageInfo(s, PackageManager.GET_META_DATA);
            is_installed = 1;
        } catch (PackageManager.NameNotFoundException e) {
            is_installed = 0;
        }
        return is_installed;
    }

    @JavascriptInterface
    public void onReloadOfferwall() {
        ReloadRunnable reloadRunnable = new ReloadRunnable(this);
        activity.runOnUiThread(reloadRunnable);
    }

    @JavascriptInterface
    public void closeOfferWall() {
        try {
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public int isUsagePermissionGiven() {
        return NetworkUtils.isUsagePermissionGranted(activity) ? 1 : 0;
    }

    @JavascriptInterface
    public void onOfferClicked(String title, String type, String externalUrl, String trackingType,
                               String packageName, String eventName, int positionToHide, String offer_id) {
        // Clicks are handled only while the network is available. Any exception anywhere below is
        // printed and swallowed, so the page gets no error, and steps finished before the
        // exception stay in effect.
        try {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                long timeNow = SystemClock.elapsedRealtime();
                // Ignore repeated clicks within one second.
                if (timeNow - PlaytimeOfferWallActivity.lastClickTime < 1000) {
                    return;
                }
                // lastClickTime is static, so the one-second window is shared by all instances.
                // For example, a click at 5000 ms followed by one at 5600 ms is ignored, while one
                // at 6100 ms is accepted.
                PlaytimeOfferWallActivity.lastClickTime = SystemClock.elapsedRealtime();
                // Per-click state is reset first, so values from an earlier offer never carry over
                // when this offer has no package or is not tracked by URL.
                activity.conversionId = 0;
                activity.destinationUrlMatchType = 0;
                activity.destinationUrl = "";
                // The latest offer id is saved before any permission check, so it is kept even
                // when the click stops at the usage-access dialog.
                if (!NetworkUtils.isNullOrEmpty(offer_id)) {
                    SharedPreferences sp = activity.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
                    sp.edit().putString("LATEST_ONGOING_OFFER", offer_id).apply();
                }
                try {
                    // Tracking types 2 and 3 need usage access. Without it the dialog is shown and
                    // the click ends here, and usagePermissionRequested records that the request
                    // came from this path.
                    boolean needAccess = trackingType.equals("2") || trackingType.equals("3");
                    if (!NetworkUtils.isNullOrEmpty(trackingType) && needAccess) {
                        if (!NetworkUtils.isUsagePermissionGranted(activity)) {
                            activity.usagePermissionRequested = true;
                            NetworkUtils.showPermissionDialog(activity, "To track this offer you need to give Usage Access Permission. Kindly go to settings screen and turn on toggle button to allow this permission.");
                            return;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (!NetworkUtils.isNullOrEmpty(packageName)) {
                    // Copies the partner app's conversion id into the activity, and for tracking
                    // type 6 also its destination URL and match type. The record's click time is
                    // then stamped in epoch milliseconds before it is saved.
                    PartnerApps partnerApps = PlaytimeOfferWallActivity.findPartnerApp(activity, packageName);
                    activity.conversionId = partnerApps.conversion_id;
                    partnerApps.click_time = Calendar.getInstance().getTimeInMillis();

                    if ("6".equals(trackingType)) {
                        activity.destinationUrl = partnerApps.destination_url;
                        activity.destinationUrlMatchType = partnerApps.destination_url_match_type;
                    }

                    try {
                        // A positive install payout also needs usage access. For example, "0.50"
                        // parses to 0.5 and shows the dialog if access is missing, while "0" or an
                        // empty value skips the check. A value that cannot be parsed is caught,
                        // and the click continues.
                        Double install_payout = 0.0;
                        if (!NetworkUtils.isNullOrEmpty(partnerApps.install_payout)) {
                            install_payout = Double.parseDouble(partnerApps.install_payout);
                            if (install_payout > 0) {
                                if (!NetworkUtils.isUsagePermissionGranted(activity)) {
                                    activity.usagePermissionRequested = true;
                                    NetworkUtils.showPermissionDialog(activity, "To track this offer you need to give Usage Access Permission. Kindly go to settings screen and turn on toggle button to allow this permission.");
                                    return;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The record, which now carries the click time, is saved through the tracker's
                    // database in a background task.
                    OfferTracker tracker = new OfferTracker(activity);
                    new PartnerAppsSyncTask(tracker.database).execute(partnerApps);
                    // Offer types 2 and 3 store an ongoing-offer count of 1 and start the
                    // foreground service. Types 5 and 6 start nothing here. Every other type
                    // schedules tracking through NetworkUtils.
                    if (partnerApps.offer_type_id.equals("2") || partnerApps.offer_type_id.equals("3")) {
                        SharedPreferences sp = activity.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
                        sp.edit().putInt("ONGOING_OFFER_COUNT", 1).apply();
                        ForegroundServiceController.startService(activity);
                    } else if (!partnerApps.offer_type_id.equals("5") && !partnerApps.offer_type_id.equals("6")) {
                        NetworkUtils.scheduleOfferTracking(activity);
                    }
                }
                // prepareOfferLaunch runs for every offer type, and the type then decides how
                // externalUrl is opened. Types that touch the WebView or other views are posted to
                // the UI thread, while types 5 and 6 call NetworkUtils directly on this thread. An
                // unknown type does nothing after the preparation step.
                if (type != null && !type.isEmpty()) {
                    activity.prepareOfferLaunch();
                    switch (type) {
                        case "1": {
                            activity.runOnUiThread(new OpenOfferTrackingRunnable(this, externalUrl));
                            break;
                        }
                        case "4": {
                            activity.runOnUiThread(new OpenOfferTimerRunnable(this, externalUrl, eventName));
                            break;
                        }
                        case "2": {
                            activity.runOnUiThread(new OpenOfferUrlRunnable(this, externalUrl));
                            break;
                        }
                        case "3": {
                            activity.runOnUiThread(new OpenOfferPageRunnable(this, externalUrl));
                            break;
                        }
                        case "5": {
                            // offerAppLaunched is set before the app named by eventName is opened,
                            // and the SDK timer starts after it.
                            activity.offerAppLaunched = true;
                            NetworkUtils.openApp(activity, eventName);
                            ValmeNex.getInstance().setTimer();
                            break;
                        }
                        case "7":
                        case "9": {
                            activity.detailsScreenShown = false;
                            // Types 7 and 9 clear the details flag. They use the tracking variant
                            // only for tracking type 6, which is the case where the destination
                            // URL was stored above.
                            if (trackingType != null && trackingType.equals("6")) {
                                activity.runOnUiThread(new OpenUrlTrackingRunnable(this, externalUrl));
                            } else {
                                activity.runOnUiThread(new LoadUrlRunnable(this, externalUrl));
                            }
                            break;
                        }
                        case "6": {
                            NetworkUtils.launchApp(activity, eventName);
                            // The CLICK_TIME placeholder is replaced with the current epoch
                            // milliseconds, so a URL ending in t=CLICK_TIME ends in t= followed by
                            // that number when it is called.
                            String eventUrl = externalUrl.replace("CLICK_TIME", String.valueOf(Calendar.getInstance().getTimeInMillis()));
                            new UrlCaller(eventUrl);
                            break;
                        }
                        case "8": {
                            activity.detailsScreenShown = false;
                            // Type 8 also passes the offer title and the list position that the
                            // page wants hidden.
                            activity.runOnUiThread(new ShowOfferWithPermissionRunnable(this, externalUrl, title, positionToHide));
                            break;
                        }
                        default:
                            break;
                    }
                }
            } else {
                // Without a network nothing is recorded and no click time is stored, so an
                // immediate retry is accepted.
                NetworkUtils.showMessage(activity, "No internet connection");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void startForegroundServiceAndWorkManager() {
        try {
            // Runs only when online. An OfferTracker is created and not kept before the foreground
            // sync task starts. A failure in the task is caught by the inner block, apart from
            // failures in the network check.
            if (NetworkUtils.isNetworkAvailable(activity)) {
                new OfferTracker(activity);
                try {
                    ForegroundSyncTask exc = new ForegroundSyncTask(activity);
                    exc.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception excep) {
            excep.printStackTrace();
        }
    }

    @JavascriptInterface
    public void stopForegroundService() {

        try {
            // The service is stopped before the SDK timer, so if stopping the service throws, the
            // timer keeps running.
            ForegroundServiceController.stopService(activity);
            ValmeNex.getInstance().stopTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void stopForegroundServiceAndWorkManager() {
        try {
            ForegroundServiceController.stopServiceAndWork(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void syncData() {
        try {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                syncData();
            }
        } catch (Exception excep) {
            excep.printStackTrace();
        }
    }
}
