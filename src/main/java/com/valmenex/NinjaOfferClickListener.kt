/*
 * Routes the two taps of the offers screen. Action 0 backs out of NinjaOffer, and every other
 * action checks the network before opening PointsHistoryActivity with fixed string extras.
 */
package com.valmenex

import android.content.Intent
import android.view.View

import app.calreto.earning.payout.Activity.NinjaOffer
import app.calreto.earning.payout.Activity.PointsHistoryActivity
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction

/**
 * Action 0 goes back; any other action is the underlined link, which opens the points history
 * (the offers' rewards are credited there), as the links of the giveaway and scratch-card screens
 * open theirs.
 */
class NinjaOfferClickListener(
    private val activity: NinjaOffer,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // onBackPressed runs NinjaOffer's own back handling, so the activity decides
                // whether it finishes.
                activity.onBackPressed()
            }
            else -> {
                // Offline, the no-internet dialog is shown instead and no activity starts.
                if (NinjaFunction().isNetworkConnected(activity)) {
                    activity.startActivity(
                        Intent(activity, PointsHistoryActivity::class.java)
                            .putExtra("History_Type", "0")
                            .putExtra("Activity_Name", "Point History")
                    )
                } else NinjaDialog(activity).showSimpleDialog()
            }
        }
    }
}
