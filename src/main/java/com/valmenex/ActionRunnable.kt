package com.valmenex

import android.view.View
import app.calreto.earning.payout.Activity.ScanActivity
import app.calreto.earning.payout.Fragment.HomeFragment
import app.calreto.earning.payout.Fragment.ReferFragment
import app.calreto.earning.payout.RefreHistoryFragment.FragmentFirst
import app.calreto.earning.payout.RefreHistoryFragment.FragmentSecond
import com.onesignal.OneSignal

// Runnable that performs one of several actions, selected by [action]
class ActionRunnable(@JvmField val action: Int) : Runnable {
    /**
     * Values 0 to 5 each pick one fixed action. Any other value does nothing.
     */
    override fun run() {
        when (action) {
            0 -> {
                OneSignal.promptForPushNotifications()
            }

            1 -> {
                // Only reads the field, which makes sure the class is loaded
                ScanActivity.imagePickerLauncher
            }

            2 -> {
                // Stop the loading placeholder and show the content
                // The placeholder is hidden only after its stopShimmer() call returns. If that call throws,
                // neither view changes.
                HomeFragment.binding.shimmerLayout.stopShimmer()
                // Actions 2 to 5 change view visibility, so this runnable must run on the main
                // thread for them. Android allows view changes only there.
                HomeFragment.binding.shimmerLayout.setVisibility(View.GONE)
                HomeFragment.binding.sectionContainer.setVisibility(View.VISIBLE)
            }

            3 -> {
                // Stop the loading placeholder and show the content
                ReferFragment.binding.shimmerLayout.stopShimmer()
                ReferFragment.binding.shimmerLayout.setVisibility(View.GONE)
                ReferFragment.binding.contentLayout.setVisibility(View.VISIBLE)
            }

            4 -> {
                // Stop the loading placeholder and show the content
                FragmentFirst.binding.shimmerLayout.stopShimmer()
                FragmentFirst.binding.shimmerLayout.setVisibility(View.GONE)
                FragmentFirst.binding.contentLayout.setVisibility(View.VISIBLE)
            }

            5 -> {
                // Stop the loading placeholder and show the content
                FragmentSecond.binding.shimmerLayout.stopShimmer()
                FragmentSecond.binding.shimmerLayout.setVisibility(View.GONE)
                FragmentSecond.binding.contentLayout.setVisibility(View.VISIBLE)
            }
        }
    }
}
