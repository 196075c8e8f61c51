/*
 * Hosts a three-tab bottom bar (home, refer, payout) that swaps fragments inside
 * R.id.fragment_container, and shows a scan-and-pay entry configured from a Home_Response. Every
 * tab change goes through selectTab. It first calls resetTabColors to paint the refer and payout
 * icons and all three labels inactive. It then calls showFragment to hide all fragments and add or
 * show the one under the tag, colors the chosen tab, and fires the refresh calls for that tag.
 * Back on the home tab opens an exit sheet, and back on any other tab returns to home. binding
 * must be set in onCreate before any of these methods run.
 */
package app.calreto.earning.payout.Activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import app.calreto.earning.payout.R
import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.Fragment.HomeFragment
import app.calreto.earning.payout.Fragment.PayoutFragment
import app.calreto.earning.payout.Fragment.ReferFragment
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.databinding.ActivityHomeBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Activity holding the tab bar, the back-press policy and the scan-and-pay entry, all reached
 * through binding.
 */
class Home : AppCompatActivity() {

    /**
     * Assigned in onCreate from the inflated layout; the select and scan-and-pay methods read it
     * directly, so calling them before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityHomeBinding
    var lastClickTime: Long = 0

    /**
     * Builds a new HomeFragment each time, but showFragment adds it only when no fragment tagged
     * "HOME" exists yet; otherwise the existing one is shown and this instance is dropped.
     */
    fun selectHome() {
        val fragment = HomeFragment()
        selectTab(
            R.drawable.ic_home,
            binding.homeIcon,
            binding.homeLayout,
            binding.homeName,
            fragment,
            "HOME"
        )
    }

    /**
     * Same pattern as selectHome for the "REFER" tag, using ic_refer and the refer views.
     */
    fun selectRefer() {
        val fragment = ReferFragment()
        selectTab(
            R.drawable.ic_refer,
            binding.referIcon,
            binding.referLayout,
            binding.referName,
            fragment,
            "REFER"
        )
    }

    fun selectPayout() {
        val fragment = PayoutFragment()
        selectTab(
            R.drawable.ic_bonus,
            binding.payoutIcon,
            binding.payoutLayout,
            binding.payoutNameText,
            fragment,
            "PAYOUT"
        )
    }

