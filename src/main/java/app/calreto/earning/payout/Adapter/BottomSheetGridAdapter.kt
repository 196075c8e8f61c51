/*
 * Feeds a RecyclerView with one icon tile per HomebottomGrid entry, and each tile holds an
 * ImageView, a ProgressBar and a LottieAnimationView. onCreateViewHolder inflates the row and
 * ViewHolder looks up the three views once. onBindViewHolder then reads the entry's photos string
 * and decides which view shows it. A value ending in ".json" plays as a Lottie animation from its
 * URL, any other non-blank value is fetched by Glide, and a blank value leaves only the spinner.
 * Taps reach the caller through onItemClickListener as the row's position.
 */
package app.calreto.earning.payout.Adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.HomeResponse.HomebottomGrid
import app.calreto.earning.payout.R

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The list is held by reference, so callers that change homebottomGrid must notify this adapter
 * before the tiles reflect it.
 */
class BottomSheetGridAdapter(
    private val activity: Activity,
    private val homebottomGrid: ArrayList<HomebottomGrid>,
    private val onItemClickListener: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflates by a raw layout resource id rather than an R.layout name, and whatever
            // layout it resolves to must contain the three view ids that ViewHolder requires.
            val view = LayoutInflater.from(activity).inflate(2131558526, parent, false)
            return ViewHolder(view)
        }

        /**
         * requireViewById throws instead of returning null, so a row layout missing any of these
         * ids fails when the holder is created rather than during binding.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val image: ImageView = itemView.requireViewById(R.id.apptwInsatllIcon)
            val progressBar: ProgressBar = itemView.requireViewById(R.id.progressBar)
            val animationView:LottieAnimationView = itemView.requireViewById(R.id.bottomGridAnimationView)
        }

        override fun getItemCount(): Int {
            return homebottomGrid.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
            val viewHolder = holder as ViewHolder
            // The spinner starts visible on every bind, and the branches below either hide it or
            // keep it until Glide reports back.
            viewHolder.progressBar.visibility = View.VISIBLE
             // The callback gets the position captured at bind time, which the SuppressLint on the
             // parameter permits.
             viewHolder.itemView.setOnClickListener { onItemClickListener(position) }

            val Data = homebottomGrid[position]

            val Ninjaf = NinjaFunction()


            // ninjaImage Function
            val photos = Data.photos
            val isBlank = Ninjaf.isBlankText(photos)
            if (!isBlank) {
                viewHolder.progressBar.visibility = View.GONE
                // Load and display the ninjaImage here
                // ninjaImage ker last me '.json' text hone pr chek kiya hai ki ye Lottie animation hai ki koi custom ninjaImage
                // yadi pure URL me last me '.json' hai to ye lottie file hai but nhi hai to custom ninja ninjaImage hai
                if (photos.endsWith(".json")) {
                    viewHolder.animationView.visibility = View.VISIBLE
                    viewHolder.image.visibility = View.GONE
                    viewHolder.animationView.setAnimationFromUrl(photos)
                    viewHolder.animationView.playAnimation()
                } else {
                    viewHolder.image.visibility = View.VISIBLE
                    viewHolder.animationView.visibility = View.GONE
                    viewHolder.progressBar.visibility = View.VISIBLE
                    // The spinner stays up while Glide fetches, and the listener takes it down on
                    // either outcome.
                    Glide.with(activity).load(photos)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                viewHolder.progressBar.visibility = View.GONE
                                viewHolder.image.visibility = View.GONE
                                // Returning false lets Glide carry on with its normal failure
                                // handling on the target.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable?>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                viewHolder.progressBar.visibility = View.GONE
                                viewHolder.image.visibility = View.VISIBLE
                                // Returning false lets Glide put the drawable into the ImageView
                                // itself.
                                return false
                            }
                        })
                        .into(viewHolder.image)
                }
            } else {
                // String is blank
                // Handle the case where the String is null, empty, or has whitespace
                viewHolder.progressBar.visibility = View.VISIBLE
                // With nothing to load, only the spinner remains as a placeholder.
                viewHolder.image.visibility = View.GONE
                viewHolder.animationView.visibility = View.GONE
            }


            if (NinjaFunction().isBlankText(homebottomGrid[position].photos).not()) {
                viewHolder.progressBar.visibility = View.GONE
                Glide.with(activity).load(homebottomGrid[position].photos)
                    .into(viewHolder.image)
            }
        }
    }
