/*
 * Has the same body as WelcomeBonusAdShownListener1: when the referenced sheet exists, it is
 * closed, both points texts are refreshed and showHomeDialogOrSheet runs, then the welcome flag is
 * cleared even if those steps threw. A null reference leaves everything unchanged, including the
 * flag.
 */
package app.calreto.earning.payout.Fragment

import android.app.Activity

import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class WelcomeBonusAdShownListener2(
    private val bottomSheetRef: Ref.ObjectRef<out BottomSheetDialog?>,
    private val fragment: HomeFragment,
    private val activity: Activity,
    private val homeResponse: Home_Response
) : Ads.AdShownListener {
    override fun onDismissed() {
        bottomSheetRef.element?.let {
            try {
                it.dismiss()
                HomeFragment.binding.pointsText.text = SSPCalreTo().getAllPoints()
                HomeFragment.binding.balanceText.text = SSPCalreTo().getAllPoints()
                fragment.showHomeDialogOrSheet(activity, homeResponse)
            } catch (e: Exception) {
            }
            SSPCalreTo().setWelcomePoints(false)
        }
    }
}
