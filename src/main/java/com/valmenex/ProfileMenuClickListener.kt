/*
 * Dispatches the profile screen's menu taps by the mode fixed at construction. Modes 0 to 3 act at
 * once. Modes 4 and 5 share one confirmation sheet: its No button only closes the sheet, and its
 * Yes button gets a ProfileActionClickListener carrying mode - 4.
 */
package com.valmenex

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import app.calreto.earning.payout.Activity.ContactUs
import app.calreto.earning.payout.Activity.Profile
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import app.calreto.earning.payout.R

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

/**
 * The profile menu. Mode 0 (imgBack) goes back, 1 (ivBell) asks for push notifications, 2 (ivQR)
 * opens scan & pay, 3 (ivFeedback) opens help & support, 4 (ivSettings) asks to confirm logout and
 * 5 (llCreatePartner) asks to confirm deleting the account; ProfileActionClickListener does the
 * confirmed action.
 */
class ProfileMenuClickListener(
    val profile: Profile,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                profile.onBackPressed()
            }
            1 -> {
                ActionRunnable(0).run()
            }
            2 -> {
                // Every field but the screen number is an empty string, not null.
                Redirect().handleRedirect(RedirectDataClass(profile, "11", "", "", "", "", "", ""))
            }
            3 -> {
                // Offline, the no-internet dialog appears and ContactUs is not opened.
                if (NinjaFunction().isNetworkConnected(profile)) {
                    profile.startActivity(Intent(profile, ContactUs::class.java))
                } else NinjaDialog(profile).showSimpleDialog()
            }
            else -> {
                // A No / Yes sheet; Yes logs out (mode 4) or deletes the account (mode 5).
                val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
                // Both button listeners get this same Ref, so they reach the sheet stored in it
                // when tapped.
                dialogRef.element = BottomSheetDialog(profile, R.style.BottomSheetDialogTheme)
                dialogRef.element.setContentView(
                    LayoutInflater.from(profile).inflate(R.layout.layout_exit, null)
                )
                // layout_exit must contain btn_no and btn_yes; if either is missing, the !! throws
                // before the sheet is shown.
                dialogRef.element.findViewById<Button>(R.id.btn_no)!!
                    .setOnClickListener(BottomSheetDismissClickListener(0, dialogRef))
                // mode - 4 turns 4 into 0 and 5 into 1, the action numbers
                // ProfileActionClickListener receives.
                dialogRef.element.findViewById<Button>(R.id.btn_yes)!!
                    .setOnClickListener(ProfileActionClickListener(dialogRef, profile, mode - 4))
                dialogRef.element.show()
            }
        }
    }
}
