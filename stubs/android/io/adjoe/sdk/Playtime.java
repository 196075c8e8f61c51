// Stand-in for the adjoe Playtime SDK (io.adjoe:adjoe-sdk-android), which no registry here serves. There is
// no adjoe server: init succeeds for any key, user events are logged, and the catalog is a plain screen of
// its own (internal.AdjoeActivity) that tells the catalog listener when it opens and closes.
package io.adjoe.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.adjoe.sdk.internal.AdjoeActivity;

public final class Playtime {
    private static String userId;
    private static boolean initialised;

    public static void init(Context context, String apiKey, PlaytimeOptions options, PlaytimeInitialisationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (apiKey == null || apiKey.isEmpty()) {
                listener.onInitialisationError(new PlaytimeException("no api key"));
                return;
            }
            userId = options.userId;
            initialised = true;
            listener.onInitialisationFinished();
        });
    }

    public static void setCatalogListener(PlaytimeCatalogListener listener) {
        AdjoeActivity.catalogListener = listener;
    }

    public static Intent getCatalogIntent(Context context, PlaytimeParams params) throws PlaytimeNotInitializedException {
        if (!initialised) throw new PlaytimeNotInitializedException();
        return new Intent(context, AdjoeActivity.class).putExtra("userId", userId);
    }

    public static void sendUserEvent(Context context, int event, Object extra, PlaytimeParams params) throws PlaytimeNotInitializedException {
        if (!initialised) throw new PlaytimeNotInitializedException();
        Log.i("Playtime", "user event " + event + " of " + userId + " " + params);
    }
}
