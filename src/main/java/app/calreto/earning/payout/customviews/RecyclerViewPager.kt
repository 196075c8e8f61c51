package app.calreto.earning.payout.customviews

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.calreto.earning.payout.NinjaResponse.HomeResponse.ScanAndPaySlider

/**
 * Horizontal slider of scan-and-pay banners that snaps one page at a time. Callers fill mlist
 * (also reached as items) and then call setLoader or refresh to show it.
 */
class RecyclerViewPager(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    val mlist = ArrayList<ScanAndPaySlider>()
    val items: MutableList<ScanAndPaySlider>
        get() = mlist
    internal var itemClickListener: ScanAnaPayPagerAdapter.OnItemClickListener? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
    }

    fun setLoader() {
        adapter = ScanAnaPayPagerAdapter(this)
    }

    fun refresh() {
        setLoader()
    }

    fun setOnItemClickListener(listener: ScanAnaPayPagerAdapter.OnItemClickListener) {
        itemClickListener = listener
    }
}
