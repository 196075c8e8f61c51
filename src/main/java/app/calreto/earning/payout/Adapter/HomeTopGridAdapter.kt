/*
 * Binds the caller's ThreeGrid list to tiles inflated from hometopgridview. The list is kept by
 * reference and counted by getItemCount, so changes to it show only after the adapter is notified.
 */
package app.calreto.earning.payout.Adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.HomeResponse.ThreeGrid
import app.calreto.earning.payout.R

import com.bumptech.glide.Glide

/**
 * Shows each ThreeGrid entry as a tile with its photos image and Title. A click passes the bound
 * position to onItemClickListener.
 */
class HomeTopGridAdapter(
    private val activity: Activity,
    private val threeGrid: ArrayList<ThreeGrid>,
    private val onItemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<HomeTopGridAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.requireViewById(R.id.topGridImage)
        /**
         * Both views are found once per holder, so binding does no lookups; a missing id throws
         * here.
         */
        val title: TextView = itemView.requireViewById(R.id.topGridTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.hometopgridview, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.setOnClickListener { onItemClickListener(position) }
        // Title is set on every bind, so a recycled tile always gets this row's text; a null Title
        // shows as empty.
        holder.title.text = threeGrid[position].Title
        val photos = threeGrid[position].photos
        if (!NinjaFunction().isBlankText(photos)) {
            // Glide.with(activity) ties the load to that activity's lifecycle, so the load stops
            // with the activity.
            Glide.with(activity).load(photos).into(holder.image)
        }
    }

    override fun getItemCount(): Int {
        return threeGrid.size
    }
}
