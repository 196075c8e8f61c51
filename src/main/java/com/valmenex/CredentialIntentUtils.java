/*
 * Static helpers around platform calls. Three read a credential request Parcelable from an Intent
 * extra under a fixed key, typed by the given class. One builds PackageInfoFlags with no flags
 * set, and one applies the "weather" usage to an ICU number formatter.
 */
package com.valmenex;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.number.NumberFormatterSettings;
import android.icu.number.UnlocalizedNumberFormatter;

public abstract class CredentialIntentUtils {

    /**
     * Returns null when the Intent has no extra under this key, as getParcelableExtra does.
     */
    public static Object getGetCredentialRequest(Intent intent, Class clazz){
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_REQUEST",
                clazz);
    }
    public static Object getBeginGetCredentialRequest(Intent intent,Class clazz){
        return intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_REQUEST",
                clazz);
    }
    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags(){
        return PackageManager.PackageInfoFlags.of(0);
    }
 public static Object getCreateCredentialRequest(Intent intent, Class clazz){
    return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_REQUEST",
            clazz);
 }

 public static NumberFormatterSettings weatherUsageSettings(UnlocalizedNumberFormatter numberFormatter){
        return numberFormatter.usage("weather");
 }

}
