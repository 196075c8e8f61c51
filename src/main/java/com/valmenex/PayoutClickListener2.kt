/*
 * Routes clicks from two screens through one listener, and the constructor used fixes the mode:
 * type 0 switches tabs on Home, and any other type validates and submits a payout entered in a
 * bottom-sheet dialog on WithdrawalTypeList. Both constructors put their arguments into the same
 * untyped fields, and onClick casts them back according to type. Each path first ignores repeated
 * clicks by checking the activity's lastClickTime. The Home path then checks the network before
 * calling selectTab. The payout path trims the input, checks it as a phone number or against the
 * payout's regex, and then submits through APIRepositry or shows an error dialog.
 */
package com.valmenex

import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.Activity.Home
import app.calreto.earning.payout.Activity.WithdrawalTypeList
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.WithdrawTypeListResponse.Payout

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.regex.Pattern

import kotlin.jvm.internal.Ref

class PayoutClickListener2 : View.OnClickListener {
    private val activity: AppCompatActivity

    // Listener arguments, their meaning depends on the listener type
    private val fragmentOrInputType: Any
    private val iconOrInputText: Any
    private val labelOrDialog: Any
    private val layoutOrPayouts: Any
    private val extra: Any
    /**
     * For type 0 this is the tab position passed to selectTab; for type 1 it is the index into the
     * payout list whose godId, rEDDEType, rEDDETitle and rEDDERegxPatten are used.
     */
    private val position : Int

    // Type of the Listener
    // 0 Home
    // 1 Payout
    private val type: Int

    // Constructor for Home Class
    constructor(activity: Home, fragment: Fragment, icon : ImageView, label : TextView, layout: RelativeLayout, position: Int, extra : String) {
        // Fills the shared slots in the order that the type 0 branch of onClick casts them back
        // when it calls selectTab.
        this.activity = activity
        this.fragmentOrInputType = fragment
        this.iconOrInputText = icon
        this.labelOrDialog = label
        this.layoutOrPayouts = layout
        this.extra = extra
        this.position = position
        type = 0

    }

    // Payout Section
    constructor(activity: WithdrawalTypeList, inputType : Ref.ObjectRef<String>, inputText: Ref.ObjectRef<EditText>, position: Int, dialog : Ref.ObjectRef<BottomSheetDialog>, payouts : Ref.ObjectRef<List<Payout>>, title : Ref.ObjectRef<String>) {
        // Stores the Ref.ObjectRef holders themselves rather than their contents, so onClick reads
        // whatever element each holder has at click time, such as the current dialog or payout
        // list.
        this.activity = activity
        this.fragmentOrInputType = inputType
        this.iconOrInputText = inputText
        this.labelOrDialog = dialog
        this.layoutOrPayouts = payouts
        extra = title
        this.position = position
        type = 1
    }

    override fun onClick(view: View?) {
        // Any type other than 0 takes the payout path, and the casts there fit only the slots
        // filled by the second constructor.
        when (type) {
            0 -> {
                val home = activity as Home
                // Clicks less than 500 ms after the last accepted one are dropped; with
                // lastClickTime 2000, a click at 2400 is ignored and one at 2500 goes through and
                // becomes the new lastClickTime.
                if (SystemClock.elapsedRealtime() - home.lastClickTime >= 500) {
                    home.lastClickTime = SystemClock.elapsedRealtime()
                    val ninjaFunction = NinjaFunction()
                    // With no connection the tab stays as it is and a simple dialog is shown
                    // instead.
                    if (ninjaFunction.isNetworkConnected(home)) {
                        home.selectTab(
                            position,
                            (iconOrInputText as ImageView),
                            (layoutOrPayouts as RelativeLayout),
                            (labelOrDialog as TextView),
                            (fragmentOrInputType as Fragment),
                            (extra as String)
                        )
                    } else {
                        NinjaDialog(home).showSimpleDialog()
                    }
                }
                return
            }
            else -> {
                onClickListener(
                    (activity as WithdrawalTypeList),
                    (fragmentOrInputType as Ref.ObjectRef<String>),
                    (iconOrInputText as Ref.ObjectRef<EditText>),
                    position,
                    (labelOrDialog as Ref.ObjectRef<BottomSheetDialog>),
                    (layoutOrPayouts as Ref.ObjectRef<List<Payout>>),
                    (extra as Ref.ObjectRef<String>)
                )
            }
        }
    }

