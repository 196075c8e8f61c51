/*
 * Glide request listener for WithdrawalTypeList's top background image. Either outcome hides the
 * activity's progress bar, and the image view stays on screen only when a drawable arrives.
 */
package app.calreto.earning.payout.Activity

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class TopBgLoadListener(private val activity: WithdrawalTypeList) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Hide the ImageView if the image fails to load
        activity.binding.progressBar.visibility = View.GONE
        // A failed load takes the image view out of the layout entirely, so no empty area is left
        // behind.
        activity.binding.topBgImage.visibility = View.GONE
        // Returning false lets Glide carry on with its normal failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Show the ImageView if the image loads successfully
        activity.binding.progressBar.visibility = View.GONE
        activity.binding.topBgImage.visibility = View.VISIBLE
        // Returning false lets Glide set the drawable into the image view itself.
        return false
    }
}
