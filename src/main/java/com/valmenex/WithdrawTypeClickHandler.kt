/*
 * Handles the withdraw-type screen's two taps. Action 0 opens WithdrawHistoryActivity with fixed
 * string extras after a network check, and every other action backs out.
 */
package com.valmenex

import android.content.Intent
import android.view.View

import app.calreto.earning.payout.Activity.WithdrawHistoryActivity
import app.calreto.earning.payout.Activity.WithdrawType
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction

/**
 * Action 0 opens the redeem history (type "17"), or the no-internet dialog when offline. Any
 * other action goes back.
 */
class WithdrawTypeClickHandler(
    private val activity: WithdrawType,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The early return stops the offline path from also starting the history screen.
                if (!NinjaFunction.isNetworkConnected(activity)) {
                    NinjaDialog(activity).showSimpleDialog()
                    return
                }
                // History_Type and Activity_Name are sent as strings; "17" goes as text, not as a
                // number.
                activity.startActivity(
                    Intent(activity, WithdrawHistoryActivity::class.java)
                        .putExtra("History_Type", "17")
                        .putExtra("Activity_Name", "Redeem History")
                )
            }
            else -> activity.onBackPressed()
        }
    }
}
