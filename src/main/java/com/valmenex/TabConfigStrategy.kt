/*
 * Sets tab titles from the kind fixed at construction and the tab's position.
 */
package com.valmenex

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names the tabs of a TabLayoutMediator by kind. Kind 9 is the referral history of
 * PointsHistoryActivity: FragmentFirst (the points earned) and FragmentSecond (the users who
 * joined).
 */
class TabConfigStrategy(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            // Position 0 gets the first title and every later position the second; for other kinds
            // the tab text is left unset.
            9 -> tab.text = if (position == 0) "Referral Income" else "Referred Users"
        }
    }
}
