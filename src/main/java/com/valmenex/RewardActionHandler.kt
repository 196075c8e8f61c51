/*
 * Routes list-item taps from several screens to one of five handlers, chosen by an integer kind,
 * and casts two untyped slots back to that screen's own objects on each call. Each handler reads
 * the tapped row by position and checks connectivity through NinjaFunction. Depending on the
 * handler, it then opens a browser intent, starts another activity, shows a payout or
 * point-shortage bottom sheet, or passes a RedirectDataClass to Redirect. Two handlers debounce
 * taps against a stored timestamp, one kept on the GiveAway instance and one in HomeFragment's
 * companion. Activities started directly here go through safedkStartActivity.
 */
package com.valmenex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import app.calreto.earning.payout.R
import app.calreto.earning.payout.Activity.GiveAway
import app.calreto.earning.payout.Activity.WithdrawType
import app.calreto.earning.payout.Activity.WithdrawalTypeList
import app.calreto.earning.payout.ApplicationController.ActivityManager
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.Fragment.HomeFragment
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.NinjaResponse.HomeResponse.HomebottomGrid
import app.calreto.earning.payout.NinjaResponse.NinjaCodeResponse.NinjaCodeResponse
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import app.calreto.earning.payout.NinjaResponse.WithdrawTypeListResponse.Payout
import app.calreto.earning.payout.NinjaResponse.WithdrawTypeResponse.WithdrawTypeList
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * Item click callback shared by several screens; [kind] selects which screen's handler runs
 * and [t1] / [t2] carry that screen's state.
 */
