package com.valmenex

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils

/**
 * Animator update listener applying the animated value to [target]; [mode]
 * selects how.
 */
class AnimatorUpdateDispatcher(
    val target: View,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * mode fixes the type target must have. A mismatched mode throws ClassCastException on the
     * first frame.
     */
    override fun onAnimationUpdate(anim: ValueAnimator) {
        when (mode) {
            // TextView text from the animated value
            0 -> (target as TextView).text = anim.animatedValue.toString()
            1 -> com.applovin.exoplayer2.ui.d.b(target as com.applovin.exoplayer2.ui.d, anim)
            // ClippableRoundedCornerLayout corner radius
            2 -> {
                val corner = target as ClippableRoundedCornerLayout
                // animatedValue must be a Float, so this needs a float animator. The view's
                // current bounds are passed along with it.
                val v = anim.animatedValue as Float
                corner.a(corner.left, corner.top, corner.right, corner.bottom, v)
            }
            // DrawerLayout scrim color
            else -> {
                val drawer = target as DrawerLayout
                // This uses animatedFraction, which runs 0 to 1, not animatedValue, so any
                // animator type works here. The interpolated alpha replaces the base colour's
                // alpha.
                val t = anim.animatedFraction
                drawer.setScrimColor(
                    ColorUtils.setAlphaComponent(
                        -1728053248,
                        AnimationUtils.b(t, DrawerLayoutUtils.a, 0)
                    )
                )
            }
        }
    }
}
