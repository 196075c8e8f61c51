/*
 * Renders one tile per DayData entry through GridviewitemBinding, choosing between a Lottie
 * animation and a Glide-loaded image based on the entry's photos string. onCreateViewHolder builds
 * the binding once per tile, and onBindViewHolder sets the click callback and the visibility of
 * the three views each time a tile is shown. A photos value ending in ".json" plays in the Lottie
 * view, another non-blank value goes through Glide with a listener that updates the spinner and
 * the icon, and a blank value leaves only the spinner. The caller learns which tile was tapped
 * from the position passed to onItemClickListener.
 */
package app.calreto.earning.payout.Adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.HomeResponse.DayData
import app.calreto.earning.payout.R
import app.calreto.earning.payout.databinding.GridviewitemBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * dayData is held by reference, so the adapter shows whatever it contains at bind time, and
 * getItemCount reads its size on each call.
 */
class GridAdapter(
    private val activity: Activity,
    private val dayData: ArrayList<DayData>,
    private val onItemClickListener: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


        class ViewHolder(val binding: GridviewitemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
            val viewHolder = holder as ViewHolder
            try {

                val progressBar= viewHolder.binding.progressBar
                val Image= viewHolder.binding.apptwInsatllIcon
                val animationView= viewHolder.binding.bottomGridAnimationView
                // The spinner shows first on every bind, and the branches decide whether it stays.
                viewHolder.binding.progressBar.visibility = View.VISIBLE

                // The listener closes over this bind's position, which the SuppressLint on the
                // parameter permits.
                viewHolder.itemView.setOnClickListener { onItemClickListener(position) }

                val Data = dayData[position]

                val Ninjaf = NinjaFunction()



                // ninjaImage Function
                val photos = Data.photos
                val isBlank = Ninjaf.isBlankText(photos)

                if (!isBlank) {

                    progressBar.visibility = View.GONE

                    // Load and display the ninjaImage here
                    // ninjaImage ker last me '.json' text hone pr chek kiya hai ki ye Lottie animation hai ki koi custom ninjaImage
                    // yadi pure URL me last me '.json' hai to ye lottie file hai but nhi hai to custom ninja ninjaImage hai
                    if (photos.endsWith(".json")) {
                        animationView.visibility = View.VISIBLE
                        Image.visibility = View.GONE
                        animationView.setAnimationFromUrl(photos)
                        animationView.playAnimation()

                    } else {
                        Image.visibility = View.VISIBLE
                        animationView.visibility = View.GONE
                        // The spinner is shown again while the Glide request runs.
                        progressBar.visibility = View.VISIBLE
                        Glide.with(activity).load(photos)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // On failure the spinner is kept visible and the icon hidden,
                                    // so the tile looks the same as one with a blank photos value.
                                    viewHolder.binding.progressBar.visibility = View.VISIBLE
                                    viewHolder.binding.apptwInsatllIcon.visibility = View.GONE
                                    // Returning false leaves Glide's normal failure handling on
                                    // the target in place.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable?>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    viewHolder.binding.progressBar.visibility = View.GONE
                                    viewHolder.binding.apptwInsatllIcon.visibility =
                                        View.VISIBLE
                                    // Returning false lets Glide set the drawable into the
                                    // ImageView itself.
                                    return false
                                }
                            })
                            .into(Image)
                    }
                } else {
                    // String is blank
                    // Handle the case where the String is null, empty, or has whitespace
                    progressBar.visibility = View.VISIBLE
                    // Both content views are hidden, so a recycled tile shows no earlier image or
                    // animation.
                    Image.visibility = View.GONE
                    animationView.visibility = View.GONE
                }

            }
            catch (e : Exception) {
                return

            }

        }

        override fun getItemCount(): Int {
            return dayData.size
        }

        /**
         * Inflating with attachToRoot false lets RecyclerView attach the row itself, and bind then
         * checks that the gridviewitem layout has the views the binding needs.
         */
        override fun onCreateViewHolder(parent: ViewGroup, p1: Int): RecyclerView.ViewHolder {
                    val view =
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gridviewitem, parent, false)
                    val binding= GridviewitemBinding.bind(view)
                return ViewHolder(binding)

        }


    }
