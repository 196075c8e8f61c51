/*
 * Lists an offer's steps in a RecyclerView, one text row per Footstep entry. Each row's
 * FootstepItemBinding is inflated once in onCreateViewHolder and then reused. onBindViewHolder
 * only replaces textView's text with that entry's steps, so nothing else in a recycled row needs
 * resetting.
 */
package app.calreto.earning.payout.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.calreto.earning.payout.Activity.NinjaOfferDetails
import app.calreto.earning.payout.NinjaResponse.NinjaOfferDetailsResponce.Footstep
import app.calreto.earning.payout.databinding.FootstepItemBinding

 class FootstepAdapter(activity: NinjaOfferDetails, private val footstep: ArrayList<Footstep>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        class ViewHolder(val binding: FootstepItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = FootstepItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ViewHolder
            viewHolder.binding.textView.text = footstep[position].steps
        }

        override fun getItemCount(): Int {
            return footstep.size
        }
    }
