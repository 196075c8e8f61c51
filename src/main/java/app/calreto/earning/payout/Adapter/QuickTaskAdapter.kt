/*
 * Binds quick-task entries from dayData, each cast to DayData, to rows inflated from the
 * quicktaskitem layout. onBindViewHolder first wires the row click to clickListener and loads
 * homeicon through Glide, showing a progress bar while the load runs. It then sets the title, info
 * text, points texts and button tints from the entry's strings, and the colours are parsed with
 * Color.parseColor. An exception at any step is swallowed and ends that row's binding at that
 * point.
 */
package app.calreto.earning.payout.Adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.HomeResponse.DayData
import app.calreto.earning.payout.R
import app.calreto.earning.payout.databinding.QuicktaskitemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.ArrayList

/**
 * dayData is public and untyped, and each element must be a DayData. clickListener receives the
 * row's index, not the item, so the caller looks the entry up in its own list.
 */
class QuickTaskAdapter(
    private val activity: Activity,
    val dayData: ArrayList<*>,
    private val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<QuickTaskAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // The lambda captures position as it was at bind time and passes that number to
            // clickListener. It is set before any step that can throw, so even a row whose binding
            // fails stays clickable.
            holder.itemView.setOnClickListener { clickListener(position) }
            // progressBar is shown until the icon load settles. Both callbacks and the blank-icon branch
            // hide it.
            holder.binding.progressBar.visibility = View.VISIBLE
            val image = (dayData[position] as DayData).homeicon
            // A blank homeicon hides quickTaskIcon and the progress bar without starting any Glide
            // request.
            if (!NinjaFunction().isBlankText(image)) {
                Glide.with(activity)
                    .load(image)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.binding.progressBar.visibility = View.GONE
                            holder.binding.quickTaskIcon.visibility = View.GONE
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
                            holder.binding.quickTaskIcon.visibility = View.VISIBLE
                            return false
                        }
                    })
                    .into(holder.binding.quickTaskIcon)
            } else {
                holder.binding.progressBar.visibility = View.GONE
                holder.binding.quickTaskIcon.visibility = View.GONE
            }
            holder.binding.quickTaskTitleText.text = (dayData[position] as DayData).hOMEtitle
            // Color.parseColor throws on a malformed colour string. The catch then skips every
            // later step, so quickTaskInfoText, both points texts and the button tints stay as
            // previously bound.
            holder.binding.quickTaskTitleText.setTextColor(
                Color.parseColor((dayData[position] as DayData).BtnshowColor)
            )
            holder.binding.quickTaskInfoText.text = (dayData[position] as DayData).homeMoreInfo
            // quickTaskHidePointsText and quickTaskShowPointsText get the same "Get" points text.
            holder.binding.quickTaskHidePointsText.text = "Get " + (dayData[position] as DayData).homequickPoints
            holder.binding.quickTaskShowPointsText.text = "Get " + (dayData[position] as DayData).homequickPoints
            // quickTaskHideButton is tinted with btnHideColor, and quickTaskShowButton with
            // btnshowColor, the same colour as the title text.
            holder.binding.quickTaskHideButton.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor((dayData[position] as DayData).BtnHideColor)
            )
            holder.binding.quickTaskShowButton.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor((dayData[position] as DayData).BtnshowColor)
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Keeps the quicktaskitem binding so the bind steps reach its views directly.
     */
    class ViewHolder(val binding: QuicktaskitemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row to parent itself.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.quicktaskitem, parent, false)
        val binding = QuicktaskitemBinding.bind(view)
        return ViewHolder(binding)
    }

    /**
     * Every element of dayData counts as a row, whatever its type.
     */
    override fun getItemCount(): Int {
        return dayData.size
    }

}