    private fun onClickListener(activity: WithdrawalTypeList, inputType : Ref.ObjectRef<String>, inputText : Ref.ObjectRef<EditText>, pos : Int, dialog: Ref.ObjectRef<BottomSheetDialog>, payouts : Ref.ObjectRef<List<Payout>>, title : Ref.ObjectRef<String>) {
        // The debounce sits inside this try: a click within 1000 ms of activity.lastClickTime
        // returns at once. For example, with lastClickTime 5000 and now 5600 the gap is 600 and
        // the click is ignored. An exception here also ends the click with no message.
        val isPhoneInput: Boolean = try {
            if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000) {
                return
            }
            activity.lastClickTime = SystemClock.elapsedRealtime()
            // An inputType of "1" marks phone-number input; every other value is checked against
            // the selected payout's own regex below.
            inputType.element == "1"
        } catch (e: Exception) {
            return
        }

        try {
            // Validate the input and submit the redeem request
            run submit@{
                // A phone input that fails the length or pattern check falls through, skips the
                // regex branch because inputType is "1", and ends at the error message.
                if (isPhoneInput) {
                    // trim with it <= ' ' strips spaces and control characters at both ends. The
                    // trimmed text must be exactly 10 characters before mobileNumberPattern is tried.
                    if (inputText.element.text.trim { it <= ' ' }.length == 10) {
                        val ninjaFunction = NinjaFunction()
                        val phoneMatcher = ninjaFunction.mobileNumberPattern.matcher(inputText.element.text.toString().trim { it <= ' ' })
                        if (phoneMatcher.matches()) {
                            // The dialog is closed before the network check, so when there is no
                            // connection the simple dialog appears with the input dialog already
                            // gone.
                            dialog.element!!.dismiss()
                            if (ninjaFunction.isNetworkConnected(activity)) {
                                val apiRepository = APIRepositry(activity)
                                apiRepository.submitRedeem(
                                    payouts.element[pos].godId,
                                    payouts.element[pos].rEDDEType,
                                    payouts.element[pos].rEDDETitle,
                                    inputText.element.text.toString().trim { it <= ' ' }
                                )
                                return@submit
                            }
                            val ninjaDialog = NinjaDialog(activity)
                            ninjaDialog.showSimpleDialog()
                            return@submit
                        }
                    }
                }

                // Pattern.matches passes only when the whole trimmed text matches rEDDERegxPatten,
                // not just part of it.
                if (inputType.element != "1") {
                    if (Pattern.matches(
                            payouts.element[pos].rEDDERegxPatten,
                            inputText.element.text.toString().trim { it <= ' ' }
                        )
                    ) {
                        dialog.element.dismiss()
                        val ninjaFunction = NinjaFunction()
                        if (ninjaFunction.isNetworkConnected(activity)) {
                            val apiRepository = APIRepositry(activity)
                            apiRepository.submitRedeem(
                                payouts.element[pos].godId,
                                payouts.element[pos].rEDDEType,
                                payouts.element[pos].rEDDETitle,
                                inputText.element.text.toString().trim { it <= ' ' }
                            )
                            return@submit
                        }
                        val ninjaDialog = NinjaDialog(activity)
                        ninjaDialog.showSimpleDialog()
                        return@submit
                    }
                }
                // Reached only after validation has failed: text that is blank once trimmed, such
                // as only spaces, gets the empty-field message, and anything else gets the payout
                // title followed by " is Invalid!".
                if (inputText.element.text.trim { it <= ' ' }.length == 0) {
                    NinjaDialog(activity).showErrorDialog("","Filed is Empty, Please enter something.")
                } else {
                    NinjaDialog(activity).showErrorDialog("",(title.element +" is Invalid!"))
                }
            }
            // Runs after every exit from the run block, so the dialog is dismissed again after a
            // submit and also after an error dialog is shown; the catch below swallows any
            // exception from validation or submit.
            dialog.element!!.dismiss()
        } catch (e: Exception) {
        }
    }
}
