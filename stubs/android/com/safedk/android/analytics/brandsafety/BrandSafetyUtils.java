// Stand-in for SafeDK's ad-click detection hook woven in before startActivity: there is no SafeDK here, so it
// does nothing.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public final class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdkPackage) {
    }
}
