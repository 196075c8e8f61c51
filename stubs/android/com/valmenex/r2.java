// Stand-in for the AdJump offer wall SDK's initialisation task, which the shrinker moved into this package as
// r2 (mode 0: initialise, then tell the listener). There is no offer server to register with: it marks the
// AdJump initialised and calls the listener on the main thread, after the caller's own code there has run.
package com.valmenex;

import android.os.Handler;
import android.os.Looper;

import io.adjump.offerwall.AdJump;

public final class r2 implements Runnable {
    private final AdJump adJump;
    private final AdJump.InitialisationListener listener;

    public r2(AdJump adJump, AdJump.InitialisationListener listener, int mode) {
        this.adJump = adJump;
        this.listener = listener;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            adJump.g = true;
            listener.a();
        });
    }
}
