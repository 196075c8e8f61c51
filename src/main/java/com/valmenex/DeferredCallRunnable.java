/*
 * Wraps a target, a message object and a long timestamp so that one static call on the target can
 * run later as a Runnable, with mode choosing which call.
 */
package com.valmenex;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class DeferredCallRunnable implements Runnable {
    public final Object message;
    public final long timestamp;
    public final Object target;
    public final int mode;

    /**
     * Fixes mode at 2, which run handles in its default branch by passing the message and
     * timestamp to a_2.j.
     */
    public DeferredCallRunnable(com.applovin.exoplayer2.m.n.a_2 target, Object message, long timestamp) {
        this.mode = 2;
        this.target = target;
        this.message = message;
        this.timestamp = timestamp;
    }

    public DeferredCallRunnable(CrashlyticsCore crashlyticsCore, long timestamp, String message, int mode) {
        this.mode = mode;
        this.target = crashlyticsCore;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Modes 0 and 1 cast target to CrashlyticsCore and message to String; every other mode
        // casts target to a_2 and passes message uncast.
        switch (this.mode) {
            case 0:
                CrashlyticsCore.k((CrashlyticsCore) this.target, this.timestamp, (String) this.message);
                return;
            case 1:
                CrashlyticsCore.a((CrashlyticsCore) this.target, this.timestamp, (String) this.message);
                return;
            default:
                com.applovin.exoplayer2.m.n.a_2.j((com.applovin.exoplayer2.m.n.a_2) this.target, this.message, this.timestamp);
                return;
        }
    }
}
