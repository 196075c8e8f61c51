/*
 * Runnable bound to one Room AutoCloser that branches on kind when run: kind 0 calls AutoCloser.a,
 * and every other value calls AutoCloser.b, both with the stored closer.
 */
package com.valmenex;

import androidx.room.AutoCloser;

public final class AutoCloserTask implements Runnable {
    public final AutoCloser closer;
    public final int kind;

    public AutoCloserTask(AutoCloser autoCloser, int i) {
        this.kind = i;
        this.closer = autoCloser;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AutoCloser.a(this.closer);
                return;
            default:
                AutoCloser.b(this.closer);
                return;
        }
    }
}
