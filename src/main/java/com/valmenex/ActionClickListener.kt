/*
 * Routes a click to one of nine actions chosen by mode, casting the untyped target to the type
 * that action needs. Most modes close the current screen or dialog. Mode 5 opens an email draft
 * and mode 8 opens the profile screen, each only after a network check; without a connection they
 * show NinjaDialog's simple dialog instead. Both of those starts go through the companion helpers,
 * which log the call, report the intent to BrandSafetyUtils and then start it.
 */
package com.valmenex

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import app.calreto.earning.payout.Activity.PointsHistoryActivity
import app.calreto.earning.payout.Activity.Profile
import app.calreto.earning.payout.Activity.Webview
import app.calreto.earning.payout.Activity.WithdrawHistoryActivity
import app.calreto.earning.payout.Activity.WithdrawalTypeList
import app.calreto.earning.payout.Adapter.WithdrawalHistoryAdapter
import app.calreto.earning.payout.ApplicationController.ActivityManager
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.Fragment.HomeFragment
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

/**
 * The target and mode must match: a target of the wrong type for its mode throws
 * ClassCastException in onClick. A mode outside 0 to 8 matches no branch, so the click does
 * nothing.
 */
class ActionClickListener(
	val target: Any,
	val mode: Int
) : View.OnClickListener {
	override fun onClick(view: View) {
		when (mode) {
			0 -> {
				val pointsHistoryActivity = target as PointsHistoryActivity
				pointsHistoryActivity.onBackPressed()
			}

			1 -> {
				val dialog = target as BottomSheetDialog
				dialog.dismiss()
			}

			2 -> {
				val webview = target as Webview
				webview.onBackPressed()
			}

			3 -> {
				val withdrawHistoryActivity = target as WithdrawHistoryActivity
				withdrawHistoryActivity.onBackPressed()
			}

			4 -> {
				val withdrawalTypeList = target as WithdrawalTypeList
				withdrawalTypeList.onBackPressed()
			}

			5 -> {
				val withdrawalHistoryAdapter = target as WithdrawalHistoryAdapter
				// Ads are switched off before the connectivity check, so the flag stays false even
				// when the device is offline and no mail screen opens.
				ActivityManager.adsEnabled = false
				if (NinjaFunction().isNetworkConnected(withdrawalHistoryAdapter.activity)) {
					// The recipient comes from the ConsoleGmailId pref and goes into a mailto URI.
					// ACTION_SENDTO with that URI, plus setPackage, limits which mail app package
					// may handle the intent.
					val consoleGmail =
						SSPCalreTo().prefs.getString("ConsoleGmailId")
					val intent = Intent(Intent.ACTION_SENDTO)
					intent.data =
						Uri.parse("mailto:$consoleGmail")
					intent.putExtra(Intent.EXTRA_SUBJECT, "Inquiry")
					intent.putExtra(Intent.EXTRA_TEXT, "Hello, I would like to ask about...")
					intent.setPackage("com.google.android.gm")
					startActivityTracked(
						withdrawalHistoryAdapter.activity,
						intent
					)
				} else {
					NinjaDialog(withdrawalHistoryAdapter.activity).showSimpleDialog()
				}
			}

			6 -> {
				val alertDialog = target as AlertDialog
				alertDialog.dismiss()
			}

			7 -> {
				val ninjaDialog = target as NinjaDialog
				// finishAffinity closes this activity and every activity below it in the same task
				// that shares its affinity.
				ninjaDialog.activity.finishAffinity()
			}

			8 -> {
				val homeFragment = target as HomeFragment
				if (NinjaFunction().isNetworkConnected(homeFragment.requireActivity())) {
					startContextActivityTracked(
						homeFragment.requireActivity(),
						Intent(homeFragment.requireActivity(), Profile::class.java)
					)
				} else {
					NinjaDialog(homeFragment.requireActivity()).showSimpleDialog()
				}
			}
		}
	}

	companion object {
		// Logs the call and reports the intent for ad-click detection before starting it.
		@JvmStatic
		fun startActivityTracked(
			activity: Activity,
			intent: Intent?
		) {
			Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
			// A null intent still gets the log line above, but it is neither reported nor started.
			if (intent == null) {
				return
			}
			BrandSafetyUtils.detectAdClick(intent, "com.applovin")
			activity.startActivity(intent)
		}

		// Logs the call and reports the intent for ad-click detection before starting it.
		@JvmStatic
		fun startContextActivityTracked(
			context: Context,
			intent: Intent?
		) {
			Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
			if (intent == null) {
				return
			}
			BrandSafetyUtils.detectAdClick(intent, "com.applovin")
			context.startActivity(intent)
		}
	}
}
