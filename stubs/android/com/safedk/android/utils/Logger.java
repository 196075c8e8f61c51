// Stand-in for SafeDK's instrumentation logger (calls the SafeDK build plugin wove into the app): it logs.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
