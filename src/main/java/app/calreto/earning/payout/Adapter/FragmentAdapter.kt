/*
 * Backs a ViewPager2 in PointsHistoryActivity with a given list of fragments, one page per list
 * element, returning the element at the requested position.
 */
package app.calreto.earning.payout.Adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.calreto.earning.payout.Activity.PointsHistoryActivity

 class FragmentAdapter( pointsHistoryActivity: PointsHistoryActivity, private val fragmentList: List<Fragment>
) : FragmentStateAdapter(pointsHistoryActivity) {

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
