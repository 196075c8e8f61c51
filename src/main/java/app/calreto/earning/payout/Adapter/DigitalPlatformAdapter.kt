/*
 * Shows one icon per Digitalplatform entry for the GiveAway screen, using DigitalplatformBinding
 * to reach the spinner, the ImageView and the Lottie view. onBindViewHolder first clears any Glide
 * request left on the reused ImageView, then picks a view from the entry's digitalicon. A value
 * ending in ".json" plays as a Lottie animation, any other non-blank value is loaded by Glide with
 * a listener that hides the spinner when the load finishes, and a blank value shows only the
 * spinner. Row taps go back to the caller as the bound position.
 */
package app.calreto.earning.payout.Adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.calreto.earning.payout.Activity.GiveAway
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.NinjaCodeResponse.Digitalplatform
import app.calreto.earning.payout.R
import app.calreto.earning.payout.databinding.DigitalplatformBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * digitalplatforms is held by reference, so changes to it appear only after the caller notifies
 * this adapter.
 */
class DigitalPlatformAdapter(
    private val activity: GiveAway,
    private val digitalplatforms:List<Digitalplatform>,
    private val onItemClickListener: (Int) -> Unit
    ):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates without attaching to the parent and then binds, which requires the
        // digitalplatform layout to contain every view the binding class expects.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.digitalplatform,parent,false)
        val binding = DigitalplatformBinding.bind(view)
        return ViewHolder(binding)

    }

    class ViewHolder(val binding: DigitalplatformBinding) :  RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val viewHolder= holder as ViewHolder
        try {
            val progressBar = viewHolder.binding.progressBar
            val image = viewHolder.binding.apptwInsatllIcon
            val animationView = viewHolder.binding.bottomGridAnimationView

            // The spinner is shown first on every bind, and it is kept only while an image request
            // is pending or the icon is blank.
            viewHolder.binding.progressBar.visibility = View.VISIBLE

            // The position is captured at bind time and handed unchanged to the caller's callback.
            viewHolder.itemView.setOnClickListener { onItemClickListener(position) }

            val Data = digitalplatforms[position]

            val Ninjaf = NinjaFunction()

            // ninjaImage Function
            val digitalicon = Data.digitalicon
            val isBlank = Ninjaf.isBlankText(digitalicon)
            // A recycled row may still be loading the previous entry's image.
            Glide.with(activity).clear(image)

            if (!isBlank) {

                // The Lottie branch hides the spinner at once, even though setAnimationFromUrl
                // fetches the file asynchronously.
                progressBar.visibility = View.GONE

                // Load and display the ninjaImage here
                // ninjaImage ker last me '.json' text hone pr chek kiya hai ki ye Lottie animation hai ki koi custom ninjaImage
                // yadi pure URL me last me '.json' hai to ye lottie file hai but nhi hai to custom ninja ninjaImage hai

                if (digitalicon.endsWith(".json")) {

                    // Both views are set each time, so a recycled row never shows the image and
                    // the animation together.
                    animationView.visibility = View.VISIBLE

                    image.visibility = View.GONE
                    animationView.setAnimationFromUrl(digitalicon)
                    animationView.playAnimation()

                } else {

                    image.visibility = View.VISIBLE
                    animationView.visibility = View.GONE

                    // The spinner reappears for the Glide request and stays until one of the
                    // listener callbacks runs.
                    progressBar.visibility = View.VISIBLE

                    Glide.with(activity).load(digitalicon)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // On failure both the spinner and the icon disappear, so the row
                                // has nothing visible.
                                viewHolder.binding.progressBar.visibility = View.GONE
                                viewHolder.binding.apptwInsatllIcon.visibility = View.GONE
                                // Returning false keeps Glide's own failure handling for the
                                // target.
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
                                viewHolder.binding.apptwInsatllIcon.visibility = View.VISIBLE
                                // Returning false lets Glide place the drawable into the
                                // ImageView.
                                return false
                            }
                        })
                        .into(image)
                }
            } else {
                // String is blank
                // Handle the case where the String is null, empty, or has whitespace
                progressBar.visibility = View.VISIBLE
                // For a blank icon, the spinner stays as the only visible placeholder.
                image.visibility = View.GONE
                animationView.visibility = View.GONE
            }

        }
        catch (E:Exception)
        {

        }
    }

    override fun getItemCount(): Int {
        return digitalplatforms.size
    }

}
