/*
 * Shows a list of point-history entries as rows with a title, a point amount marked with "+", a
 * date from NinjaFunction().formatTimeStamp and an optional image loaded by Glide.
 * onCreateViewHolder inflates one ReferhistoryitemBinding per row. onBindViewHolder fills that row
 * from the entry at its position. A progress bar stays visible until the image load finishes or
 * fails, or until the row turns out to have no image.
 */
package app.calreto.earning.payout.Adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.PointHistoryResponse.PointHisWallet
import app.calreto.earning.payout.databinding.ReferhistoryitemBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Every element of data must be a PointHisWallet, because onBindViewHolder casts each one and any
 * other type throws ClassCastException.
 */
class ReferHistoryAdapter(private val activity: Activity, private val data: List<Any>) :
    RecyclerView.Adapter<ReferHistoryAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ReferhistoryitemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.title.text = (data[position] as PointHisWallet).title
        // Points get a "+ " prefix, so a value of 50 shows as "+ 50".
        val point = "+ " + (data[position] as PointHisWallet).points
        holder.binding.points.text = point
        holder.binding.date.text =
            NinjaFunction().formatTimeStamp((data[position] as PointHisWallet).entryDate)

        // The spinner is shown before each load and hidden in every outcome below, so a reused row
        // does not keep the spinner from its earlier item.
        holder.binding.progressBar.visibility = View.VISIBLE
        val image = (data[position] as PointHisWallet).image
        if (!NinjaFunction().isBlankText(image)) {
            Glide.with(activity).load(image)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.binding.progressBar.visibility = View.GONE
                        holder.binding.image.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.binding.progressBar.visibility = View.GONE
                        holder.binding.image.visibility = View.VISIBLE
                        return false
                    }
                }).into(holder.binding.image)
        } else {
            // With no image URL nothing is requested, so the spinner and the image slot are hidden
            // at once.
            holder.binding.progressBar.visibility = View.GONE
            holder.binding.image.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(val binding: ReferhistoryitemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
