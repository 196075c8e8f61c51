/*
 * Routes clicks by the actionId fixed at construction: 0 switches a Home activity to the payout
 * tab, and any other value opens the refer history screen. Both paths check network connectivity
 * first and show a simple dialog when offline. The refer path uses a one-second debounce on a
 * static timestamp kept in ReferFragment, so every listener shares it. It launches through
 * startActivitySafely, which logs, reports the intent to BrandSafetyUtils, and then starts it.
 */
package com.valmenex

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.View

import app.calreto.earning.payout.Activity.Home
import app.calreto.earning.payout.Activity.PointsHistoryActivity
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.Fragment.PayoutFragment
import app.calreto.earning.payout.Fragment.ReferFragment
import app.calreto.earning.payout.R

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

class NavigationClickListener(
    val activity: Activity,
    val actionId: Int,
) :
    View.OnClickListener {
    companion object {
        @JvmStatic
        fun startActivitySafely(
            activity: Activity,
            intent: Intent?,
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns right after the log call, so nothing is reported or started.
            if (intent == null) {
                return
            }

            BrandSafetyUtils.detectAdClick(intent, "com.applovin")
            activity.startActivity(intent)
        }
    }

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                if (!NinjaFunction.isNetworkConnected(activity)) {
                    NinjaDialog(activity).showSimpleDialog()
                    return
                }

                // When the activity is not a Home, the click does nothing after the network check.
                if (activity is Home) {
                    val home = activity as Home
                    val fragment = PayoutFragment()
                    home.selectTab(
                        R.drawable.ic_payout_yes,
                        home.binding.payoutIcon,
                        home.binding.payoutLayout,
                        home.binding.payoutNameText,
                        fragment,
                        "PAYOUT",
                    )
                }
            }

            1 -> handleReferHistoryClick()
            else -> handleReferHistoryClick()
        }
    }

    private fun handleReferHistoryClick() {
        // Clicks less than 1000 ms after the last recorded one are ignored; for example, a stored
        // 5000 and a current 5600 give 600, so the click returns.
        if (SystemClock.elapsedRealtime() - ReferFragment.lastClickTime < 1000L) {
            return
        }

        // The timestamp is saved before the network check, so an offline click also restarts the
        // one-second window.
        ReferFragment.lastClickTime = SystemClock.elapsedRealtime()
        if (!NinjaFunction.isNetworkConnected(activity)) {
            NinjaDialog(activity).showSimpleDialog()
            return
        }

        // PointsHistoryActivity gets history type "16" and the title "Refer History" as extras.
        startActivitySafely(
            activity,
            Intent(activity, PointsHistoryActivity::class.java)
                .putExtra("History_Type", "16")
                .putExtra("Activity_Name", "Refer History"),
        )
    }
}
