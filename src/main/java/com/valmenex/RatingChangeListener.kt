/*
 * Keeps the latest star rating in a shared IntRef, truncated to an int (3.5 becomes 3), and
 * restyles the rate button: four stars or more give login_btn_bg, fewer give sellbtn.
 */
package com.valmenex

class RatingChangeListener(
    val rating: kotlin.jvm.internal.Ref.IntRef,
    val rateUsButton: kotlin.jvm.internal.Ref.ObjectRef<android.widget.Button>
) : android.widget.RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: android.widget.RatingBar?, nrating: Float, fromUser: Boolean) {
        rating.element = nrating.toInt()
        if (nrating >= 4) {
            rateUsButton.element!!.setBackgroundResource(app.calreto.earning.payout.R.drawable.login_btn_bg)
        } else {
            rateUsButton.element!!.setBackgroundResource(app.calreto.earning.payout.R.drawable.sellbtn)
        }
    }
}
