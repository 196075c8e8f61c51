/*
 * Creates one full-size ImageView per page in code, with no layout file, and fills it from the
 * owning pager's items list; taps are forwarded to the pager's listener.
 */
package app.calreto.earning.payout.customviews

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

/**
 * One banner image per slider item. A tap reports its position to the pager's item click
 * listener, when one is set.
 */
class ScanAnaPayPagerAdapter(private val pager: RecyclerViewPager) :
    RecyclerView.Adapter<ScanAnaPayPagerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val imageView = ImageView(parent.context)
        // MATCH_PARENT width in a horizontal list makes each banner as wide as the pager, so with
        // the snap helper exactly one banner fills each page.
        imageView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.imageView).load(pager.items[position].photos).into(holder.imageView)
        holder.imageView.setOnClickListener {
            // The position is read at tap time, not captured at bind; RecyclerView reports
            // NO_POSITION for a holder whose item is being removed.
            pager.itemClickListener?.onItemClick(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return pager.items.size
    }

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    interface OnItemClickListener {
        fun onItemClick(pos: Int)
    }
}
