/*
 * Builds a profile screen that draws under a white status bar. It fills in the user's photo, full
 * name and email from stored preferences, and gives six views a ProfileMenuClickListener with
 * indexes 0 to 5. Home data is parsed with Gson from a stored JSON string before the feedback
 * icon's visibility is read from its profileFeedBack field.
 */
package app.calreto.earning.payout.Activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.databinding.ActivityProfileBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.valmenex.ProfileMenuClickListener

class Profile : AppCompatActivity() {
    lateinit var binding: ActivityProfileBinding
    lateinit var auth: FirebaseAuth
    lateinit var homeResponse: Home_Response
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = getColor(R.color.white)
        // LAYOUT_FULLSCREEN lets the content extend behind the status bar, so the top spacer below
        // must be sized to keep the views clear of it.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Size the top spacer to the status bar height
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        // The height is looked up through the platform's status_bar_height dimension resource,
        // since it differs between devices.
        val statusBarHeight = resources.getDimensionPixelSize(resourceId)
        val topView: View = binding.topView
        val topViewParams: ViewGroup.LayoutParams = topView.layoutParams
        topViewParams.height = statusBarHeight
        topView.layoutParams = topViewParams
        homeResponse =
            Gson().fromJson(SSPCalreTo().getHomeData(), Home_Response::class.java)
        auth = FirebaseAuth.getInstance()
        binding.imgBack.setOnClickListener(ProfileMenuClickListener(this@Profile, 0))
        // The onLoadFailed callback sets the placeholder itself and returns true, which tells
        // Glide the failure is handled so it applies no error drawable of its own.
        Glide.with(this).load(SSPCalreTo().prefs.getString("ProfilePic")).addListener(object :
            RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                binding.userPhoto.setImageResource(R.drawable.placeholder_image)
                return true
            }

            // Returning false lets Glide put the loaded drawable into userPhoto as usual.
            override fun onResourceReady(
                resource: Drawable?, model: Any, target: Target<Drawable?>?,
                dataSource: com.bumptech.glide.load.DataSource, isFirstResource: Boolean
            ): Boolean {
                return false
            }
        })
            .placeholder(R.drawable.placeholder_image)
            .dontAnimate()
            .into(binding.userPhoto)
        // First and last name are joined with one space between them.
        binding.userName.text =
            SSPCalreTo().prefs.getString("Name") + " " + SSPCalreTo().prefs.getString("LName")
        binding.txtEmailAddress.text = SSPCalreTo().getGmail()
        binding.ivBell.setOnClickListener(ProfileMenuClickListener(this@Profile, 1))
        binding.ivQR.setOnClickListener(ProfileMenuClickListener(this@Profile, 2))
        // The icon shows only when profileFeedBack is not blank and contains "1" anywhere. For
        // example, "1" or "10" shows it, while "0" or an empty value hides it.
        if (NinjaFunction().isBlankText(homeResponse.profileFeedBack)) {
            binding.ivFeedback.setVisibility(View.GONE)
        } else {
            if (homeResponse.profileFeedBack.contains("1")) {
                binding.ivFeedback.setVisibility(View.VISIBLE)
            } else {
                binding.ivFeedback.setVisibility(View.GONE)
            }
        }
        // The listener is attached even when the icon is hidden, but a GONE view gets no clicks.
        binding.ivFeedback.setOnClickListener(ProfileMenuClickListener(this@Profile, 3))
        binding.ivSettings.setOnClickListener(ProfileMenuClickListener(this@Profile, 4))
        binding.llCreatePartner.setOnClickListener(ProfileMenuClickListener(this@Profile, 5))
    }

    /**
     * This only defers to the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
