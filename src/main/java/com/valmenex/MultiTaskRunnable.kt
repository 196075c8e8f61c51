/*
 * Runs one deferred step, chosen by the code given at construction, and casts first and second to
 * the types that code expects. Code 13 turns a passed-in layout into a shared image, in the same
 * way as code 9 in ActionRunnable2. Code 14 marks the selected scratch card as scratched, using
 * the save response, and then clears the selection.
 */
package com.valmenex

import android.widget.LinearLayout

import app.calreto.earning.payout.Activity.PaymentDetailsActivity
import app.calreto.earning.payout.Activity.ScartchCardActivity
import app.calreto.earning.payout.ApplicationController.ActivityManager
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.ScarthCardSaveResponse.ScarthCardSaveResponse
import app.calreto.earning.payout.R

/**
 * Runs one of several deferred two-argument calls, selected by [code].
 */
class MultiTaskRunnable(val code: Int, val first: Any?, val second: Any?) : Runnable {

    override fun run() {
        when (code) {
            13 -> {
                val activity = first as PaymentDetailsActivity
                val layout = second as LinearLayout?
                ActivityManager.adsEnabled = false
                // A null layout makes the !! throw before the capture starts, but the ads flag set
                // just above stays false.
                val bitmap = NinjaFunction().captureLayout(activity, layout!!, activity.getColor(R.color.primaryApp))
                val uri = NinjaFunction().saveBitmapToCache(activity, bitmap)
                NinjaFunction().shareImage(activity, uri!!, activity.shareText)
            }

            14 -> {
                val activity = first as ScartchCardActivity
                val scarthCardSaveResponse = second as ScarthCardSaveResponse?
                try {
                    // A null response or a selectedIndex of -1 is caught and printed, and any
                    // field already set before the failure stays changed.
                    activity.scratchCardItems[activity.selectedIndex].isScratched = "1"
                    activity.scratchCardItems[activity.selectedIndex].scratchedDate =
                        scarthCardSaveResponse!!.scratchedDate
                    // The adapter redraws only that row. The index is then set to -1, so later
                    // lookups with it throw into their catch blocks instead of reusing this card.
                    activity.scratchcardAdpter.notifyItemChanged(activity.selectedIndex!!)
                    activity.selectedIndex = -1
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
