/*
 * Handles scratch card screen clicks by action. Action 0 goes back. Action 1 opens
 * PointsHistoryActivity with history type "20" when online and shows the simple dialog otherwise.
 * Action 2 shows the how-to-scratch dialog, and any other value dismisses the activity's dialog.
 */
package com.valmenex

import android.content.Context
import android.content.Intent
import android.view.View

import app.calreto.earning.payout.Activity.PointsHistoryActivity
import app.calreto.earning.payout.Activity.ScartchCardActivity
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

class ScratchCardClickListener(
    private val activity: ScartchCardActivity,
    private val action: Int
) : View.OnClickListener { override fun onClick(view: View?) { when (action) {  0 -> {

        activity.onBackPressed()} 1 -> {


        if (NinjaFunction().isNetworkConnected(activity)) {
            startActivityWithBrandSafety(
                activity,
                Intent(activity, PointsHistoryActivity::class.java)
                    .putExtra("History_Type", "20")
                    .putExtra("Activity_Name", "Scartch Card History")
            )
        } else NinjaDialog(activity).showSimpleDialog() } 2 -> activity.dialoghowtoscrtach() else -> {
        // activity.dialog must be set when this click arrives; a null dialog throws here.
        activity.dialog!!.dismiss()
    } } }

    companion object {
        // Logs the call and reports the intent to SafeDK before starting it
        @JvmStatic
        fun startActivityWithBrandSafety(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns after logging. Otherwise the intent is reported to
            // BrandSafetyUtils with the applovin tag before the activity is started.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "com.applovin")
            context.startActivity(intent)
        }
    }
}
