/*
 * Shows payout options as cards, each with an optional remote icon loaded by Glide, point and
 * amount texts, and colours parsed from the item's MainColour and BgColour strings.
 * onBindViewHolder sets a tap listener that hands the bound position to onSelect, then loads or
 * clears the icon. It then builds the card and button backgrounds from mutated copies of two
 * drawable resources. Any exception during binding, such as a colour string that Color.parseColor
 * rejects, is caught, and the remaining steps for that row are skipped.
 */
package app.calreto.earning.payout.Adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.calreto.earning.payout.Activity.WithdrawalTypeList
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.WithdrawTypeListResponse.Payout
import app.calreto.earning.payout.R
import app.calreto.earning.payout.databinding.WithdrawtypelistitemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * activity serves as the context for both Glide and the drawable lookups, so Glide requests follow
 * its lifecycle.
 */
class WithdrawListAdapter(
    val activity: WithdrawalTypeList,
    val withdrawList: List<Payout>,
    val onSelect: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class ViewHolder(item: WithdrawtypelistitemBinding) :
        RecyclerView.ViewHolder(item.root) {
        val binding: WithdrawtypelistitemBinding

        init {
            binding = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            WithdrawtypelistitemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return withdrawList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as ViewHolder
        val binding = myViewHolder.binding

        try {
            // The spinner is shown first and hidden only by the Glide callbacks below, or directly
            // when there is no icon URL.
            binding.progressBar.visibility = View.VISIBLE
            // The lambda captures the position at bind time, so a tap reports the index this row
            // had when it was last bound.
            holder.itemView.setOnClickListener { onSelect(position) }

            val payout = withdrawList[position]

            if (!NinjaFunction().isBlankText(payout.rEDDEIcon)) {
                Glide.with(activity)
                    .load(payout.rEDDEIcon)
                    .listener(object : RequestListener<Drawable?> {
                        // On failure both the spinner and the icon are hidden. Returning false
                        // lets Glide continue its own failure handling on the target.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressBar.visibility = View.GONE
                            binding.iconImage.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide still place the drawable into iconImage
                            // after the spinner is hidden.
                            binding.progressBar.visibility = View.GONE
                            binding.iconImage.visibility = View.VISIBLE
                            return false
                        }
                    })
                    .into(binding.iconImage)
            } else {
                // Clearing cancels any request a recycled row may still have running, so an
                // earlier item's icon cannot land in this row.
                Glide.with(activity).clear(binding.iconImage)
                binding.progressBar.visibility = View.GONE
                binding.iconImage.visibility = View.GONE
            }

            // Set texts
            binding.pointsText.text = payout.rEDDEMinPoint
            binding.amountText.text = payout.rEDDEAmount


            // Get parsed colors
            val mainColor = Color.parseColor(payout.MainColour)
            // The stroke reuses the main colour's RGB at alpha 50 out of 255. For example,
            // "#FF5722" gives argb(50, 255, 87, 34), a faint border of the same hue.
            val strokeColor =
                Color.argb(
                    50,
                    Color.red(mainColor),
                    Color.green(mainColor),
                    Color.blue(mainColor)
                )

            // --- Set colored background and stroke ---
            val background = ContextCompat.getDrawable(activity, R.drawable.selected_background)!!.mutate()
            // The styling applies only when the resource inflates to a GradientDrawable, as shape
            // drawables do. mutate() keeps these colours from leaking into other cards that use
            // the same resource.
            if (background is GradientDrawable) {
                // setStroke takes its width in pixels, so the border is 2px whatever the screen
                // density.
                background.setStroke(2, strokeColor)  // border color
                background.setColor(Color.parseColor(payout.BgColour)) // background color from API
                binding.cardLayout.background = background
            }

            // --- Set white background and colored stroke/text ---
            val defaultBackground = ContextCompat.getDrawable(activity, R.drawable.default_background)!!.mutate()
            if (defaultBackground is GradientDrawable) {
                // The button border uses the opaque main colour, while the card stroke uses the
                // alpha-50 version of it.
                defaultBackground.setStroke(2, Color.parseColor(payout.MainColour)) // use main color for text and border
                defaultBackground.setColor(Color.parseColor("#FFFFFF"))            // white background
                binding.withdrawButton.background = defaultBackground
            }

            // ✅ Set text color for enabled button text
            binding.withdrawButton.setTextColor(Color.parseColor(payout.MainColour))

            // Set the main color on the points text too
            binding.pointsText.setTextColor(Color.parseColor(payout.MainColour))

        } catch (e: Exception) {
        }
    }
    

}
