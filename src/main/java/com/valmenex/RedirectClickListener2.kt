/*
 * Closes a bottom sheet, then hands Redirect a RedirectDataClass built from ninjaDialog's activity
 * and seven texts captured when the sheet was made. Each optional text is normalised, so the
 * redirect is never given null.
 */
package com.valmenex

import android.view.View
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * Button of the not-enough-points sheet: closes the sheet held in [sheetRef], then redirects to
 * the earn-point target. A null or blank value is passed as "".
 */
class RedirectClickListener2(
    val sheetRef: Ref.ObjectRef<BottomSheetDialog>,
    val screenNo: String?,
    val offerId: String?,
    val url: String?,
    val image: String?,
    val eventName: String?,
    val title: String?,
    val id: String?,
    val ninjaDialog: NinjaDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The safe call skips dismissing when the Ref holds no sheet; dismissing first closes the
        // sheet even if the redirect below throws.
        sheetRef.element?.dismiss()
        // Any exception from building or running the redirect is caught and dropped, so the click
        // then only closes the sheet.
        try {
            // For each text, takeUnless gives null when isBlankText accepts it and the elvis turns
            // null into "", so null and blank end alike while other texts pass unchanged.
            Redirect().handleRedirect(
                RedirectDataClass(
                    ninjaDialog.activity,
                    screenNo?.takeUnless { NinjaFunction().isBlankText(it) } ?: "",
                    offerId?.takeUnless { NinjaFunction().isBlankText(it) } ?: "",
                    url?.takeUnless { NinjaFunction().isBlankText(it) } ?: "",
                    image?.takeUnless { NinjaFunction().isBlankText(it) } ?: "",
                    eventName?.takeUnless { NinjaFunction().isBlankText(it) } ?: "",
                    title?.takeUnless { NinjaFunction().isBlankText(it) } ?: "",
                    id?.takeUnless { NinjaFunction().isBlankText(it) } ?: ""
                )
            )
        } catch (e: Exception) {
        }
    }
}
