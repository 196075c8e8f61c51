// Stand-in for SafeDK's instrumentation hook at Application.onCreate: there is no SafeDK here, so it does nothing.
package com.safedk.android.internal;

import android.content.Context;

public final class DexBridge {
    public static void appClassOnCreateBefore(Context application) {
    }
}
