/*
 * Retrofit callback for a sync request. A failure clears the IS_SYNC_IN_PROGRESS preference, and a
 * response is handed to SyncResponseRunnable on a new background HandlerThread.
 */
package com.valmenex;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SyncCallback implements Callback {
    public final Context context;
    public final SyncListener syncListener;
    public final SyncHelper syncHelper;

    public SyncCallback(SyncHelper syncHelper, Context context, SyncListener syncListener) {
        this.syncHelper = syncHelper;
        this.context = context;
        this.syncListener = syncListener;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // A cancelled call leaves IS_SYNC_IN_PROGRESS as it was; only other failures set it to
        // false.
        if (!call.isCanceled()) {
            new PreferenceStore(this.context).setBoolean("IS_SYNC_IN_PROGRESS", false);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        StringBuilder sb = new StringBuilder();
        sb.append("MyDataT");
        // The thread name is MyDataT followed by the stored APP_ID, or the empty default when none
        // is stored; mode 0 is Context.MODE_PRIVATE.
        sb.append(this.context.getSharedPreferences(ValmeNex.getInstance().getPName(), 0).getString("APP_ID", ""));
        HandlerThread handlerThread = new HandlerThread(sb.toString());
        handlerThread.start();
        // A delay of 0 runs the runnable as soon as the new looper picks it up. The thread is
        // passed along with the response, and a fresh thread is started for every response.
        new Handler(handlerThread.getLooper()).postDelayed(new SyncResponseRunnable(this, response, handlerThread), 0);
    }
}
