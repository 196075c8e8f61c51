/*
 * Ad-close callback for the withdrawal list screen. onDismissed combines the activity's
 * rateUsStatus with the stored isRateus flag to pick one of two branches, and both branches save
 * the coupon's points. Example: with isRateus never written and rateUsStatus "1", the points are
 * saved and the dialog opens; with rateUsStatus "0", only the points are saved.
 */
package app.calreto.earning.payout.Activity

import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.WithdrawCouponResponse.WithdrawCouponResponse
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

/**
 * When an ad closes, this stores the coupon's earning points as the new total. If both the
 * preference and the server enable rating, it also shows the rating dialog.
 */
class PaymentDoneAdListener(
    private val activity: WithdrawalTypeList,
    private val couponResponse: WithdrawCouponResponse
) : Ads.AdShownListener {

    override fun onDismissed() {
        // When the activity is finishing, onDismissed does nothing at all, so the points write is
        // skipped as well.
        if (!activity.isFinishing) {
            // "isRateus" defaults to true, so the dialog can show before the preference is ever
            // written. rateUsStatus must already be set by setWithdrawTypeData, or this throws.
            if (SSPCalreTo().prefs.getBoolean("isRateus", true) && activity.rateUsStatus == "1") {
                if (!activity.isFinishing) {
                    if (!NinjaFunction.isBlankText(couponResponse.earningPoint.toString())) {
                        // Points are stored before the dialog opens, so the total updates whether
                        // or not the user rates.
                        SSPCalreTo().setAllPoints(couponResponse.earningPoint.toString())
                    }
                    NinjaDialog(activity).showRatingDialog()
                }
            }
            else
            {
                // Reached when either switch is off: the same blank check and write run, with no
                // dialog.
                if (!NinjaFunction.isBlankText(couponResponse.earningPoint.toString())) {
                    SSPCalreTo().setAllPoints(couponResponse.earningPoint.toString())
                }
            }
        }
    }
}
