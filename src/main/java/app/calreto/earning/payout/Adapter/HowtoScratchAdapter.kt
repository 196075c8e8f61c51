package app.calreto.earning.payout.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.calreto.earning.payout.Activity.ScartchCardActivity
import app.calreto.earning.payout.NinjaResponse.ScartchCardResponse.HowToWork
import app.calreto.earning.payout.databinding.FootstepItemBinding

/**
 * The steps of the scratch-card how-to sheet, one text row per HowToWork showing its title.
 */
class HowtoScratchAdapter(activity: ScartchCardActivity, private val howToWork: List<HowToWork>) :
    RecyclerView.Adapter<HowtoScratchAdapter.ViewHolder>() {

    class ViewHolder(val binding: FootstepItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FootstepItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.textView.text = howToWork[position].title
    }

    override fun getItemCount(): Int {
        return howToWork.size
    }
}
