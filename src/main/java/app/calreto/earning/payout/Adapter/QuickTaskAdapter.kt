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
 * Binds DayData quick tasks. Every element of dayData is cast to DayData, and a tap reports the
 * adapter position.
 */
class QuickTaskAdapter(
    private val activity: Activity,
    val dayData: ArrayList<*>,
    private val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<QuickTaskAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // The position is captured at bind time and passed to clickListener unchanged.
            holder.itemView.setOnClickListener { clickListener(position) }
            // d is shown until the icon load settles. Both callbacks and the blank-icon branch
            // hide it.
            holder.binding.d.visibility = View.VISIBLE
            val image = (dayData[position] as DayData).homeicon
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
                            holder.binding.d.visibility = View.GONE
                            holder.binding.f.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable?>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.binding.d.visibility = View.GONE
                            holder.binding.f.visibility = View.VISIBLE
                            return false
                        }
                    })
                    .into(holder.binding.f)
            } else {
                holder.binding.d.visibility = View.GONE
                holder.binding.f.visibility = View.GONE
            }
            holder.binding.g.text = (dayData[position] as DayData).hOMEtitle
            // Color.parseColor throws on a malformed colour string. The catch then skips every
            // later step, so e, c, i and the button tints stay as previously bound.
            holder.binding.g.setTextColor(
                Color.parseColor((dayData[position] as DayData).BtnshowColor)
            )
            holder.binding.e.text = (dayData[position] as DayData).homeMoreInfo
            // c and i get the same "Get" points text.
            holder.binding.c.text = "Get " + (dayData[position] as DayData).homequickPoints
            holder.binding.i.text = "Get " + (dayData[position] as DayData).homequickPoints
            // b is tinted with btnHideColor, and h with btnshowColor, the same colour as the title
            // text.
            holder.binding.b.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor((dayData[position] as DayData).BtnHideColor)
            )
            holder.binding.h.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor((dayData[position] as DayData).BtnshowColor)
            )
        } catch (_: Exception) {
        }
    }

    class ViewHolder(val binding: QuicktaskitemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.quicktaskitem, parent, false)
        val binding = QuicktaskitemBinding.bind(view)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dayData.size
    }

}
