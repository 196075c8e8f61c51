/*
 * Shows each Tnc entry's steps text in its own FootstepItemBinding row, with one row for each
 * element of tncList.
 */
package app.calreto.earning.payout.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.calreto.earning.payout.Activity.NinjaOfferDetails
import app.calreto.earning.payout.NinjaResponse.NinjaOfferDetailsResponce.Tnc
import app.calreto.earning.payout.databinding.FootstepItemBinding

class TncAdapter(activty: NinjaOfferDetails, private val tncList: ArrayList<Tnc>) :
    RecyclerView.Adapter<TncAdapter.ViewHolder>() {

    class ViewHolder(val binding: FootstepItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflate the item Layout
        val binding = FootstepItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind overwrites the recycled row's text, so no step from an earlier position
        // remains.
        holder.binding.textView.setText(tncList[position].steps)
    }

    override fun getItemCount(): Int {
        return tncList.size
    }
}
