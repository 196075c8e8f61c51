/*
 * Registers as both the success and the failure listener of a Task and forwards to
 * RemoteConfigManager. A failure passes the exception to RemoteConfigManager.b, and a success
 * passes the result, cast to Boolean, to RemoteConfigManager.a.
 */
package com.valmenex;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigCallback implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager manager;

    public RemoteConfigCallback(RemoteConfigManager remoteConfigManager) {
        this.manager = remoteConfigManager;
    }

    @Override
    public final void onFailure(Exception exc) {
        RemoteConfigManager.b(this.manager, exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        // A non-Boolean result throws ClassCastException here; a null result is passed on as null.
        RemoteConfigManager.a(this.manager, (Boolean) obj);
    }
}
