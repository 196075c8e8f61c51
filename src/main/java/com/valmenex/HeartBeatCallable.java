/*
 * Callable bound to one DefaultHeartBeatController. call() returns what
 * DefaultHeartBeatController.b returns for kind 0, and what DefaultHeartBeatController.a returns
 * for any other kind.
 */
package com.valmenex;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

public final class HeartBeatCallable implements Callable {
    public final int kind;
    public final DefaultHeartBeatController controller;

    public HeartBeatCallable(DefaultHeartBeatController defaultHeartBeatController, int i) {
        this.kind = i;
        this.controller = defaultHeartBeatController;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Any kind other than 0, negatives included, takes the default branch.
        switch (this.kind) {
            case 0:
                return DefaultHeartBeatController.b(this.controller);
            default:
                return DefaultHeartBeatController.a(this.controller);
        }
    }
}
