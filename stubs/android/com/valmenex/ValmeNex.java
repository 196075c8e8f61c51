// Stand-in for the offer-wall SDK that ships in this package (its classes are not in the tree; the files
// excluded in app/pom.xml are fragments of it). There is no offer server: init succeeds for any app id, and
// the wall and an offer's details are a plain screen of its own (activity.PlaytimeOfferWallActivity).
package com.valmenex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.valmenex.listeners.OfferWallInitListener;

public final class ValmeNex {
    private static final ValmeNex instance = new ValmeNex();
    private String userId;
    private boolean initialising;
    private boolean initialised;

    public static ValmeNex getInstance() {
        return instance;
    }

    public void init(Context context, String appId, String userId, OfferWallInitListener listener) {
        if (initialising) {
            listener.onAlreadyInitializing();
            return;
        }
        initialising = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            initialising = false;
            if (appId == null || appId.isEmpty()) {
                listener.onInitFailed("app id is empty");
                return;
            }
            this.userId = userId;
            initialised = true;
            listener.onInitSuccess();
        });
    }

    public boolean isInitialized() {
        return initialised;
    }

    public void open(Activity activity) {
        activity.startActivity(new Intent(activity, PlaytimeOfferWallActivity.class).putExtra("userId", userId));
    }

    public void openDetailsScreen(Activity activity, String offerId) {
        activity.startActivity(new Intent(activity, PlaytimeOfferWallActivity.class).putExtra("userId", userId)
                .putExtra("offerId", offerId));
    }

    public void destroy() {
        initialised = false;
        userId = null;
    }
}
