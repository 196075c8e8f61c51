/*
 * Runnable that, when run, calls finish() on the activity held by the ActivityHost given at
 * construction.
 */
package com.valmenex;

public final class ActivityFinisher implements Runnable {
    public final ActivityHost host;

    public ActivityFinisher(ActivityHost activityHost) {
        this.host = activityHost;
    }

    @Override
    public final void run() {
        this.host.activity.finish();
    }
}
