/*
 * Binds the caller's DayData list to banner rows. onCreateViewHolder inflates homebigbannerview,
 * onBindViewHolder fills a holder by position, and getItemCount reads the same list. The list is
 * held by reference, so the caller must notify the adapter after changing it.
 */
package app.calreto.earning.payout.Adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.HomeResponse.DayData
import app.calreto.earning.payout.R

import com.bumptech.glide.Glide

/**
 * Shows each DayData entry of a banner section as one image taken from photos. A click passes the
 * bound position to onItemClickListener.
 */
class HomeBigBannerAdapter(
    private val activity: Activity,
    private val dayData: ArrayList<DayData>,
    private val onItemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<HomeBigBannerAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws when the holder is created if the layout lacks bannerImage,
         * instead of leaving a null to fail later at bind.
         */
        val image: ImageView = itemView.requireViewById(R.id.bannerImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.homebigbannerview, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind replaces the listener, so a click reports the position this holder was last
        // bound at.
        holder.itemView.setOnClickListener { onItemClickListener(position) }
        val photos = dayData[position].photos
        if (!NinjaFunction().isBlankText(photos)) {
            Glide.with(activity).load(photos).into(holder.image)
        }
    }

    override fun getItemCount(): Int {
        return dayData.size
    }
}
