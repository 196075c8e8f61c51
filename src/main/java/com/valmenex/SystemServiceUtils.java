/*
 * Static wrappers over View, AudioManager, PackageManager, NotificationChannel and
 * DateTimeFormatter APIs, each making one call or construction.
 */
package com.valmenex;

import android.app.NotificationChannel;
import android.content.pm.ChangedPackages;
import android.content.pm.PackageManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.view.View;

import java.time.format.DateTimeFormatter;

public abstract class SystemServiceUtils {
    public static void setViewImportantForAutofill(int mode, View view) {
        view.setImportantForAutofill(mode);
    }

    public static void setViewNextClusterForwardId(int id, View view) {
        view.setNextClusterForwardId(id);
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest focusRequest) {
        audioManager.abandonAudioFocusRequest(focusRequest);
    }

    public static ChangedPackages queryChangedPackages(PackageManager packageManager) {
        // Sequence number 0 asks for all package changes recorded since boot; the result can be
        // null when there are none.
        return packageManager.getChangedPackages(0);
    }

    public static AudioFocusRequest.Builder createFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static NotificationChannel createSyncChannel() {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW; createDefaultChannel below uses 4,
        // which is IMPORTANCE_HIGH.
        return new NotificationChannel("sync_channel_id", "Sync Data", 2);
    }

    public static AudioFocusRequest.Builder copyFocusRequestBuilder(AudioFocusRequest focusRequest) {
        // Starts a builder from an existing request's settings, so single fields can be changed
        // before build.
        return new AudioFocusRequest.Builder(focusRequest);
    }

    public static DateTimeFormatter createIsoDateFormatter() {
        // ZZZZZ prints the offset with a colon, such as +05:30, or Z for a zero offset; SSS always
        // prints three digits of milliseconds.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
    }

    public static NotificationChannel createDefaultChannel(String name) {
        return new NotificationChannel("playtime_default", name, 4);
    }

    // Intentionally empty.
    public static void noOp() {}
}