    /**
     * showFragment hides every fragment but the selected one, so the first visible fragment is
     * taken as the current tab.
     */
    override fun onBackPressed() {
        val activeFragment = getSupportFragmentManager().getFragments()
            .firstOrNull { it.isVisible }

        // On the home tab, back opens an exit sheet instead of leaving directly.
        if (activeFragment is HomeFragment) {
            // Ask before leaving the app from the home tab
            val dialog = NinjaDialog(this)
            // Any failure while building the sheet is swallowed, and the back press then has no
            // effect at all.
            try {
                val view =
                    LayoutInflater.from(dialog.activity).inflate(R.layout.layout_exit, null)

                val bottomSheetDialog = BottomSheetDialog(
                    dialog.activity,
                    R.style.BottomSheetDialogTheme
                )

                bottomSheetDialog.setContentView(view)

                // btn_yes, held in dismissButton, calls finishAffinity on the activity NinjaDialog
                // exposes, closing it and the activities below it in the task. btn_no, held in
                // actionButton, only dismisses the sheet.
                val dismissButton = bottomSheetDialog.findViewById<Button>(R.id.btn_yes)!!
                val actionButton = bottomSheetDialog.findViewById<Button>(R.id.btn_no)!!
                actionButton.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
                dismissButton.setOnClickListener {
                    dialog.activity.finishAffinity()
                }
                // setContentView has already run, so the inflated view has a parent, the sheet
                // container that the behavior is read from; a null parent throws at the !! and
                // lands in the catch.
                val bottomSheet = view.parent as? View
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.apply {
                    peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                    isHideable = true
                    // Opens fully expanded instead of at the peek height.
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
                bottomSheet.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomSheet.setBackgroundResource(R.drawable.bottom_sheet_rounded_yellow)
                bottomSheetDialog.show()
            } catch (_: Exception) {
            }
        } else {
            // From the refer or payout tab, back switches to the home tab rather than closing the
            // screen.
            val fragment = HomeFragment()
            selectTab(
                R.drawable.ic_home,
                binding.homeIcon,
                binding.homeLayout,
                binding.homeName,
                fragment,
                "HOME"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val functions = NinjaFunction()
        // Without a network, no tab is selected and no tab listeners are set; only the dialog from
        // showDialogWithButton appears.
        if (functions.isNetworkConnected(this)) {

            // Runs only on a fresh start. On recreation the fragment manager restores the
            // fragments it held, and no tab is re-selected here.
            if (savedInstanceState == null) {
                val fragment = HomeFragment()
                selectTab(
                    R.drawable.ic_home,
                    binding.homeIcon,
                    binding.homeLayout,
                    binding.homeName,
                    fragment,
                    "HOME"
                )
            }

            // Calls submitSumoSarkari with this activity on every onCreate that has a network,
            // including recreations, and shows a simple dialog if the second network check fails;
            // exceptions are ignored.
            try {
                HomeFragment().apply {
                    val functions = NinjaFunction()
                    if (functions.isNetworkConnected(this@Home)) {
                        APIRepositry(this@Home).submitSumoSarkari()
                    }else{
                        val dialog = NinjaDialog(this@Home)
                        dialog.showSimpleDialog()
                    }

                }
            } catch (_: Exception) {

            }

            // Each listener captures the one fragment instance created here. Because showFragment
            // looks up by tag, that instance is used only if its tag has no fragment yet. For
            // example, after the initial "HOME" selection, tapping home shows the existing
            // fragment.
            setTabClickListener(
                R.drawable.ic_home,
                binding.homeIcon,
                binding.homeLayout,
                binding.homeName,
                HomeFragment(),
                "HOME"
            )
            setTabClickListener(
                R.drawable.ic_refer,
                binding.referIcon,
                binding.referLayout,
                binding.referName,
                ReferFragment(),
                "REFER"
            )
            setTabClickListener(
                R.drawable.ic_bonus,
                binding.payoutIcon,
                binding.payoutLayout,
                binding.payoutNameText,
                PayoutFragment(),
                "PAYOUT"
            )
        } else {
            var dialog = NinjaDialog(this)
            dialog.showDialogWithButton()
        }
    }



    /**
     * All fragments are hidden inside one transaction, and the one matching the tag is then shown
     * again. For example, with HOME and REFER already added, selecting "PAYOUT" hides both and
     * adds the new fragment visible. Selecting "REFER" hides both and re-shows REFER.
     */
    fun showFragment(fragment: Fragment, tag: String) {
        val fm = supportFragmentManager
        fm.commit {
            setReorderingAllowed(true)
            fm.fragments.forEach { hide(it) }
            val current = fm.findFragmentByTag(tag)
            if (current == null) {
                add(R.id.fragment_container, fragment, tag)
            } else {
                show(current)
            }
        }
    }

    fun selectTab(
        @DrawableRes newIcon: Int,
        selectedIcon: ImageView,
        selectedLayout: RelativeLayout,
        selectedName: TextView,
        fragment: Fragment,
        tag: String
    ) {
        // One catch covers every step, so an exception in any step silently stops the rest, for
        // example leaving all tabs reset with no tab colored.
        try {
            // resetTabColors touches the Refer (referIcon/referName), Home label (homeName) and Payout
            // (payoutIcon/payoutNameText) views, so it must run before the selected tab is colored.
            resetTabColors()
            showFragment(fragment, tag)
            // The icon is set before the tint, and homeLayout is matched by reference, so only the
            // home tab's icon keeps its drawable colors.
            selectedIcon.setImageResource(newIcon)
            // Only the home tab (homeLayout) keeps its drawable's own colors. Every other tab icon
            // is tinted active.
            if (selectedLayout != binding.homeLayout)
                selectedIcon.setColorFilter(
                    ContextCompat.getColor(this, R.color.primary_tab_active),
                    PorterDuff.Mode.SRC_IN
                )
            selectedName.setTextColor(ContextCompat.getColor(this, R.color.primary_tab_active))

            // The tag picks the status bar color, the system UI flags and the refresh calls; any
            // tag other than these three skips them. Each assignment replaces all earlier flags.
            // "REFER" asks for dark status-bar icons, "PAYOUT" does not, and "HOME" clears both
            // fullscreen flags in favor of LAYOUT_STABLE.
            when (tag) {
                "PAYOUT" -> {
                    window.statusBarColor = getColor(R.color.bg_estate_gray)
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // These calls get this activity as their context.
                    PayoutFragment.showEarnings(this)
                    APIRepositry(this).submitVvfRequest()


                }

                "REFER" -> {
                    window.statusBarColor = getColor(R.color.bg_estate_gray)
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Errors from submitGoldiCash are dropped so that submitVvfRequest still runs
                    // after it.
                    try {

                        APIRepositry(this).submitGoldiCash()

                    } catch (_: Exception) {

                    }
                    APIRepositry(this).submitVvfRequest()

                }

                "HOME" -> {

                    window.statusBarColor = getColor(R.color.bg_modern_gray)
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    // Switching to home runs refreshPointsAndSync with this activity on each
                    // selection, not only the first.
                    HomeFragment.refreshPointsAndSync(this)
                }
            }
        } catch (_: Exception) {

        }
    }


    /**
     * Restores the refer and payout icons to their default drawables with the inactive tint, and
     * paints all three labels inactive. The home icon is left untouched.
     */
    fun resetTabColors() {
        binding.run {
            // Reset Refer tab (referIcon/referLayout/referName)
            referIcon.setImageResource(R.drawable.ic_refer)
            referIcon.setColorFilter(
                ContextCompat.getColor(this@Home, R.color.primary_tab_inactive),
                PorterDuff.Mode.SRC_IN
            )
            referName.setTextColor(
                ContextCompat.getColor(
                    this@Home,
                    R.color.primary_tab_inactive
                )
            )

            // Reset Home tab label (homeName); its icon keeps its drawable's own colors
            homeName.setTextColor(ContextCompat.getColor(this@Home, R.color.primary_tab_inactive))

            // Reset Payout tab (payoutIcon/payoutLayout/payoutNameText)
            payoutIcon.setImageResource(R.drawable.ic_bonus)
            payoutIcon.setColorFilter(
                ContextCompat.getColor(this@Home, R.color.primary_tab_inactive),
                PorterDuff.Mode.SRC_IN
            )
            payoutNameText.setTextColor(
                ContextCompat.getColor(
                    this@Home,
                    R.color.primary_tab_inactive
                )
            )
        }
    }

    /**
     * Binds a tap on the tab layout to selectTab with the same arguments on every tap, including
     * the fragment instance captured once in onCreate.
     */
    fun setTabClickListener(
        @DrawableRes newIcon: Int,
        selectedIcon: ImageView,
        selectedLayout: RelativeLayout,
        selectedName: TextView,
        fragment: Fragment,
        tag: String
    ) {
        selectedLayout.setOnClickListener {
            selectedIcon.isClickable = false
            selectTab(newIcon, selectedIcon, selectedLayout, selectedName, fragment, tag)


            selectedIcon.isClickable = true
        }
    }


    companion object {
        fun startDelayed() {
            val handler = Handler()
            handler.postDelayed({
            }, 2000) // 2 seconds delay
        }
    }

    /**
     * Configures the scan-and-pay entry from the response. The "1" match is case-sensitive because
     * ignoreCase is false. A visible entry then takes one of three paths: loader only for a blank
     * URL, a Lottie animation for a ".json" URL, or a Glide image for anything else.
     */
    fun scanAndPayVisible(responseModel: Home_Response) {
        try {
            // A null value or anything other than "1" hides the whole entry (scanPayLayout).
            if (responseModel.scanAndPayVisible.equals("1", false)) {
                binding.scanPayLayout.visibility = View.VISIBLE
                binding.scanPayLoader.visibility = View.VISIBLE

                val imageUrl = (responseModel.scanAndPayImage)
                if (!NinjaFunction().isBlankText(imageUrl)) {
                    // The loader is hidden here and stays hidden on the Lottie path. The Glide
                    // path turns it back on until its listener fires.
                    binding.scanPayLoader.visibility = View.GONE
                    // A ".json" URL is played as a Lottie animation in scanPayLottie. Any other URL is loaded
                    // by Glide into scanPayImage.
                    if (imageUrl!!.endsWith(".json")) {
                        // Show Lottie, hide GIF
                        binding.scanPayLottie.visibility = View.VISIBLE
                        binding.scanPayImage.visibility = View.GONE
                        // The URL ends in ".json", so it is handed to Lottie as an animation
                        // source and played at once. "promo.json" takes this path, while
                        // "promo.gif" goes to Glide.
                        binding.scanPayLottie.setAnimationFromUrl(imageUrl)
                        binding.scanPayLottie.playAnimation()
                    } else {
                        // Show GIF, hide Lottie
                        binding.scanPayImage.visibility = View.VISIBLE
                        binding.scanPayLottie.visibility = View.GONE
                        // scanPayLoader stays visible while Glide loads, and both listener callbacks hide it.
                        binding.scanPayLoader.visibility = View.VISIBLE

                        // The request is tied to this activity's lifecycle through
                        // Glide.with(this).
                        Glide.with(this)
                            .asDrawable()
                            .load(imageUrl)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // On failure both the loader and the image are hidden, so
                                    // scanPayLayout stays visible with nothing drawn in it.
                                    // Returning false lets Glide carry on with its normal failure
                                    // handling.
                                    binding.scanPayLoader.visibility = View.GONE
                                    binding.scanPayImage.visibility = View.GONE
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide place the drawable into
                                    // scanPayImage itself; the listener only swaps the loader for
                                    // the image.
                                    binding.scanPayLoader.visibility = View.GONE
                                    binding.scanPayImage.visibility = View.VISIBLE
                                    return false
                                }
                            })
                            .into(binding.scanPayImage)
                    }
                } else {
                    // A blank image URL falls back to scanPayLoader alone.
                    binding.scanPayLoader.visibility = View.VISIBLE
                    // Both media views are hidden so that a result from an earlier call does not
                    // remain on screen.
                    binding.scanPayImage.visibility = View.GONE
                    binding.scanPayLottie.visibility = View.GONE
                }

                val functions = NinjaFunction()
                // The click listener is set only if the network is up at this moment. Otherwise scanPayLayout
                // stays visible with no listener set here.
                if (functions.isNetworkConnected(this)) {
                    binding.scanPayLayout.setOnClickListener {
                        // The URL is read from responseModel at tap time, from the same response
                        // object captured when the listener was set.
                        val url = responseModel.scanAndPayUrl
                        // A null or empty URL makes the tap do nothing, as does one that no
                        // installed app can open.
                        if (!url.isNullOrEmpty()) {
                            try {
                                // Opens the URL with ACTION_VIEW, so the system picks any
                                // installed app that handles that URI.
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            } catch (_: ActivityNotFoundException) {
                            }
                        }
                    }
                } else {
                    // Without a network the entry stays shown with no click listener set here, and
                    // a simple dialog is displayed.
                    val dialog = NinjaDialog(this)
                    dialog.showSimpleDialog()

                }
            } else {
                // Any other flag value, or null, removes the entry from the layout entirely.
                binding.scanPayLayout.visibility = View.GONE
            }
        } catch (_: Exception) {

        }
    }
}
