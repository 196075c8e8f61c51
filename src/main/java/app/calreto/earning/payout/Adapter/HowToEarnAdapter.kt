/*
 * Binds a list of referral HowToWork steps, one item_how_to_earn row each. The adapter reads the
 * list by position and never changes it, so the list it was given decides both the count and the
 * order.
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
import app.calreto.earning.payout.NinjaResponse.ReferResponse.HowToWork
import app.calreto.earning.payout.R

import com.bumptech.glide.Glide

/**
 * One row per referral step, in list order: its icon, title, text and points.
 */
class HowToEarnAdapter(
    private val activity: Activity,
    private val howToWork: List<HowToWork>
) : RecyclerView.Adapter<HowToEarnAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.requireViewById(R.id.howToEarnIcon)
        val title: TextView = itemView.requireViewById(R.id.howToEarnTitle)
        val text: TextView = itemView.requireViewById(R.id.howToEarnText)
        val points: TextView = itemView.requireViewById(R.id.howToEarnPoints)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_how_to_earn, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val step = howToWork[position]
        holder.title.text = step.rEFERALTitle
        holder.text.text = step.rEFERALText
        // Points arrive as text and are shown as they are; nothing here formats them or adds to
        // them.
        holder.points.text = step.rEFERALPoints
        // The icon loads only for a non-blank URL; the three text fields are set either way.
        if (!NinjaFunction().isBlankText(step.rEFERALicon)) {
            Glide.with(activity).load(step.rEFERALicon).into(holder.icon)
        }
    }

    override fun getItemCount(): Int {
        return howToWork.size
    }
}
