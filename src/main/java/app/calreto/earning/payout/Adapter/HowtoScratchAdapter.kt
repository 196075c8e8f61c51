/*
 * Binds the scratch-card HowToWork list to item_how_to_scratch rows. Each holder finds its icon
 * and title once, and each bind sets the title and loads the icon from the same list entry.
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
import app.calreto.earning.payout.NinjaResponse.ScartchCardResponse.HowToWork
import app.calreto.earning.payout.R

import com.bumptech.glide.Glide

/**
 * One row per scratch-card rule in the how-to sheet, in list order: its icon and title.
 */
class HowtoScratchAdapter(
    private val activity: Activity,
    private val howToWork: List<HowToWork>
) : RecyclerView.Adapter<HowtoScratchAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.requireViewById(R.id.howToScratchIcon)
        val title: TextView = itemView.requireViewById(R.id.howToScratchTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_how_to_scratch, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = howToWork[position].title
        if (!NinjaFunction().isBlankText(howToWork[position].icon)) {
            // Glide.with(activity) ties the load to the activity's lifecycle; a blank icon skips
            // the load, but the title is still set.
            Glide.with(activity).load(howToWork[position].icon).into(holder.icon)
        }
    }

    override fun getItemCount(): Int {
        return howToWork.size
    }
}
