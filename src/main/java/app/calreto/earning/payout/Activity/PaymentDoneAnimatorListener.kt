/*
 * Listens to an animation and, when it ends, makes the given message view and button visible, so
 * that the text and its action appear only after the animation has played. Start, cancel and
 * repeat events do nothing.
 */
package app.calreto.earning.payout.Activity

import android.animation.Animator
import android.view.View
import android.widget.Button
import android.widget.TextView

class PaymentDoneAnimatorListener(private val message: TextView, private val button: Button) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        message.visibility = View.VISIBLE
        button.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
