/*
 * Dismisses the bottom sheet dialog held in a shared reference when a view is clicked. Every value
 * of mode, including any outside 0 to 13, takes the same dismiss path. The dialog is read from the
 * reference at click time, so the holder may fill or replace it after the listener is built.
 */
package com.valmenex

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * Dismisses the bottom sheet dialog held in [dialogRef]; [mode] identifies the call site.
 */
class BottomSheetDismissClickListener(
    val mode: Int,
    val dialogRef: Ref.ObjectRef<BottomSheetDialog>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The element must be set before the first click, because a null element throws
                // when dismiss is called.
                dialogRef.element.dismiss()
            }
            1 -> {
                dialogRef.element.dismiss()
            }
            2 -> {
                dialogRef.element.dismiss()
            }
            3 -> {
                dialogRef.element.dismiss()
            }
            4 -> {
                dialogRef.element.dismiss()
            }
            5 -> {
                dialogRef.element.dismiss()
            }
            6 -> {
                dialogRef.element.dismiss()
            }
            7 -> {
                dialogRef.element.dismiss()
            }
            8 -> {
                dialogRef.element.dismiss()
            }
            9 -> {
                // Mode 9 asserts non-null explicitly, and a null element fails here as it does in
                // every other branch.
                dialogRef.element!!.dismiss()
            }
            10 -> {
                dialogRef.element.dismiss()
            }
            11 -> {
                dialogRef.element.dismiss()
            }
            12 -> {
                dialogRef.element.dismiss()
            }
            13 -> {
                dialogRef.element.dismiss()
            }
            else -> {
                dialogRef.element.dismiss()
            }
        }
    }
}
