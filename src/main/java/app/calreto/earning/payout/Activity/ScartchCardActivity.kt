/*
 * Shows a two-column grid of scratch cards, lets the user scratch one in a full-screen dialog, and
 * then shows a win popup. onCreate builds a JSON request from values stored in SSPCalreTo and
 * posts it through CommonUtils.postJson. setData takes a parsed ScartchCardResponse, keeps it in
 * apiResult and fills the grid. Tapping an unscratched card stores its position in selectedIndex
 * and opens showScratchCardDialog, which reads scratchCardItems, selectedIndex and apiResult back
 * from the activity, so setData has to run first. claimReward updates the stored point total and
 * opens showWinPopup with the value held in Points.
 */
package app.calreto.earning.payout.Activity

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.APIRepositry.APIRepositryCall
import app.calreto.earning.payout.Adapter.HowtoScratchAdapter
import app.calreto.earning.payout.Adapter.ScratchcardAdapter
import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.ScartchCardResponse.ScartchCardResponse
import app.calreto.earning.payout.NinjaResponse.ScartchCardResponse.ScratchCardItem
import app.calreto.earning.payout.NinjaResponse.ScarthCardSaveResponse.ScarthCardSaveResponse
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.databinding.ActivityScartchCardBinding
import app.calreto.earning.payout.databinding.DialogHowToScratchCardBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmenex.ActionClickListener
import com.valmenex.ActionClickListener3
import com.valmenex.ActionRunnable2
import com.valmenex.CommonUtils
import com.valmenex.DialogDismissListener
import com.valmenex.ScanPayClickListener
import com.valmenex.ScratchCardClickListener

import `in`.myinnos.androidscratchcard.ScratchCard

