/*
 * Opens one of three screens from the payout fragment, chosen by actionId: 0 opens points history,
 * 1 opens redeem history, and any other value opens the withdraw type screen. Each branch uses
 * PayoutFragment.lastClickTime as a one-second debounce, which all listener instances share. Each
 * branch records the time before the connectivity check and shows a simple dialog when offline.
 * Launches go through startActivitySafely, which logs, skips a null intent, reports the intent to
 * BrandSafetyUtils, and starts it from the fragment.
 */
package com.valmenex

import android.content.Intent
import android.os.SystemClock
import android.view.View

import androidx.fragment.app.Fragment

import app.calreto.earning.payout.Activity.PointsHistoryActivity
import app.calreto.earning.payout.Activity.WithdrawHistoryActivity
import app.calreto.earning.payout.Activity.WithdrawType
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.Fragment.PayoutFragment

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

/**
 * Handles click events for the Payout fragment.
 * The action id selects the action triggered by the user.
 */
class PayoutClickListener(
    val fragment: PayoutFragment,
    val actionId: Int,
) : View.OnClickListener {
    companion object {
        @JvmStatic
        fun startActivitySafely(
            fragment: Fragment,
            intent: Intent?,
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "com.applovin")
            // Starting from the fragment needs the fragment to be attached to an activity.
            fragment.startActivity(intent)
        }
    }

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // Ignores clicks less than 1000 ms after the last one: with a stored 2000, a click
                // at 2999 gives 999 and returns, while a click at 3000 goes through.
                if ((SystemClock.elapsedRealtime() - PayoutFragment.lastClickTime) < 1000) {
                    return
                }
                // Saved before the network check, so an offline tap also blocks taps for the next
                // second.
                PayoutFragment.lastClickTime = SystemClock.elapsedRealtime()
                // requireActivity() throws if the fragment is detached; only the last branch
                // catches it.
                if (!NinjaFunction.isNetworkConnected(fragment.requireActivity())) {
                    NinjaDialog(fragment.requireActivity()).showSimpleDialog()
                    return
                }
                // Show points history
                startActivitySafely(
                    fragment,
                    Intent(fragment.requireActivity(), PointsHistoryActivity::class.java)
                        .putExtra(
                            "History_Type",
                            "0",
                        ).putExtra(
                            "Activity_Name",
                            "Point History",
                        ),
                )
            }

            // Follows the same debounce and network rules as branch 0, but opens
            // WithdrawHistoryActivity with history type "17".
            1 -> {
                if ((SystemClock.elapsedRealtime() - PayoutFragment.lastClickTime) < 1000) {
                    return
                }
                PayoutFragment.lastClickTime = SystemClock.elapsedRealtime()
                if (!NinjaFunction.isNetworkConnected(fragment.requireActivity())) {
                    NinjaDialog(fragment.requireActivity()).showSimpleDialog()
                    return
                }
                // Show redeem history
                startActivitySafely(
                    fragment,
                    Intent(
                        fragment.requireActivity(),
                        WithdrawHistoryActivity::class.java,
                    ).putExtra(
                        "History_Type",
                        "17",
                    ).putExtra(
                        "Activity_Name",
                        "Redeem History",
                    ),
                )
            }

            else -> {
                if ((SystemClock.elapsedRealtime() - PayoutFragment.lastClickTime) < 1000) {
                    return
                }
                PayoutFragment.lastClickTime = SystemClock.elapsedRealtime()
                // Any exception here, including one from requireActivity() or from starting the
                // activity, is swallowed without logging.
                try {
                    if (!NinjaFunction.isNetworkConnected(fragment.requireActivity())) {
                        NinjaDialog(fragment.requireActivity()).showSimpleDialog()
                        return
                    }
                    // Open withdraw screen
                    startActivitySafely(
                        fragment,
                        Intent(
                            fragment.requireActivity(),
                            WithdrawType::class.java,
                        ),
                    )
                } catch (e: Exception) {
                }
            }
        }
    }
}
