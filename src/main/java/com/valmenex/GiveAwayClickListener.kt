/*
 * Handles the give-away screen's clicks, with the action fixed at construction. Redeeming reads
 * the code field and adds the code, user id, ad id and a random id to the repository's request
 * JSON. It then posts that JSON through CommonUtils.postJson with an APIRepositryCall as the
 * callback. History opens PointsHistoryActivity with history type "19" through
 * startActivityWithBrandSafety. Both network paths show the simple dialog when offline.
 */
package com.valmenex

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.Toast

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.APIRepositry.APIRepositryCall
import app.calreto.earning.payout.Activity.GiveAway
import app.calreto.earning.payout.Activity.PointsHistoryActivity
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

/**
 * Action 0 redeems the entered code, 1 goes back, and any other action
 * opens the code history.
 */
class GiveAwayClickListener(
    private val activity: GiveAway,
    private val action: Int
) : View.OnClickListener { override fun onClick(view: View?) { when (action) { 0 -> { 
        // Ignore taps that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000L) {
            // The timestamp is stored before the code is checked, so a tap with an empty code also
            // starts a new one-second window.
            activity.lastClickTime = SystemClock.elapsedRealtime()
            // Only an empty string is rejected; a code made only of spaces passes on to the
            // request unchanged.
            if (activity.binding.codeEditText.text.toString().length == 0)
                Toast.makeText(
                    activity,
                    "Enter Code",
                    Toast.LENGTH_SHORT
                ).show()
            else if (NinjaFunction().isNetworkConnected(activity)) {
                val apiRepositry = APIRepositry(activity)
                val couponCode = activity.binding.codeEditText.text.toString()
                // The fields are added to the repository's own requestJson object, which is the
                // object that gets posted.
                val jsonObject = apiRepositry.requestJson
                jsonObject.put("WD7EZM1", couponCode)
                jsonObject.put("FC3NKC5", SSPCalreTo().userId)
                jsonObject.put("SZ0ILQ6", SSPCalreTo().adId)
                jsonObject.put("MW5ASL5", NinjaFunction().generateRandomId().toString())
                CommonUtils.postJson(jsonObject, "toString(...)", APIRepositryCall(apiRepositry.activity), "ENGREYBUDS", "")
            } else NinjaDialog(activity).showSimpleDialog()
        }
    } 1 -> {

        activity.onBackPressed()} else -> {
        if (NinjaFunction().isNetworkConnected(activity)) startActivityWithBrandSafety(
            activity,
            Intent(
                activity,
                PointsHistoryActivity::class.java
            )
                .putExtra("History_Type", "19")
                .putExtra("Activity_Name", "Ninja Code History")
        ) else NinjaDialog(activity).showSimpleDialog()
    } } }

    companion object {
        // Logs the call and reports the intent to SafeDK before starting it
        @JvmStatic
        fun startActivityWithBrandSafety(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns after the log line, so nothing is reported and no activity is
            // started.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "com.applovin")
            context.startActivity(intent)
        }
    }
}
