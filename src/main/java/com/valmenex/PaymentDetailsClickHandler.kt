/*
 * Handles three click actions on the payment details screen, chosen by actionId. Action 0 copies
 * the transaction id text to the clipboard, and action 1 goes back and finishes. Any other value
 * fills a receipt layout from the activity's bound views, its home response and its payment
 * details. That path needs a network connection, and shows a simple dialog otherwise. After
 * filling the views, it posts a MultiTaskRunnable with code 13 and the image layout to the main
 * looper, to run one second later.
 */
package com.valmenex

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import app.calreto.earning.payout.Activity.PaymentDetailsActivity
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.R

import com.bumptech.glide.Glide

class PaymentDetailsClickHandler(
    val activity: PaymentDetailsActivity,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> { // Copy transaction id to clipboard
                try {
                    val id: String = activity.binding.txtTxnId.text
                        .toString()
                    // Empty text skips both the copy and the toast; any exception from the
                    // clipboard is only printed.
                    if (id.length > 0) {
                        val clipboard = activity.getSystemService(
                            Context.CLIPBOARD_SERVICE
                        ) as ClipboardManager
                        // The clip reads the bound text again instead of using the id string
                        // above, and is labelled "Copied Text".
                        val clip = ClipData.newPlainText(
                            "Copied Text",
                            activity.binding.txtTxnId.text
                        )
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(activity, "Copied!", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> { // Back
                // finish() is called right after onBackPressed().
                activity.onBackPressed()
                activity.finish()
            }

            else -> { // Fill the receipt views
                if (NinjaFunction.isNetworkConnected(activity)) {
                    // These !! lookups are outside any try, so an id missing from the current
                    // layout ends the click with an exception.
                    val viewPopIcon = activity
                        .findViewById<ImageView>(R.id.view_pop_icon)!!
                    val hiddenPopIconPoweredBy = activity
                        .findViewById<ImageView>(R.id.hiddenPopIcon)!!

                    // Powered By image
                    try {
                        // A blank powered-by value hides the icon instead of loading it; Glide
                        // fills the view asynchronously.
                        if (!NinjaFunction.isBlankText(activity.homeResponse.poweredByImageDisplay)) {
                            Glide.with(activity)
                                .load(activity.homeResponse.poweredByImageDisplay)
                                .into(viewPopIcon)
                        } else {
                            viewPopIcon.visibility = View.GONE
                        }
                        viewPopIcon.invalidate()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Copy the image shown on the screen
                    try {
                        // Puts the drawable currently shown in imgUpiPhoto into the hidden icon. A
                        // null drawable leaves the hidden icon empty.
                        hiddenPopIconPoweredBy.setImageDrawable(
                            activity.binding.imgUpiPhoto.drawable
                        )
                        hiddenPopIconPoweredBy.invalidate()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val viewPopName = activity.findViewById<TextView>(R.id.view_pop_name)!!
                    val viewPopId = activity.findViewById<TextView>(R.id.view_pop_id)!!
                    val viewPopReference = activity.findViewById<TextView>(R.id.view_pop_reference)!!
                    val viewPopMobile = activity.findViewById<TextView>(R.id.view_pop_mobile)!!
                    val viewPopDate = activity.findViewById<TextView>(R.id.view_pop_date)!!
                    val viewPopAmount = activity.findViewById<TextView>(R.id.view_pop_amount)!!
                    val viewPopTime = activity.findViewById<TextView>(R.id.view_pop_time)!!
                    // This lookup has no !!, so a null layout can reach the runnable.
                    val linearLayoutImage = activity
                        .findViewById<LinearLayout>(R.id.linearLayoutImage)

                    val statusImage: ImageView =
                        activity.findViewById(R.id.status_trans)!!
                    // Only a paymentStatus of exactly "1" shows the done image; any other value,
                    // including null, shows failed.
                    val statusResource =
                        if (activity.paymentStatus == "1") {
                            R.drawable.done
                        } else {
                            R.drawable.failed
                        }
                    statusImage.setImageResource(statusResource)

                    // Fill the receipt views with the payment details
                    viewPopDate.text = activity.binding.txtEntryDate.text
                    // The reference field shows the email text.
                    viewPopReference.text = activity.binding.txtEmail.text
                    viewPopId.text = activity.binding.txtTxnId.text
                    // iNFOPayment!! throws when the payment details have no info object, and no
                    // try here catches it.
                    val verifyMobile = activity
                        .paymentDetails
                        .iNFOPayment!!
                        .mobileNo
                    viewPopMobile.text = verifyMobile
                    // Puts the rupee sign and a space before the amount text, so "50" shows as "₹
                    // 50".
                    viewPopAmount.text = "₹ " + activity.binding.txtAmount.text
                    viewPopName.text = activity.binding.txtPaymentFrom.text
                    // Date and time both take the full entry date text.
                    viewPopTime.text = activity.binding.txtEntryDate.text

                    // Run the delayed task on the filled layout
                    try {
                        // Runs MultiTaskRunnable code 13 on the main thread one second later; the
                        // catch covers only the posting, not the runnable itself.
                        Handler(Looper.getMainLooper())
                            .postDelayed(
                                MultiTaskRunnable(13, activity, linearLayoutImage),
                                1000L
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    NinjaDialog(activity).showSimpleDialog()
                }
            }
        }
    }
}