class RewardActionHandler(
    val kind: Int,
    val t1: Any?,
    val t2: Any?,
) : Function1<Any?, Unit> {

    // GiveAway's digital platform list
    constructor(giveAway: GiveAway, response: NinjaCodeResponse) : this(0, giveAway, response)

    /**
     * The argument is the tapped position, and every branch casts it to Int. A non-Int argument,
     * or slots that don't match the kind, throw ClassCastException here, before any handler's try
     * block.
     */
    override fun invoke(posAny: Any?) {
        // Any kind other than 0 to 3 falls through to the three-grid handler.
        when (kind) {
            // Only kind 0 has a typed secondary constructor. Callers for the other kinds must pass
            // the matching objects through the primary constructor.
            0 -> onDigitalPlatformClick(t1 as GiveAway, t2 as NinjaCodeResponse, posAny as Int)
            // The list sits in a Ref.ObjectRef and is read through element at tap time, so a list
            // swapped into the ref after construction is the one indexed.
            1 -> onWithdrawTypeClick(t1 as Ref.ObjectRef<List<WithdrawTypeList>>, t2 as WithdrawType, posAny as Int)
            2 -> onPayoutClick(
                t1 as WithdrawalTypeList,
                t2 as Ref.ObjectRef<List<Payout>>,
                posAny as Int,
            )
            // A null list is allowed here. The handler then builds a redirect whose fields are all
            // empty strings.
            3 -> onBottomGridClick(t1 as ArrayList<HomebottomGrid>?, t2 as NinjaDialog, posAny as Int)
            else -> onThreeGridClick(t1 as Home_Response, t2 as Activity, posAny as Int)
        }
    }

    /**
     * Opens the tapped digital platform's sliderURL in whatever app handles ACTION_VIEW for it, or
     * shows the offline dialog.
     */
    private fun onDigitalPlatformClick(ga: GiveAway, ninjaCodeResponse: NinjaCodeResponse, position: Int) {
        // Ignore taps within a second of the previous one
        if (SystemClock.elapsedRealtime() - ga.platformLastClickTime < 1000L) return
        // The timestamp is stored before the try, so a tap that fails still blocks the next second
        // of taps.
        ga.platformLastClickTime = SystemClock.elapsedRealtime()
        try {
            // The flag is cleared before the network check, so it stays false even when only the
            // offline dialog appears.
            ActivityManager.adsEnabled = false
            // An out-of-range position throws here and is swallowed by the empty catch, with no
            // feedback.
            val sliderURL = ninjaCodeResponse.digitalplatforms[position].sliderURL
            if (NinjaFunction().isNetworkConnected(ga)) {
                // If no installed app handles the parsed URI, startActivity throws
                // ActivityNotFoundException, which the catch below also swallows.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sliderURL))
                safedkStartActivity(ga, intent)
            } else {
                NinjaDialog(ga).showSimpleDialog()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Opens the withdrawal list for the tapped type when it is active and the device is online.
     */
    private fun onWithdrawTypeClick(
        withdrawalTypeModels: Ref.ObjectRef<List<WithdrawTypeList>>,
        wta: WithdrawType,
        position: Int,
    ) {
        // These three reads sit outside the try, so a bad position throws out of invoke to the
        // caller instead of being swallowed.
        val widType = withdrawalTypeModels.element[position].widType
        val widTitle = withdrawalTypeModels.element[position].widTitle
        val widActive = withdrawalTypeModels.element[position].widActive
        try {
            if (widType == widType) {
                // Only the exact string "1" counts as active. Any other value, null included,
                // shows the Coming Soon toast.
                if (widActive == "1") {
                    if (NinjaFunction().isNetworkConnected(wta)) {
                        val intent =
                            Intent(wta, WithdrawalTypeList::class.java).putExtra("Withdrawal_Type", widType).putExtra("Withdrawal_Type_title", widTitle)
                        // The type and title travel as extras under the keys Withdrawal_Type and
                        // Withdrawal_Type_title.
                        safedkStartActivity(wta, intent)
                    } else {
                        NinjaDialog(wta).showSimpleDialog()
                    }
                } else {
                    Toast.makeText(wta, "Coming Soon.", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Offline shows the simple dialog. When the user's points reach the payout minimum, an entry
     * sheet is shown; otherwise a sheet explains the shortage and links to the earn-points target
     * from homeResponse.
     */
    private fun onPayoutClick(
        wtl: WithdrawalTypeList,
        payoutModelList: Ref.ObjectRef<List<Payout>>,
        position: Int,
    ) {
        // Held in refs because the continue button's listener shares them
        val REDDEType = Ref.ObjectRef<String>()
        // All row reads happen before any try, so an out-of-range position propagates to the
        // caller.
        REDDEType.element = payoutModelList.element[position].rEDDEType
        val REDDEIcon = payoutModelList.element[position].rEDDEIcon
        val REDDELable = payoutModelList.element[position].rEDDELable
        val REDDEHintName = Ref.ObjectRef<String>()
        REDDEHintName.element = payoutModelList.element[position].rEDDEHintName
        val REDDEMinPoint = payoutModelList.element[position].rEDDEMinPoint
        val REDDEAmount = payoutModelList.element[position].rEDDEAmount
        val mainColour = payoutModelList.element[position].MainColour
        if (NinjaFunction().isNetworkConnected(wtl)) {
            // Both sides are converted with toInt before comparing, and the conversion sits
            // outside the try. For example, a minimum of 500 with 480 points goes to the shortage
            // sheet, while exactly 500 passes.
            if (REDDEMinPoint.toInt() <= SSPCalreTo().allPoints.toInt()) {
                try {
                    val bottomSheetDialog = Ref.ObjectRef<BottomSheetDialog>()
                    // Kept in a ref so the continue and cancel listeners can dismiss the same
                    // dialog.
                    bottomSheetDialog.element = BottomSheetDialog(wtl, R.style.ApptTheme_BottomSheet)
                    val inflater = LayoutInflater.from(wtl)
                    val bottomSheetView: View = inflater.inflate(R.layout.dialog_phone_paytm, null)
                    bottomSheetDialog.element.setContentView(bottomSheetView)
                    val inputText = Ref.ObjectRef<EditText>()
                    // Each lookup is force-unwrapped. A missing view throws, the catch below
                    // swallows it, and no sheet appears.
                    val steptv = bottomSheetDialog.element.findViewById<View>(R.id.steptv)!! as ImageView
                    val pointetv = bottomSheetDialog.element.findViewById<View>(R.id.pointetv)!! as TextView
                    val balancetv = bottomSheetDialog.element.findViewById<View>(R.id.balancetv)!! as TextView
                    val errortv = bottomSheetDialog.element.findViewById<View>(R.id.errortv)!!
                    inputText.element = bottomSheetDialog.element.findViewById<EditText>(R.id.input_text)!!
                    val cancelButton = bottomSheetDialog.element.findViewById<View>(R.id.cancel_button)!! as Button
                    val okButton = bottomSheetDialog.element.findViewById<View>(R.id.continue_button)!! as Button
                    balancetv.visibility = View.VISIBLE
                    errortv.visibility = View.VISIBLE
                    // Color.parseColor throws IllegalArgumentException on a malformed colour
                    // string, which also aborts the sheet silently.
                    errortv.setBackgroundColor(Color.parseColor(mainColour))
                    Glide.with(wtl).load(REDDEIcon).into(steptv)
                    pointetv.text = REDDEAmount
                    // A blank label switches the field to email-style text input and hides both
                    // info views. A non-blank label gives numeric input and shows the label in
                    // balancetv.
                    if (NinjaFunction().isBlankText(REDDELable)) {
                        balancetv.visibility = View.GONE
                        errortv.visibility = View.GONE
                        inputText.element.setRawInputType(EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                    } else {
                        inputText.element.setRawInputType(EditorInfo.TYPE_CLASS_NUMBER)
                        balancetv.text = REDDELable
                    }
                    inputText.element.hint = REDDEHintName.element
                    // The listener receives refs rather than values, so it reads the typed text
                    // and the current list when pressed, not when the sheet is built.
                    okButton.setOnClickListener(PayoutClickListener2(wtl, REDDEType, inputText, position, bottomSheetDialog, payoutModelList, REDDEHintName))
                    // Cancel only needs the dialog ref.
                    cancelButton.setOnClickListener(BottomSheetDismissClickListener(9, bottomSheetDialog))
                    // After setContentView, the content's parent is the sheet container that
                    // BottomSheetBehavior.from needs. A null parent fails the force-unwrap and is
                    // caught.
                    val parsedView = (bottomSheetView.parent as? View)!!
                    val bottomSheetBehavior = BottomSheetBehavior.from(parsedView)
                    bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                    bottomSheetBehavior.isDraggable = true
                    // Auto peek plus the expanded state opens the whole sheet at once, without
                    // stopping at a peek height.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // These edit the container's existing layout params in place, and they apply
                    // when the dialog is shown.
                    parsedView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    parsedView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    parsedView.setBackgroundResource(R.drawable.bg_phone)
                    bottomSheetDialog.element.show()
                } catch (_: Exception) {
                }
            } else {
                val ninjaDialog = NinjaDialog(wtl)
                // The earn-point destination comes from the screen's homeResponse, not from the
                // tapped payout row.
                val screenNo = wtl.homeResponse.earnpointscreennumber
                val url = wtl.homeResponse.earnpointUrl
                val OfferID = wtl.homeResponse.earnpointOfferID
                val title = wtl.homeResponse.earnpointtitle
                val EventName = wtl.homeResponse.earnpointEventName
                val id = wtl.homeResponse.earnpointId
                val Photos = wtl.homeResponse.earnpointPhotos
                // This sheet is built on ninjaDialog's activity rather than directly on wtl.
                val activity = ninjaDialog.activity
                try {
                    val builders = Ref.ObjectRef<BottomSheetDialog>()
                    builders.element = BottomSheetDialog(activity, R.style.ApptTheme_BottomSheet)
                    val inflates = LayoutInflater.from(activity)
                    val bottomSheetViews: View = inflates.inflate(R.layout.dialog_fails_back, null)
                    builders.element.setContentView(bottomSheetViews)
                    val cancelButton = builders.element.findViewById<View>(2131361942)!! as Button
                    // The pointetv view is reused here to hold the shortage message.
                    val errortv = builders.element.findViewById<View>(R.id.pointetv)!! as TextView
                    val requestedPoints = "you don't have enough points to withdraw. Earn more points and then try again."
                    errortv.text = requestedPoints
                    // The sheet's single button carries every earn-point field plus the dialog
                    // ref, so pressing it can both dismiss the sheet and redirect.
                    cancelButton.setOnClickListener(
                        RedirectClickListener2(
                            builders,
                            screenNo,
                            OfferID,
                            url,
                            Photos,
                            EventName,
                            title,
                            id,
                            ninjaDialog,
                        ),
                    )
                    val parsedView = (bottomSheetViews.parent as? View)!!
                    val bottomSheetBehavior = BottomSheetBehavior.from(parsedView)
                    bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                    bottomSheetBehavior.isDraggable = true
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    parsedView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    parsedView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    parsedView.setBackgroundResource(R.drawable.bg_phone)
                    builders.element.show()
                } catch (_: Exception) {
                }
            }
        } else {
            NinjaDialog(wtl).showSimpleDialog()
        }
    }

    /**
     * Unlike the three-grid handler, this one has no tap debounce.
     */
    private fun onBottomGridClick(bottomGrid: ArrayList<HomebottomGrid>?, ninjaDialog: NinjaDialog, i: Int) {
        try {
            val grid = bottomGrid?.get(i)
            // A null row, a null field, or a field that isBlankText flags each become an empty
            // string, so RedirectDataClass always gets non-null text.
            val displayNo = grid?.displayNo?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
            val OfferID = grid?.offerId?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
            val sliderURL = grid?.sliderURL?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
            val Photos = grid?.photos?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
            val EventName = grid?.EventName?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
            val title = grid?.Title?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
            val id = grid?.Id?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
            // An out-of-range index or a failure inside Redirect is swallowed by the catch.
            Redirect().handleRedirect(RedirectDataClass(ninjaDialog.activity, displayNo, OfferID, sliderURL, Photos, EventName, title, id = id))
        } catch (_: Exception) {
        }
    }

    /**
     * Builds a redirect from the tapped entry of homeResponse.threeGrid, field by field, the same
     * way as the bottom-grid handler.
     */
    private fun onThreeGridClick(homeResponse: Home_Response, activity: Activity, i: Int) {
        // Ignore taps within a second of the previous one
        if (SystemClock.elapsedRealtime() - HomeFragment.COUNTDOWN_MILLIS < 1000L) return
        // The timestamp is a static field on HomeFragment, so it persists across separate handler
        // instances.
        HomeFragment.COUNTDOWN_MILLIS = SystemClock.elapsedRealtime()
        try {
            // A null threeGrid gives a null row, and the redirect still runs with every field
            // empty.
            val grid = homeResponse.threeGrid?.get(i)
            val displayNo = grid?.displayNo?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
            val OfferID = grid?.offerId?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
            val sliderURL = grid?.sliderURL?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
            val Photos = grid?.photos?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
            val EventName = grid?.EventName?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
            val title = grid?.Title?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
            val id = grid?.Id?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
            Redirect().handleRedirect(RedirectDataClass(activity, displayNo, OfferID, sliderURL, Photos, EventName, title, id = id))
        } catch (_: Exception) {
        }
    }

    companion object {
        /**
         * JvmStatic exposes this as a plain static method to Java callers.
         */
        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            // The log line is written before the null check, so it appears even when the intent is
            // null and nothing starts.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            // The intent is reported to BrandSafetyUtils before it is launched.
            BrandSafetyUtils.detectAdClick(intent, "com.applovin")
            // Exceptions from startActivity are not caught here; they reach the calling handler's
            // catch.
            context.startActivity(intent)
        }
    }
}
