/*
 * Handles two clicks on the scan-and-pay screen around a bottom sheet dialog held in dialogRef.
 * Action 0 passes a one-second tap guard and a network check, then dismisses the sheet, locks the
 * amount field and swaps the pay area for a progress view. It also sets the static
 * paymentInProgress flag and posts the UPI id, amount, total points, name, charges and user
 * details through CommonUtils.postJson. Any other action dismisses the sheet unless the activity
 * is finishing, then redirects to the hot offer from the stored home response.
 */
package com.valmenex

import android.os.SystemClock
import android.view.View
import android.widget.Toast

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.APIRepositry.APIRepositryCall
import app.calreto.earning.payout.Activity.ScanAndPayActivity
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class ScanAndPayClickListener2(
    private val activity: ScanAndPayActivity,
    private val dialogRef: Ref.ObjectRef<*>,
    private val action: Int
) : View.OnClickListener { override fun onClick(view: View?) { when (action) { 0 -> {
        // Ignore taps that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - activity.pollStartTime >= 1000L) { activity.pollStartTime = SystemClock.elapsedRealtime()
                    if (NinjaFunction().isNetworkConnected(activity)) { 
                        (dialogRef.element as BottomSheetDialog).dismiss()
                        // Disabling the field and making it unfocusable keeps the amount from
                        // being edited while the request is in progress.
                        activity.binding.amountEditText.isEnabled = false
                        activity.binding.amountEditText.isFocusable = false
                        activity.binding.amountEditText.invalidate()
                        activity.binding.payContainer.visibility = View.GONE
                        activity.binding.errorText.visibility = View.INVISIBLE
                        activity.binding.progressLayout.visibility = View.VISIBLE
                        activity.binding.loadingAnimation.invalidate()
                        activity.binding.processingText.visibility = View.VISIBLE
                        // paymentInProgress is a companion flag, so every instance of the activity
                        // sees it, not only this one.
                        ScanAndPayActivity.paymentInProgress = true
                        val repository = APIRepositry(activity)
                        // Trimming with it <= ' ' strips spaces and all control characters at both
                        // ends, so " ab@cd\n" becomes "ab@cd".
                        val upiId = activity.binding.upiIdText.text.toString().trim { it <= ' ' }
                        val upiAmount = activity.binding.amountEditText.text.toString().trim { it <= ' ' }
                        val totalDeduction = activity.totalPoints.toString()
                        val name = activity.binding.nameText.text.toString().trim { it <= ' ' }
                        val charges = activity.charges.toString()
                        repository.requestJson.apply {
                            put("MO8PIS7", upiId)
                            put("XK1RQQ2", upiAmount)
                            put("UO6PKZ9", totalDeduction)
                            put("VX4TUN8", name)
                            put("KD0GUR6", "")
                            put("GX8DUY2", charges)
                            put("XJ7MED5", SSPCalreTo().userId)
                            put("EE1VAU2", SSPCalreTo().token)
                            put("OO4DNU7", SSPCalreTo().adId)
                            put("JL4WAL9", SSPCalreTo().deviceName)
                            put("EJ1HUR5", SSPCalreTo().adId)
                            put("OM0BOG4", NinjaFunction().generateRandomId().toString())
                            CommonUtils.postJson(this, "toString(...)", APIRepositryCall(repository.activity), "TUNDIMADEM", "")
                        }
                    } else { 
                        Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                // The sheet is dismissed only while the activity is not finishing; the redirect
                // below runs either way.
                if (!activity.isFinishing) {
                    (dialogRef.element as BottomSheetDialog).dismiss()
                }
                // Any exception thrown while reading the home response or redirecting is
                // swallowed, and the click then does nothing more.
                try {
                    val homeResponse = activity.HomeModelResponce
                    // Each hot offer field becomes an empty string when it is null or when
                    // isBlankText reports it blank, so RedirectDataClass always receives non-null
                    // strings.
                    val screenNumber = homeResponse.hotOffersScreenNumber?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                    val offerId = homeResponse.hotOffersofferId?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                    val sliderURL = homeResponse.hotOfferssliderURL?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                    val photo = homeResponse.hotOffersphotos?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                    val eventName = homeResponse.hotOffersEventName?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                    val title = homeResponse.hotOffersTitle?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                    val id = homeResponse.hotOffersId?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                    Redirect().handleRedirect(
                        RedirectDataClass(
                            activity,
                            screenNumber,
                            offerId,
                            sliderURL,
                            photo,
                            eventName,
                            title,
                            id
                        )
                    )
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
