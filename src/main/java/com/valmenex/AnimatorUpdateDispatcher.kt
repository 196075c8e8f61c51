package com.valmenex

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

/**
 * Animator update listener applying the animated value to [target]; [mode]
 * selects how.
 */
class AnimatorUpdateDispatcher(
    val target: View,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Mode 0 needs a TextView target, or it throws ClassCastException on the first frame. Any
     * other mode does nothing.
     */
    override fun onAnimationUpdate(anim: ValueAnimator) {
        when (mode) {
            // TextView text from the animated value
            0 -> (target as TextView).text = anim.animatedValue.toString()
        }
    }
}
