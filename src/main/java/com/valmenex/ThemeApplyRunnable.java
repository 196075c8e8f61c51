/*
 * Defers a static AppCompatDelegate call on a Context so that it can be posted to another thread
 * or handler. Mode 0 calls b, and any other mode calls a.
 */
package com.valmenex;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeApplyRunnable implements Runnable {
    public final int mode;
    public final Context context;

    public ThemeApplyRunnable(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }


    @Override
    public final void run() {
        int i = mode;
        Context context = this.context;
        switch (i) {
            case 0:
                AppCompatDelegate.b(context);
                break;
            default:
                AppCompatDelegate.a(context);
                break;
        }
    }
}