class ScartchCardActivity : AppCompatActivity() {
    lateinit var binding: ActivityScartchCardBinding
    /**
     * The full-screen scratch dialog built by showScratchCardDialog; it is shown only from the
     * front-image load callback.
     */
    var dialog: Dialog? = null
    /**
     * The scratch view inside that dialog; its listener hides it once enough has been scratched.
     */
    var scratchCard: ScratchCard? = null
    /**
     * Stays -1 until a card is tapped; showScratchCardDialog indexes scratchCardItems with it, so
     * with -1 the lookup throws and that method's catch stops the dialog from appearing.
     */
    var selectedIndex = -1
    var isClaimed = false
    lateinit var scratchcardAdpter: ScratchcardAdapter
    /**
     * Server items plus one trailing STATIC_IMAGE entry added by setData; the adapter and the
     * scratch dialog both read this same list.
     */
    var scratchCardItems: ArrayList<ScratchCardItem> = ArrayList()
    /**
     * Set in setData; dialoghowtoscrtach and showScratchCardDialog read it, and reading it before
     * it is set throws, which their catch blocks absorb.
     */
    lateinit var apiResult: ScartchCardResponse
    /**
     * Text shown as the won amount; claimReward reads it, so it must be assigned first or the
     * lateinit access throws inside claimReward's try and no popup appears.
     */
    lateinit var Points: String
    /**
     * Builds a bottom sheet that lists the apiResult.howToWork steps. Any exception, including
     * apiResult not being set yet, is swallowed, and the sheet is then simply not shown.
     */
    fun dialoghowtoscrtach() {
        try {
            val dialog = BottomSheetDialog(this,R.style.BottomSheetDialogWithCashAnimation)
            val binding = DialogHowToScratchCardBinding.inflate(layoutInflater)
            val recyclerView = binding.recyclerView
            val howToAdapter = HowtoScratchAdapter(this, apiResult.howToWork)
            val rootlayout = binding.rootView
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setContentView(rootlayout)
            recyclerView.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = howToAdapter
            binding.imageView.setOnClickListener(ActionClickListener(dialog, 1))

            // A blank btnPlaytext keeps the button text from the layout.
            if (!NinjaFunction().isBlankText(apiResult.btnPlaytext)) {
                binding.button.text = apiResult.btnPlaytext
            }

            val ninjaBlinkAnimation =
                AnimationUtils.loadAnimation(this, app.calreto.earning.payout.R.anim.ninja_blink_animation)
            // Set AnimationListener
            ninjaBlinkAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // Called when the animation starts
                }

                // Restarting the same animation when it ends makes the divider blink in a loop for
                // as long as the sheet is up.
                override fun onAnimationEnd(animation: Animation) {
                    binding.dividerView.startAnimation(ninjaBlinkAnimation)
                    // Called when the animation ends
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // Called when the animation repeats
                }
            })

            // Start the initial animation
            binding.dividerView.startAnimation(ninjaBlinkAnimation)

            binding.button.setOnClickListener(ScanPayClickListener(4,this, dialog))
            // setContentView puts the content inside the sheet's container view, and
            // BottomSheetBehavior is attached to that container, so this lookup has to come after
            // setContentView.
            val parent = rootlayout.parent as View
            val bottomSheetBehavior = BottomSheetBehavior.from(parent)
            bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
            bottomSheetBehavior.setHideable(true)
            // Opens fully expanded instead of stopping at the peek height.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // Full width and content height, so the sheet is only as tall as the steps list needs;
            // the drawable then gives it curved corners.
            val layoutParams = parent.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            parent.layoutParams = layoutParams
            parent.setBackgroundResource(R.drawable.dialog_curved_corner)

            // Skips showing the sheet if the activity is already finishing, because its window may
            // be gone.
            if (!isFinishing) {
                dialog.show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Fills the grid from a response and may first show an ad. Exceptions are swallowed, so a
     * failure leaves the grid as it was.
     */
    fun setData(apiResult: ScartchCardResponse) {
        try {
            val adType = apiResult.ScartchCardGetShowInterstitial
            // "1" shows an interstitial, "2" shows a rewarded ad, and null or any other value
            // shows nothing.
            if (adType != null) {
                if (adType == "1") {
                    Ads().showInterstitialAd(this@ScartchCardActivity, null)
                } else if (adType == "2") {
                    Ads().showRewardedAd(this@ScartchCardActivity, null)
                }
            }

            binding.relativeLayout.setOnClickListener(ScratchCardClickListener(this, 2))
            this.apiResult = apiResult
            // A new list is made on each call, so calling again does not pile up items. Either way
            // one STATIC_IMAGE item goes last: three server items give four cells, and a null or
            // empty list gives just the one.
            scratchCardItems = ArrayList()
            val items = apiResult.scratchCardItemList
            if (items.isNullOrEmpty()) {
                val dummyItem = ScratchCardItem()
                dummyItem.type = "STATIC_IMAGE"
                scratchCardItems.add(dummyItem)
            } else {
                scratchCardItems.addAll(items)
                val dummyItem = ScratchCardItem()
                dummyItem.type = "STATIC_IMAGE"
                scratchCardItems.add(dummyItem)
            }
            // Two columns, so cards appear in pairs with the static item at the end.
            binding.recyclerView.layoutManager = GridLayoutManager(this, 2)

            scratchcardAdpter = ScratchcardAdapter(
                this,
                apiResult.ScratchBackImgsmall,
                apiResult.ScratchFrontImgsmall,
                scratchCardItems,
                object : ScratchcardAdapter.ClickListener {
                    override fun onItemClick(position: Int, v: View) {
                        try {
                            // A tap opens the dialog only when isScratched is non-null and
                            // contains "0" anywhere in it (this is a contains check, not an
                            // equality check); otherwise the tap is ignored.
                            if (scratchCardItems[position].isScratched != null &&
                                scratchCardItems[position].isScratched!!.contains(
                                    "0", ignoreCase = false
                                )
                            ) {
                                // This must be stored before the dialog opens, because
                                // showScratchCardDialog finds the points to show through it.
                                this@ScartchCardActivity.selectedIndex = position
                                showScratchCardDialog(this@ScartchCardActivity)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The trailing static cell opens the how-to sheet, or a simple dialog when
                    // there is no network.
                    override fun onStaticImageClick(v: View) {
                        if (NinjaFunction().isNetworkConnected(this@ScartchCardActivity)) {
                            dialoghowtoscrtach()
                        } else {
                            NinjaDialog(this@ScartchCardActivity).showSimpleDialog()
                        }
                    }
                })
            binding.recyclerView.adapter = scratchcardAdpter
        } catch (e: Exception) {
        }
    }

    /**
     * Sets up the screen and sends the request for scratch-card data. The grid stays empty until
     * setData is called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityScartchCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = getColor(R.color.the_highlight_patch_of_primary_color)
        // Stable layout keeps the content from jumping when system bars change; the status bar
        // colour comes from the app palette.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // Adds the underline flag to whatever paint flags are already set, without clearing them.
        binding.textView.paintFlags = binding.textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.imageView.setOnClickListener(ScratchCardClickListener(this, 0))
        binding.textView.setOnClickListener(ScratchCardClickListener(this, 1))

        // Fills the repository's request JSON under fixed keys with values from SSPCalreTo. adId
        // is put under two separate keys.
        val repositry = APIRepositry(this@ScartchCardActivity)
        repositry.requestJson.put("K78THGB", SSPCalreTo().userId)
        repositry.requestJson.put("UTIUYTE", SSPCalreTo().adId)
        repositry.requestJson.put("THIU88IU", SSPCalreTo().token)
        repositry.requestJson.put("YRU5UHG", SSPCalreTo().appVersion)
        repositry.requestJson.put("HDTUDH", SSPCalreTo().deviceName)
        repositry.requestJson.put("GFDJUE56YU", SSPCalreTo().adId)
        repositry.requestJson.put("GFJEYDG", SSPCalreTo().todayAppOpen)
        repositry.requestJson.put("GFJEYNG", SSPCalreTo().totalAppOpen)
        // A new random id is generated for each request.
        repositry.requestJson.put("NL3LBO5", NinjaFunction().generateRandomId().toString())
        // Posts the JSON with an APIRepositryCall that wraps the repository's activity; the other
        // arguments are passed as literals.
        CommonUtils.postJson(
            repositry.requestJson, "toString(...)",
            APIRepositryCall(repositry.activity),
            "NEWYORK",
            ""
        )
    }

    /**
     * Stores earningPoint as the new allPoints total when its text is not blank, logs the event,
     * then opens the win popup. A failure anywhere, including in showWinPopup, is swallowed here.
     */
    fun claimReward(responsesave: ScarthCardSaveResponse) {
        try {
            if (!NinjaFunction().isBlankText(responsesave.earningPoint.toString())) {
                SSPCalreTo().allPoints = responsesave.earningPoint.toString()
            }

            NinjaFunction().logFeatureUsage(this, "Scratch_Card", "Scratch Card Got Reward")
            showWinPopup(Points, responsesave)
        } catch (e: Exception) {
        }
    }

    /**
     * Builds a bottom sheet that the user cannot dismiss with back or an outside tap, so the
     * dismiss button is the only way out from the user's side. The dismiss listener receives
     * responsesave on any dismissal.
     */
    fun showWinPopup(points: String, responsesave: ScarthCardSaveResponse) {
        val dialog =
            BottomSheetDialog(
                this@ScartchCardActivity,
                R.style.BottomSheetDialogWithCashAnimation
            )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val dialogView = LayoutInflater.from(this@ScartchCardActivity)
            .inflate(R.layout.dialog_scratch_card_win_popup, null)
        dialog.setContentView(dialogView)
        val win = dialog.findViewById<TextView>(R.id.win_points2)
        // If the layout lacks this id, findViewById returns null and !! throws; this method has no
        // catch, so the error reaches claimReward's catch.
        win!!.text = points
        val onDialogDismiss = dialog.findViewById<AppCompatButton>(R.id.onDialogDismiss)
        onDialogDismiss!!.setOnClickListener(ActionClickListener3(1, this@ScartchCardActivity, responsesave, dialog))
        dialog.setOnDismissListener(
            DialogDismissListener(
                0,
                this@ScartchCardActivity,
                responsesave
            )
        )
        // As in dialoghowtoscrtach, the behavior belongs to the container that setContentView
        // created around dialogView.
        val parent = dialogView.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
        bottomSheetBehavior.setHideable(true)

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        val layoutParams = parent.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        parent.layoutParams = layoutParams
        parent.setBackgroundResource(R.drawable.dialog_curved_corner)


        // Guards against calling show twice on the same dialog.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Dismisses the given bottom sheet when an ad closes. A null dialog makes the callback do
     * nothing.
     */
    class ScartchCardAdListener(
        private val dialog: BottomSheetDialog?
    ) : Ads.AdShownListener {
        override fun onDismissed() {
            dialog?.dismiss()
        }
    }


    companion object {
        /**
         * Builds the scratch dialog on the activity's own fields: points from the selected item,
         * the back image under the cover, and the front image as the scratch layer. The dialog is
         * shown only after the front bitmap loads, so if that load fails or is cleared, nothing
         * appears.
         */
        fun showScratchCardDialog(activity: ScartchCardActivity) {
            try {
                activity.dialog = Dialog(activity, android.R.style.Theme_Light)
                // The background and translucent status bar are set on the window before
                // setContentView, and the no-title feature is requested before the content is
                // added.
                activity.dialog!!.window!!.setBackgroundDrawableResource(R.color.calreTo_bg)
                activity.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                activity.dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                activity.dialog!!.setContentView(R.layout.dialog_scratchcard)
                activity.dialog!!.setCancelable(true)
                val points = activity.dialog!!.findViewById<TextView>(R.id.points)!!
                // Throws if selectedIndex is -1 or beyond the list; the outer catch absorbs it.
                points.text =
                    activity.scratchCardItems[activity.selectedIndex].scratchCardPoints
                val cross = activity.dialog!!.findViewById<ImageView>(R.id.cross)!!
                cross.setOnClickListener(ScratchCardClickListener(activity, 3))
                val imageCard = activity.dialog!!.findViewById<ImageView>(R.id.imageCard)!!

                // The back image sits under the cover; DiskCacheStrategy.ALL caches both the
                // source and the decoded result on disk.
                Glide.with(activity)
                    .load(activity.apiResult.ScratchBackImg)
                    .apply(
                        RequestOptions.diskCacheStrategyOf(
                            DiskCacheStrategy.ALL
                        )
                    )
                    .into(imageCard)
                activity.scratchCard = activity.dialog!!.findViewById(R.id.scratchCard)

                // The stroke width comes from the _10sdp dimension, so it scales with screen size.
                activity.scratchCard!!.setScratchWidth(
                    activity.resources.getDimensionPixelSize(R.dimen._10sdp)
                )
                activity.scratchCard!!.setOnScratchListener(object : ScratchCard.OnScratchListener {
                    override fun a(percent: Float) {
                        // Above 0.6 (for example 0.61) the cover is hidden and the follow-up
                        // action runs 500 ms later. Once the cover is hidden, further callbacks
                        // above the threshold post nothing.
                        if (percent > 0.6 && activity.scratchCard!!.visibility != View.GONE) {
                            activity.scratchCard!!.visibility = View.GONE
                            Handler().postDelayed(
                                ActionRunnable2(
                                    activity,
                                    10
                                ), 500
                            )

                        }
                    }
                })

                // This radius rounds the corners of the front bitmap, not of the view.
                val cornerRadius = activity.resources.getDimensionPixelSize(
                    R.dimen._16sdp
                )
                Glide.with(activity)
                    .asBitmap()
                    .load(activity.apiResult.ScratchFrontImg)
                    .apply(
                        RequestOptions().transform(
                            RoundedCorners(cornerRadius)
                        )
                    )
                    .into(object : CustomTarget<Bitmap>() {
                        // The cover drawable is set before show, so the dialog never appears
                        // without its cover.
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            try {
                                activity.scratchCard!!.setScratchDrawable(
                                    BitmapDrawable(
                                        activity.resources, resource
                                    )
                                )
                                activity.dialog!!.show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
