/*
 * Holds a target, a name, and a start and end time so that a static call on the target runs later;
 * mode 0 picks the b.g.a_2 call and any other mode picks the m.n.a_2 call.
 */
package com.valmenex;

public final class DeferredLogRunnable implements Runnable {
    public final long endTime;
    public final String name;
    public final long startTime;
    public final Object target;
    public final int mode;

    public DeferredLogRunnable(Object target, String name, long startTime, long endTime, int mode) {
        this.mode = mode;
        this.target = target;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The target must be the class that matches mode, or the cast in the chosen branch throws
        // ClassCastException.
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                com.applovin.exoplayer2.b.g.a_2.e((com.applovin.exoplayer2.b.g.a_2) target, this.name, this.startTime, this.endTime);
                return;
            default:
                com.applovin.exoplayer2.m.n.a_2.b((com.applovin.exoplayer2.m.n.a_2) target, this.name, this.startTime, this.endTime);
                return;
        }
    }
}
