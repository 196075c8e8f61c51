/*
 * Runnable that stores a started TimerThread in the ValmeNex timer field only while that field is
 * still null.
 */
package com.valmenex;

public final class TimerStarter implements Runnable {
    public final ValmeNex ads;

    public TimerStarter(ValmeNex valmeNex) {
        this.ads = valmeNex;
    }

    public final void run() {
        if (this.ads.timer == null) {
            this.ads.timer = new TimerThread(this).start();
        }
    }
}
