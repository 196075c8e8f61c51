/*
 * Dispatches clicks on the scan-and-pay screen by the action code fixed at construction, reading
 * and writing fields of the ScanAndPayActivity it was given. Actions 0 and 1 leave the screen, 2
 * copies the transaction id, and 3 fills the receipt views from the form and then posts
 * ActionRunnable2 with code 9. Action 4 validates the form in a fixed order, sets
 * activity.totalPoints, and opens either a confirm sheet or an insufficient-balance sheet. Both
 * sheets pass the dialog to ScanAndPayClickListener2 through a shared Ref. Any other code asks for
 * camera permission or opens the scanner.
 */
package com.valmenex

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import app.calreto.earning.payout.Activity.ScanAndPayActivity
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.customviews.RecyclerViewPager

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class ScanAndPayClickListener(@JvmField val activity: ScanAndPayActivity, @JvmField val action:Int):View.OnClickListener {
    override fun onClick(view: View?) {
        when(action)
        {
            0->
            {
                // finish closes the activity directly, while action 1 goes through the activity's
                // own back handling.
                activity.finish()
            }

           1->
           {
               activity.onBackPressed()
           }

            2->
            {
                try {
                    // Nothing is copied, and no toast appears, when the transaction id text is
                    // empty; any exception is only printed.
                    if(activity.binding.transactionIdText.text.length>0)
                    {
                        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The clip carries the label "Copied Text" and the current transaction id
                        // as plain text.
                        val clip = ClipData.newPlainText("Copied Text", activity.binding.transactionIdText.text.toString())
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(activity,"Copied!", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            3->
            {
                val paymentPartnerLogo: ImageView = activity.findViewById(R.id.paymentPartnerLogo)!!
                val appLogoImage: ImageView = activity.findViewById(R.id.appLogoImage)!!
                try {

                    // The partner logo is loaded by Glide only when isBlankText reports a
                    // non-blank URL; otherwise the view is hidden so no empty image space remains.
                    if(!NinjaFunction().isBlankText(activity.HomeModelResponce.poweredByImageDisplay))
                    {
                        Glide.with(activity).load(activity.HomeModelResponce.poweredByImageDisplay).into(paymentPartnerLogo)
                    }
                    else
                    {
                        paymentPartnerLogo.visibility=View.GONE
                    }

                    paymentPartnerLogo.invalidate()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                try {
                    // The receipt reuses the drawable already shown in binding.appLogo instead of
                    // loading it again.
                    appLogoImage.setImageDrawable(activity.binding.appLogo.drawable)
                    appLogoImage.invalidate()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Only a paymentStatus string equal to "1" picks pabestbg; any other value, null
                // included, picks trans.
                activity.binding.statusImage.setImageResource(if(activity.paymentStatus =="1") R.drawable.pabestbg else R.drawable.trans)
                activity.binding.receiptRecipientNameText.text =activity.binding.nameText.text
                activity.binding.receiptRecipientDetailText.text =activity.binding.recipientDetailText.text
                activity.binding.receiptCopyableText.text =activity.binding.transactionIdText.text
                activity.binding.receiptUpiIdText.text =activity.binding.upiIdText.text
                // The amount gets the rupee sign and a space in front, so an entry of "250" shows
                // as "₹ 250".
                activity.binding.receiptAmountText.text ="\u20B9 "+activity.binding.amountEditText.text.toString()
                activity.binding.receiptNoteText.text =activity.binding.noteText.text
                activity.binding.receiptInfoText.text =activity.binding.infoText.text

                try {
                    // Runs on the main looper 1000 ms later, after all receipt fields above have
                    // been filled.
                    Handler(
                        Looper.getMainLooper()).postDelayed(ActionRunnable2(activity,9),1000)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            4->
            {
                // Each check runs only if the previous one passed, so only the first failing
                // field's toast appears: UPI id, then recipient name, then amount.
                var flag = false
                if(activity.binding.upiIdText.text.toString().trim { it <= ' ' }.isEmpty())
                {
                    Toast.makeText(activity,"UPI Id can not be blank", Toast.LENGTH_SHORT).show()
                }
                else {
                    flag = true
                }
                var flag2 = false
                if(flag)
                {
                    if(activity.binding.nameText.text.toString().trim { it <= ' ' }.isEmpty())
                    {
                        Toast.makeText(activity,"Recipient name can not be blank", Toast.LENGTH_SHORT).show()
                    }
                    else {
                        flag2 = true
                    }
                }
                if(flag2)
                {
                    var flag3 = false
                    // A blank amount or one that parses to zero or less stops here and moves focus
                    // to the amount field, for example "0" or "-5".
                    if(NinjaFunction().isBlankText(activity.binding.amountEditText.text.toString().trim { it <= ' ' }) || activity.binding.amountEditText.text.toString().trim { it <= ' ' }.length<0 || activity.binding.amountEditText.text.toString().trim { it <= ' ' }.toInt()<=0)
                    {
                        Toast.makeText(activity,"Please Enter Amount", Toast.LENGTH_SHORT).show()
                        activity.binding.amountEditText.requestFocus()
                    }
                    else {
                        flag3 = true
                    }
                    if(flag3) {
                        // flag2 is reused to hold the minimum check: with minPayAmount 10, an
                        // entry of "9" opens the info sheet and "10" goes on.
                        flag2 = activity.binding.amountEditText.text.toString().trim { it <= ' ' }.toInt() >= activity.minPayAmount
                        if(!flag2)
                        {
                            activity.showInfoSheet("Payment should be minimum "+activity.minPayAmount+"Rs.")
                        }
                        else
                        {
                            // remainPoints is the points balance minus activity.totalPoints, and
                            // flag is reused to hold whether it is at least zero. For example, 500
                            // − 500 = 0 opens the confirm sheet, and 400 − 500 = −100 opens the
                            // insufficient-balance sheet.
                            val remainPoints=SSPCalreTo().allPoints.toInt()-activity.totalPoints
                            flag = remainPoints>=0
                            try {
                                val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
                                // The dialog is wrapped in a Ref so that both sheets pass it to
                                // ScanAndPayClickListener2 in the same form.
                                val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
                                dialogRef.element = dialog
                                if(flag) {
                                    val view2 = LayoutInflater.from(activity).inflate(R.layout.dialog_scan_pay, null)
                                    dialog.setContentView(view2!!)
                                    // Back presses and outside touches cannot close this sheet, so
                                    // the buttons wired below handle closing.
                                    dialog.setCancelable(false)
                                    val openUpiGpay = dialog.findViewById<TextView>(R.id.openUpiGpay)
                                    openUpiGpay!!.text = Html.fromHtml(
                                        if (activity.binding.amountEditText.text.toString().trim { it <= ' ' }.length > 0 && activity.binding.amountEditText.text.toString().trim { it <= ' ' }.toInt()>0)
                                        {
                                            activity.binding.pointsInfoText.visibility = View.VISIBLE
                                            // The points cost is the whole-rupee amount times
                                            // scanPointsValue; for example, 100 × 2 gives "200".
                                            val amount=(activity.binding.amountEditText.text.toString().trim { it <= ' ' }.toInt()*activity.HomeModelResponce.scanPointsValue.toString().toInt()).toString()
                                            var desc=amount+" Points"
                                            // Below minPayAmountForCharges the fee is added to
                                            // totalPoints. With charges 5 that makes 205, and the
                                            // text reads "200 Points + 5 Points(Fees) = 205
                                            // Points". At or above the threshold, totalPoints is
                                            // just 200.
                                            if(activity.binding.amountEditText.text.toString().toInt()<activity.minPayAmountForCharges)
                                            {
                                                activity.totalPoints=amount.toInt()+activity.charges
                                                if(activity.charges>0)
                                                {
                                                    desc=desc+" + "+activity.charges+ " Points(Fees) = "+(amount.toInt()+activity.charges)+" Points"
                                                }
                                            }
                                            else
                                            {
                                                activity.totalPoints=amount.toInt()
                                            }
                                            desc+="\nwill be deducted from your wallet."
                                            // The same text is shown in pointsInfoText on the
                                            // screen and is also returned as the HTML source for
                                            // openUpiGpay.
                                            activity.binding.pointsInfoText.text = desc

                                            desc
                                        } else {
                                            activity.binding.pointsInfoText.visibility = View.GONE
                                            null
                                        }
                                    )
                                    val doLater = dialog.findViewById<AppCompatButton>(R.id.doLater)!!
                                    doLater.setOnClickListener {
                                        dialog.dismiss()
                                    }
                                    val largeCorrect = dialog.findViewById<AppCompatButton>(R.id.largeCorrect)!!
                                    // The confirm button hands the dialog to
                                    // ScanAndPayClickListener2 with mode 0, while the
                                    // insufficient-balance sheet's OK button uses mode 1.
                                    largeCorrect.setOnClickListener(
                                        ScanAndPayClickListener2(
                                            activity,
                                            dialogRef,
                                            0
                                        )
                                    )
                                    // The sheet's parent view exists only after setContentView, so
                                    // the behavior is looked up here. It is set to open fully
                                    // expanded at full width with rounded white corners.
                                    val behavior = BottomSheetBehavior.from(view2.parent as View)
                                    behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                                    behavior.isHideable = true
                                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                                    (view2.parent as View).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    (view2.parent as View).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    (view2.parent as View).setBackgroundResource(R.drawable.corner_rectangle_white)
                                    dialog.show()
                                }
                                else//show insufficient balance
                                {
                                    // This sheet, unlike the confirm sheet, stays cancelable, so
                                    // it can be dismissed without pressing OK.
                                    val view2 = LayoutInflater.from(activity).inflate(R.layout.sheet_insufficient_balance, null)
                                    dialog.setContentView(view2!!)
                                    val btnOk = dialog.findViewById<Button>(R.id.btnOk)!!
                                    val txtText = dialog.findViewById<TextView>(R.id.txtText)!!
                                    txtText.text = "you don't have enough Points to withdraw. Earn more Points and then try again."
                                    val viewPager = dialog.findViewById<RecyclerViewPager>(R.id.view_pager)!!
                                    val curveLayout = dialog.findViewById<RelativeLayout>(R.id.curveLayout)!!

                                    try {
                                        // The slider shows only for a non-empty list. items is
                                        // cleared first so that reopening the sheet does not
                                        // duplicate entries. Errors here are swallowed so the
                                        // sheet still opens.
                                        if(activity.HomeModelResponce.scanAndPaySlider!=null && activity.HomeModelResponce.scanAndPaySlider!!.size>0)
                                        {
                                            curveLayout.visibility=View.VISIBLE
                                            viewPager.items.clear()
                                            viewPager.items.addAll(activity.HomeModelResponce.scanAndPaySlider!!)
                                            viewPager.refresh()
                                            viewPager.setOnItemClickListener(CallbackAdapter(activity,2))
                                        }
                                        else
                                        {
                                            curveLayout.visibility=View.GONE
                                        }

                                    } catch (e: java.lang.Exception) {
                                    }
                                    // OK closes through ScanAndPayClickListener2 in mode 1,
                                    // sharing the same dialog Ref as the confirm path.
                                    btnOk.setOnClickListener(ScanAndPayClickListener2(activity, dialogRef, 1))
                                    if (!activity.isFinishing) {
                                        dialog.show()
                                    }
                                    // The same expanded, full-width, rounded styling as the
                                    // confirm sheet is applied to this sheet's parent view.
                                    var behavior: BottomSheetBehavior<*>?
                                    behavior = BottomSheetBehavior.from(
                                        view2.parent as View
                                    )
                                    behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                                    behavior.isHideable = true
                                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                                    (view2.parent as View).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    (view2.parent as View).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    (view2.parent as View).setBackgroundResource(R.drawable.corner_rectangle_white)
                                    dialog.show()
                                }
                            }
                            catch (e:Exception)
                            {
                                // Any failure while building either sheet is only printed, and no
                                // sheet appears if it happens before show.
                                e.printStackTrace()

                            }
                        }
                    }
                }
            }

           else ->
           {
               // Without camera permission, the request is tagged with activity.cameraRequestCode
               // so the activity's permission result can match it. With permission already
               // granted, the scanner opens at once.
               if (ContextCompat.checkSelfPermission(activity,
                       Manifest.permission.CAMERA)
                   != PackageManager.PERMISSION_GRANTED) {
                   activity.requestPermissions(
                       arrayOf(Manifest.permission.CAMERA),
                       activity.cameraRequestCode)
               } else {
                   activity.openScanner()
               }
           }
        }
    }
}
