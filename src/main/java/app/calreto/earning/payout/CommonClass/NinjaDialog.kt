/*
 * Builds and shows the app's modal dialogs for one Activity: failure and error notices, a home
 * grid, payout progress and a rating prompt. Most are bottom sheets made the same way: set the
 * content view, look up the child views, wire the click listeners, and then style the container
 * the content view was attached to. That styling expands the sheet, makes it full width and wrap
 * height, and sets the shared rounded background. Two plain AlertDialog variants use a transparent
 * window background instead. Most methods swallow any exception, so a failed lookup or parse just
 * means no dialog appears.
 */
package app.calreto.earning.payout.CommonClass

import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.calreto.earning.payout.Adapter.BottomSheetGridAdapter
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.NinjaResponse.HomeResponse.HomebottomGrid
import app.calreto.earning.payout.NinjaResponse.WithdrawTypeListResponse.MinimumWithdraw
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class NinjaDialog(val activity: Activity) {

    /**
     * type "1" makes a blocking sheet whose only action closes the whole task; any other type can
     * be cancelled and offers both Try Again, which opens data as a URL, and Close.
     */
    fun showBottomSheetDialog(type: String?, data: String?, message: String?) {
        if (activity != null) {
            try {
                val bottomSheetDialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
                val sheetView = LayoutInflater.from(activity).inflate(R.layout.ninja_bottomsheet_failure, null)
                bottomSheetDialog.setContentView(sheetView)

                // The non-null assertions throw if the inflated layout lacks these ids, and the
                // catch below then drops the whole dialog.
                val id_tv_error_bottom = bottomSheetDialog.findViewById<TextView>(R.id.id_tv_error_bottom)!!
                val tryAgainButton = bottomSheetDialog.findViewById<Button>(R.id.buttonTryAgain)!!
                val closeButton = bottomSheetDialog.findViewById<Button>(R.id.buttonClose)!!
                id_tv_error_bottom.text = message
                if (type == "1") {
                    bottomSheetDialog.setCancelable(false)
                    tryAgainButton.visibility = View.VISIBLE
                    closeButton.visibility = View.GONE
                } else {
                    bottomSheetDialog.setCancelable(true)
                    tryAgainButton.visibility = View.VISIBLE
                    closeButton.visibility = View.VISIBLE
                }

                tryAgainButton.setOnClickListener {
                    if (type == "1"){
                        bottomSheetDialog.dismiss()
                        // finishAffinity closes this activity and every activity below it in the
                        // same task.
                        activity.finishAffinity()
                    }else{
                        SSPCalreTo().openUrl(data)
                        bottomSheetDialog.dismiss()
                    }
                }

                closeButton.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }

                // Both show calls are skipped while the activity is finishing. The second comes
                // after the container styling below.
                if (!activity.isFinishing) {
                    bottomSheetDialog.show()
                }
                // The parent exists only because setContentView has attached sheetView to the
                // dialog's sheet container; BottomSheetBehavior is read from that container.
                val parent = (sheetView.parent as? View)!!
                val behavior = BottomSheetBehavior.from(parent)
                // Auto peek height plus the expanded state opens the sheet at full content height
                // instead of a partial peek.
                behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
                behavior.setHideable(true)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                parent.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                parent.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                parent.setBackgroundResource(R.drawable.ninja_dialg_bg)
                if (!activity.isFinishing) bottomSheetDialog.show()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Fills a grid sheet from homebottomGrid, taking the title, subtitle and column count from
     * homeResponse.
     */
    fun showHomeGridDialog(
        homebottomGrid: ArrayList<HomebottomGrid>,
        homeResponse: Home_Response
    ) {
        try {
            val bottomSheetDialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
            val sheetView = LayoutInflater.from(activity).inflate(R.layout.ninja_bottom, null)
            bottomSheetDialog.setContentView(sheetView)

            val id_tv_homeh_heading = bottomSheetDialog.findViewById<TextView>(R.id.id_tv_homeh_heading)!!
            val id_tv_homeh_sub_heading =
                bottomSheetDialog.findViewById<TextView>(R.id.id_tv_homeh_sub_heading)!!
            val grid_bo_dia_rv = bottomSheetDialog.findViewById<RecyclerView>(R.id.grid_bo_dia_rv)!!
            val iid_id_closeh_image = bottomSheetDialog.findViewById<ImageView>(R.id.iid_id_closeh_image)!!

            id_tv_homeh_heading.text = homeResponse.getHomebottomGridTitle()
            id_tv_homeh_sub_heading.text = homeResponse.getHomebottomGridDesc()

            val adapter = BottomSheetGridAdapter(activity, homebottomGrid) { withdrawType ->
            }
            // The span arrives as a string; a null or non-numeric value throws here, and the empty
            // catch means no sheet appears.
            val span = homeResponse.getHomebottomGridSpan()
            grid_bo_dia_rv.layoutManager =
                GridLayoutManager(activity, Integer.parseInt(span!!))
            grid_bo_dia_rv.adapter = adapter
            iid_id_closeh_image.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog.setOnDismissListener { }
            val parent = (sheetView.parent as? View)!!
            val behavior = BottomSheetBehavior.from(parent)
            behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
            behavior.setHideable(true)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            parent.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            parent.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            parent.setBackgroundResource(R.drawable.ninja_dialg_bg)
            bottomSheetDialog.show()
        } catch (e: Exception) {

        }
    }


    /**
     * Unlike the other sheets this one has no try/catch, so a missing view or a failed show
     * reaches the caller.
     */
    fun showErrorDialog(errorTitle: String?, errorMessage: String) {
        val bottomSheetDialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
        val sheetView = LayoutInflater.from(activity).inflate(R.layout.ninja_network_sheet, null)
        bottomSheetDialog.setContentView(sheetView)

        val txterrorTitle = sheetView.findViewById<TextView>(R.id.txt_error_title)!!
        val txtErrorDescription = sheetView.findViewById<TextView>(R.id.txt_error_description)!!
        val btnClose = sheetView.findViewById<Button>(R.id.btn_ok)!!
        // The title stays hidden unless it has non-blank text. A blank message keeps whatever text
        // the layout defines.
        txterrorTitle.visibility = View.GONE
        if (!NinjaFunction().isBlankText(errorTitle)) {
            txterrorTitle.visibility = View.VISIBLE
            txterrorTitle.text = errorTitle
        }
        if (!NinjaFunction().isBlankText(errorMessage)) {
            txtErrorDescription.text = errorMessage
        }
        btnClose.setOnClickListener { bottomSheetDialog.dismiss() }
        val parent = (sheetView.parent as? View)!!
        val behavior = BottomSheetBehavior.from(parent)
        behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
        behavior.setHideable(true)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        parent.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        parent.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        parent.setBackgroundResource(R.drawable.ninja_dialg_bg)
        bottomSheetDialog.show()
    }


    /**
     * Shows the error layout in an AlertDialog whose OK button only dismisses it.
     */
    fun showSimpleDialog() {
        try {
            val dialogLayoutView =
                LayoutInflater.from(activity).inflate(R.layout.item_dialog_error, null)
            val builder = AlertDialog.Builder(
                activity
            ).setView(dialogLayoutView)
            val alertDialog = builder.create()
            // The transparent window background is applied once the dialog is shown, so only the
            // layout's own shape is drawn instead of the default dialog frame.
            alertDialog.setOnShowListener {
                alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
            val okButton = dialogLayoutView.findViewById<Button>(R.id.btn_ok)!!

            okButton.setOnClickListener { alertDialog.dismiss() }
            alertDialog.show()

        } catch (e: Exception) {

        }
    }

    /**
     * Same layout as showSimpleDialog, but OK also ends the task through finishAffinity.
     */
    fun showDialogWithButton() {
        try {
            val dialogLayoutView =
                LayoutInflater.from(activity).inflate(R.layout.item_dialog_error, null)
            val builder = AlertDialog.Builder(
                activity
            ).setView(dialogLayoutView)
            val alertDialog = builder.create()
            alertDialog.setOnShowListener {
                alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
            val okButton = dialogLayoutView.findViewById<Button>(R.id.btn_ok)!!

            okButton.setOnClickListener {
                alertDialog.dismiss()
                activity.finishAffinity()
            }

            alertDialog.show()
        } catch (e: Exception) {

        }
    }

    /**
     * Shows how far the current point balance is from the withdrawal threshold in minimumWithdraw,
     * with an optional image loaded from its photo URL.
     */
    fun showPayoutWithdrawDialog(
        minimumWithdraw: MinimumWithdraw,
    ) {
        try {
            val bottomSheetDialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
            val sheetView = LayoutInflater.from(activity).inflate(R.layout.ninja_bonus_dialog, null)
            bottomSheetDialog.setContentView(sheetView)

            val iid_id_closebb_mores_image =
                bottomSheetDialog.findViewById<ImageView>(R.id.iid_id_closebb_mores_image)!!
            val payoutImage = bottomSheetDialog.findViewById<ImageView>(R.id.layout_progresss)!!
            val id_tv_hello_namee = bottomSheetDialog.findViewById<TextView>(R.id.id_tv_hello_namee)!!
            val id_tv_present_pointss = bottomSheetDialog.findViewById<TextView>(R.id.id_tv_present_pointss)!!
            val idd_progress_bar = bottomSheetDialog.findViewById<ProgressBar>(R.id.idd_progress_bar)!!
            val id_tv_target_points =
                bottomSheetDialog.findViewById<TextView>(R.id.id_tv_target_points)!!
            val but_name_dDonate = bottomSheetDialog.findViewById<Button>(R.id.but_name_dDonate)!!
            val imageProgress = bottomSheetDialog.findViewById<ProgressBar>(R.id.vi_porgress_view)!!

            id_tv_hello_namee.text = SSPCalreTo().getAllPoints()
            id_tv_present_pointss.text = minimumWithdraw.points
            // Remaining points are the target minus the current balance: a target of "500" with
            // 120 points shows "380 Points". A non-numeric value throws, and the catch drops the
            // dialog.
            id_tv_target_points.text =
                ((minimumWithdraw.points!!
                    .toInt() - SSPCalreTo().getAllPoints()!!
                    .toInt()).toString() + " Points")
            // The spinner shows until the image either loads or fails, and both listener callbacks
            // hide it.
            imageProgress.setVisibility(View.VISIBLE);

            val photoUrl: String? = minimumWithdraw.Photos
            if (!NinjaFunction().isBlankText(photoUrl)) {
                Glide.with(activity)
                    .load(photoUrl)
                    .listener(object :
                        RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            imageProgress.setVisibility(View.GONE)
                            payoutImage.setVisibility(View.GONE)

                            // Returning false lets Glide carry on with its normal failure handling
                            // for the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            imageProgress.setVisibility(View.GONE)
                            payoutImage.setVisibility(View.VISIBLE)
                            // Returning false lets Glide still set the drawable into payoutImage.
                            return false
                        }
                    })
                    .into(payoutImage)
            } else {
                // With no photo URL, both the spinner and the image view are hidden at once.
                imageProgress.setVisibility(View.GONE)
                payoutImage.setVisibility(View.GONE)
            }

            // Scales the button from 1.0 to 1.1 about its centre over 300 ms and reverses forever,
            // giving a steady pulse.
            val scaleAnimation = ScaleAnimation(
                1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation.duration = 300
            scaleAnimation.repeatMode = Animation.REVERSE
            scaleAnimation.repeatCount = Animation.INFINITE
            but_name_dDonate.startAnimation(scaleAnimation)

            // Integer percentage of the target: 120 points against 500 gives 12000 / 500 = 24. A
            // target of 0 throws ArithmeticException, so no dialog appears. ProgressBar clamps
            // values above its maximum.
            val progressPercentage =
                (SSPCalreTo().getAllPoints()!!.toInt() * 100) / minimumWithdraw.points!!.toInt()
            idd_progress_bar.progress = progressPercentage

            but_name_dDonate.setOnClickListener {
                bottomSheetDialog.dismiss()
            }

            iid_id_closebb_mores_image.setOnClickListener {
                bottomSheetDialog.dismiss()
            }


            val parent = (sheetView.parent as? View)!!
            val behavior = BottomSheetBehavior.from(parent)
            behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
            behavior.setHideable(true)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            parent.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            parent.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            parent.setBackgroundResource(R.drawable.ninja_dialg_bg)
            bottomSheetDialog.show()
        } catch (e: Exception) {

        }
    }


    /**
     * Shows a rating sheet that cannot be cancelled by back press or an outside tap; it closes
     * only through the two handlers below.
     */
    fun showRatingDialog() {
        try {
            val bottomSheetDialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
            val sheetView = LayoutInflater.from(activity).inflate(R.layout.ninja_rating, null)
            bottomSheetDialog.setContentView(sheetView)
            bottomSheetDialog.setCancelable(false)


            val ratingBar = bottomSheetDialog.findViewById<RatingBar>(R.id.ratingBar)!!
            val rateUsButton = bottomSheetDialog.findViewById<Button>(R.id.rateUsButton)!!
            val id_img_close_rating = bottomSheetDialog.findViewById<ImageView>(R.id.id_img_close_rating)!!

            var rating = 0
            // The float rating is truncated to an int, so half a star counts as 0.
            ratingBar.setOnRatingBarChangeListener { _, value, _ ->
                rating = value.toInt()
            }

            // Rate Us dismisses only once at least one whole star is chosen; otherwise the tap
            // does nothing.
            rateUsButton.setOnClickListener {
                if (rating > 0) {
                    bottomSheetDialog.dismiss()
                }
            }

            // The close icon always dismisses the sheet, whatever the rating is.
            id_img_close_rating.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            val parent = (sheetView.parent as? View)!!
            val behavior = BottomSheetBehavior.from(parent)
            behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
            behavior.setHideable(true)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            parent.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            parent.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            parent.setBackgroundResource(R.drawable.ninja_dialg_bg)
            bottomSheetDialog.show()
        } catch (e: Exception) {

        }
    }
}
