/*
 * Runs when the payment-done dialog is dismissed and decides what follows from the withdraw
 * response. While activity.rewardPending is false, a PaymentDoneShowInterstitial of "1" shows an
 * interstitial and "2" shows a rewarded ad. Mode 0 passes a PaymentDoneAdListener to the ad. If no
 * ad is shown and the activity is not finishing, mode 0 goes on to the rating dialog or to saving
 * points. Other modes pass no listener and save nothing. Every path ends with rewardPending set to
 * true, so a later dismiss skips the ad branches.
 */
package com.valmenex

import android.content.DialogInterface

import app.calreto.earning.payout.Activity.WithdrawalTypeList
import app.calreto.earning.payout.Activity.PaymentDoneAdListener
import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.WithdrawCouponResponse.WithdrawCouponResponse
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

class PaymentDoneDismissListener(
	val activity: WithdrawalTypeList,
	val response: WithdrawCouponResponse,
	val mode: Int
) : DialogInterface.OnDismissListener {
	override fun onDismiss(dialog: DialogInterface) {
		when (mode) {
			0 -> {
				// A null flag or any other value, such as "3", skips both ad checks and reaches
				// the rating and points logic below.
				if (!activity.rewardPending && response.PaymentDoneShowInterstitial != null) {
					val paymentDoneShowInterstitial = response.PaymentDoneShowInterstitial
					if (paymentDoneShowInterstitial == "1") {
						Ads().showInterstitialAd(
							activity,
							PaymentDoneAdListener(activity, response)
						)
						activity.rewardPending = true
						return
					}
				}
				if (!activity.rewardPending && response.PaymentDoneShowInterstitial != null) {
					val paymentDoneShowInterstitial = response.PaymentDoneShowInterstitial
					if (paymentDoneShowInterstitial == "2") {
						Ads().showRewardedAd(activity, PaymentDoneAdListener(activity, response))
						activity.rewardPending = true
						return
					}
				}
				// The rating dialog needs the isRateus pref check to pass and activity.rateUsStatus to
				// be "1". Otherwise points are only saved.
				if (!activity.isFinishing) {
					if (SSPCalreTo().prefs.getBoolean(
							"isRateus",
							true
						) && activity.rateUsStatus == "1"
					) {
						if (!activity.isFinishing) {
							// Points are saved before the rating dialog opens, so they are stored
							// whatever the user does with the rating prompt.
							if (!NinjaFunction().isBlankText(response.earningPoint.toString())) {
								SSPCalreTo().setAllPoints(response.earningPoint.toString())
							}
							NinjaDialog(activity).showRatingDialog()
						}
						activity.rewardPending = true
						return
					}
					if (!NinjaFunction().isBlankText(response.earningPoint.toString())) {
						SSPCalreTo().setAllPoints(response.earningPoint.toString())
					}
				}
				activity.rewardPending = true
			}

			else -> {
				if (!activity.rewardPending && response.PaymentDoneShowInterstitial != null) {
					val paymentDoneShowInterstitial = response.PaymentDoneShowInterstitial
					if (paymentDoneShowInterstitial == "1") {
						Ads().showInterstitialAd(activity, null)
						activity.rewardPending = true
						return
					}
				}
				if (!activity.rewardPending && response.PaymentDoneShowInterstitial != null) {
					val paymentDoneShowInterstitial = response.PaymentDoneShowInterstitial
					if (paymentDoneShowInterstitial == "2") {
						// Unlike the "1" case there is no return here, but control still reaches
						// the same rewardPending assignment.
						Ads().showRewardedAd(activity, null)
					}
				}
				activity.rewardPending = true
			}
		}
	}
}
