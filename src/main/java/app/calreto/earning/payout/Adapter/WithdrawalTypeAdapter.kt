/*
 * Displays withdrawal type rows whose artwork comes from widBackground. URLs ending in ".json"
 * play as Lottie animations in animationView, and any other non-blank URL loads as an image
 * through Glide into typeImage. Each bind hands the bound position to onSelect on tap, clears any
 * earlier Glide request on the image view, and then decides which of the two views and the
 * progress bar are visible. getItemViewType marks position 0 as type 2 and the rest as 1, but
 * onCreateViewHolder inflates the same layout for both.
 */
package app.calreto.earning.payout.Adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.WithdrawTypeResponse.WithdrawTypeList
import app.calreto.earning.payout.databinding.WithdrawitemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class WithdrawalTypeAdapter(
    val activity: Activity,
    val types: List<WithdrawTypeList>, val onSelect: (Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class ViewHolder(item: WithdrawitemBinding) :
        RecyclerView.ViewHolder(item.root) {
        val binding: WithdrawitemBinding

        init {
            binding = item
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            WithdrawitemBinding.inflate
                (
                LayoutInflater
                    .from(
                        parent.context
                    ),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return types.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 returns 2 and every other position returns 1. viewType is not read when
        // creating holders, so both map to WithdrawitemBinding.
        return if (position == 0) {
            2
        } else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val myViewHolder =
            holder as ViewHolder
        val binding = myViewHolder.binding

        try {

            // The spinner starts visible, and each branch below decides whether it stays.
            binding.progressBar.visibility = View.VISIBLE

            // The tap reports the position captured at bind time.
            binding.root.setOnClickListener { onSelect(position) }

            val currentItem = types[position]
            val imageUrl = currentItem.widBackground
            val imageGif = binding.animationView
            val imageview = binding.typeImage

            // A recycled row may still be loading the previous item's image.
            Glide.with(activity).clear(imageview)
            // Set the image based on type
            if (!NinjaFunction().isBlankText(imageUrl)) {
                // When image exists → hide progress, show image
                binding.progressBar.visibility = View.GONE

                // Check if it's a Lottie JSON file
                if (imageUrl.endsWith(".json")) {
                    // The ".json" suffix alone selects Lottie; the test is case-sensitive, so
                    // ".JSON" goes down the Glide path.
                    imageGif.visibility=View.VISIBLE
                    imageview.visibility=View.GONE
                    // For Lottie animations
                    imageGif.setAnimationFromUrl(imageUrl)
                    // Playback starts right after the source is set. The spinner was already
                    // hidden above, so no indicator covers the animation's download.
                    imageGif.playAnimation()
                } else {
                    // For regular images (jpg, png, etc.)
                    imageview.visibility=View.VISIBLE
                    imageGif.visibility=View.GONE
                    // For images the spinner is turned back on after the earlier GONE, and stays
                    // until a Glide callback runs.
                    binding.progressBar.visibility = View.VISIBLE
                    Glide.with(activity)
                        .load(imageUrl)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // A failed load leaves the spinner showing and hides the image, so
                                // the row keeps its loading look.
                                binding.progressBar.visibility = View.VISIBLE
                                binding.typeImage.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any,
                                target: Target<Drawable?>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // On success the spinner is hidden, and returning false lets Glide
                                // set the drawable into typeImage.
                                binding.progressBar.visibility = View.GONE
                                binding.typeImage.visibility = View.VISIBLE
                                return false
                            }
                        })
                        .into(binding.typeImage)
                }
            } else {
                // When imageUrl is blank → show progress, hide both image and lottie
                binding.progressBar.visibility = View.VISIBLE
                // With a blank URL both artwork views are hidden and the spinner, already set to
                // visible, remains the only thing shown.
                imageview.visibility = View.GONE
                imageGif.visibility = View.GONE
            }
        } catch (e: Exception) {
        }

    }


}
