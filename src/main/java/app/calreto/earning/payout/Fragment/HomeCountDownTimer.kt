/*
 * Runs a countdown whose one-second ticks do nothing and which, when it ends, sets
 * HomeFragment.timerFinished for onResume to read.
 */
package app.calreto.earning.payout.Fragment

import android.os.CountDownTimer

class HomeCountDownTimer internal constructor(millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        HomeFragment.timerFinished = true
    }
}
