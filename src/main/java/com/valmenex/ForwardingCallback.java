/*
 * Adapts one stored delegate to two callback interfaces. As a Transformer it hands each
 * SessionEvent to EventGDTLogger.a, and as an ActivityResultCallback it hands each result List to
 * MediaFilePicker.a.
 */
package com.valmenex;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.datatransport.Transformer;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.pubscale.sdkone.offerwall.utils.images.MediaFilePicker;

import java.util.List;

public final class ForwardingCallback implements Transformer, ActivityResultCallback {
    /**
     * Must be an EventGDTLogger when used as a Transformer and a MediaFilePicker when used as an
     * ActivityResultCallback; otherwise the cast in that method throws ClassCastException.
     */
    public final Object delegate;

    public ForwardingCallback(Object delegate) {
        this.delegate = delegate;
    }

    @Override // com.google.android.datatransport.Transformer
    public final Object apply(Object obj) {
        return EventGDTLogger.a((EventGDTLogger) this.delegate, (SessionEvent) obj);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        MediaFilePicker.a((MediaFilePicker) this.delegate, (List) obj);
    }
}
