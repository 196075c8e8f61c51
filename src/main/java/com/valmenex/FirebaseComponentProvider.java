/*
 * Defers the creation of a Firebase-related object until get is called, and the constructor that
 * is used decides which static factory runs. Both modes share the Context. source holds a
 * FirebaseApp for kind 0 and a String for kind 1, and get casts it to match.
 */
package com.valmenex;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class FirebaseComponentProvider implements Provider {
    public final int kind;

    public final Context context;
    public final Object source;

    public FirebaseComponentProvider(final FirebaseApp source, final Context arg) {
        this.kind = 0;
        this.source = source;
        context = arg;
    }


    /**
     * Sets kind 1 and stores a String source. get later passes that string to
     * DefaultHeartBeatController.c.
     */
    public FirebaseComponentProvider(Context context, String source) {
        this.kind = 1;
        this.context = context;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Each call to get runs the factory again, because nothing is cached. Any kind other than
        // 0 takes the default branch.
        final int i = this.kind;
        final Context arg = this.context;
        final Object source = this.source;
        switch (i) {
            case 0:
                return FirebaseApp.b((FirebaseApp) source, arg);
            default:
                return DefaultHeartBeatController.c(arg, (String) source);
        }
    }
}
