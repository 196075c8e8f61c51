/*
 * Ad-close callback for the giveaway screen. The bottom sheet arrives in a Ref.ObjectRef, a
 * mutable box, so it can be assigned or cleared after this listener is built, and onDismissed acts
 * on whatever the box holds at that moment.
 */
package app.calreto.earning.payout.Activity

import android.widget.Toast

import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.NinjaResponse.SaveNinjaCodeResponse.SaveNinjaCodeResponse
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class GiveAwayAdListener(
    val dialogRef: Ref.ObjectRef<BottomSheetDialog>,
    val response: SaveNinjaCodeResponse,
    val giveAway: GiveAway,


    ) : Ads.AdShownListener {
    /**
     * When the ad closes, the stored total becomes earningPoint and the sheet is dismissed; with
     * no dialog held, the points are not stored but the toast still shows.
     */
    override fun onDismissed() {
        dialogRef.element?.run {
            // Kotlin's allPoints property calls setAllPoints, the same ALLPoints key that
            // PaymentDoneAdListener writes.
            SSPCalreTo().allPoints = response.earningPoint.toString()
            dialogRef.element!!.dismiss()

        }

        val message = "🎉 Congratulations! You've earned ${response.cOUPONSPOINTSUSER} points! 🎯"
        Toast.makeText(giveAway, message, Toast.LENGTH_SHORT).show()
    }
}
