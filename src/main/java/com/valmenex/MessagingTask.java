/*
 * Runnable bound to one FirebaseMessaging instance: kind 0 calls FirebaseMessaging.d, and every
 * other kind calls FirebaseMessaging.i, each with the stored instance.
 */
package com.valmenex;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingTask implements Runnable {
    public final FirebaseMessaging messaging;
    /**
     * Fixed at construction, so one instance always takes the same branch.
     */
    public final int kind;

    public MessagingTask(FirebaseMessaging firebaseMessaging, int i) {
        this.kind = i;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FirebaseMessaging.d(this.messaging);
                return;
            default:
                FirebaseMessaging.i(this.messaging);
                return;
        }
    }
}
