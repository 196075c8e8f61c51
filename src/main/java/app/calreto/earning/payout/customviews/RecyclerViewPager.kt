/*
 * Holds the slider items in a public list and builds a new ScanAnaPayPagerAdapter on refresh. That
 * adapter reads items and itemClickListener through this pager, at bind time and at tap time.
 */
package app.calreto.earning.payout.customviews

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.calreto.earning.payout.NinjaResponse.HomeResponse.ScanAndPaySlider

/**
 * Horizontal slider of scan-and-pay banners that snaps one page at a time. Callers fill items
 * and then call refresh to show them.
 */
class RecyclerViewPager(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    val items = ArrayList<ScanAndPaySlider>()
    internal var itemClickListener: ScanAnaPayPagerAdapter.OnItemClickListener? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
    }

    fun refresh() {
        // Setting a new adapter drops the old view holders and rebinds every page from items.
        adapter = ScanAnaPayPagerAdapter(this)
    }

    fun setOnItemClickListener(listener: ScanAnaPayPagerAdapter.OnItemClickListener) {
        // The adapter reads this field when a tap happens, so a listener set after refresh still
        // receives clicks.
        itemClickListener = listener
    }
}
