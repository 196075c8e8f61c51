/*
 * Drives the login screen's referral and login panels by mode. Modes 0 and 2 slide the login panel
 * out and the referral panel in. Modes 1 and 3 check the referral length and slide back, and mode
 * 3 also shows the entered code as applied. Mode 4 runs the same check, then requires the
 * AgreePrivacyPolicy pref before it collects device details and calls login. Any other mode opens
 * the privacy policy page. Panel state lives in the LogIn activity's binding and its
 * referralLength.
 */
package com.valmenex

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import app.calreto.earning.payout.Activity.LogIn
import app.calreto.earning.payout.Activity.AdvertIdTask
import app.calreto.earning.payout.Activity.Webview
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

import com.google.firebase.messaging.FirebaseMessaging
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

import android.view.animation.AnimationUtils
import kotlin.jvm.internal.Ref

class LogInClickListener(
	val activity: LogIn,
	val mode: Int
) : View.OnClickListener {
	override fun onClick(view: View) {
		when (mode) {
			0 -> {
				// Mode 2 repeats these steps exactly.
				val slideOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out)
				activity.binding.layoutLogin.startAnimation(slideOut)
				activity.binding.layoutLogin.setVisibility(View.GONE)
				val slideIn =
					AnimationUtils.loadAnimation(activity, R.anim.slide_in)
				activity.binding.layoutReferral.startAnimation(slideIn)
				activity.binding.layoutReferral.setVisibility(View.VISIBLE)
			}

			1 -> {
				val length = activity.referralLength
				// A length of 0 (no code) or 6 to 9 passes. For example, 4 fails the first test
				// and 12 fails the second, and both show the same error dialog.
				if (length >= 6 || length == 0) {
					if (length < 10) {
						val slideOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out)
						activity.binding.layoutReferral.startAnimation(slideOut)
						activity.binding.layoutReferral.setVisibility(View.GONE)
						val slideIn = AnimationUtils.loadAnimation(activity, R.anim.slide_in)
						activity.binding.layoutLogin.startAnimation(slideIn)
						activity.binding.layoutLogin.setVisibility(View.VISIBLE)
						// With no code entered, the add-referral row is shown again and the
						// applied row is hidden. A non-empty valid code leaves those rows as they
						// were.
						if (activity.referralLength == 0) {
							activity.binding.layoutAddReferral.setVisibility(View.VISIBLE)
							activity.binding.layoutReferralApplied.setVisibility(View.GONE)
						}
					} else {
						NinjaDialog(activity).showErrorDialog(
							"Invalid Referral code",
							"Please enter a valid Referral code"
						)
					}
				} else {
					NinjaDialog(activity).showErrorDialog(
						"Invalid Referral code",
						"Please enter a valid Referral code"
					)
				}
			}

			2 -> {
				val slideOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out)
				activity.binding.layoutLogin.startAnimation(slideOut)
				activity.binding.layoutLogin.setVisibility(View.GONE)
				val slideIn =
					AnimationUtils.loadAnimation(activity, R.anim.slide_in)
				activity.binding.layoutReferral.startAnimation(slideIn)
				activity.binding.layoutReferral.setVisibility(View.VISIBLE)
			}

			3 -> {
				val length = activity.referralLength
				// Unlike mode 1, an empty code is rejected here: only lengths 6 to 9 pass, and the
				// edit field's text is then copied into the applied label.
				if (length >= 6) {
					if (length < 10) {
						val slideOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out)
						activity.binding.layoutReferral.startAnimation(slideOut)
						activity.binding.layoutReferral.setVisibility(View.GONE)
						val slideIn =
							AnimationUtils.loadAnimation(activity, R.anim.slide_in)
						activity.binding.layoutLogin.startAnimation(slideIn)
						activity.binding.layoutLogin.setVisibility(View.VISIBLE)
						activity.binding.textAppliedCode.setText(activity.binding.editReferralCode.getText())
						activity.binding.layoutAddReferral.setVisibility(View.GONE)
						activity.binding.layoutReferralApplied.setVisibility(View.VISIBLE)
					} else {
						NinjaDialog(activity).showErrorDialog(
							"Invalid Referral code",
							"Please enter a valid Referral code"
						)
					}
				} else {
					NinjaDialog(activity).showErrorDialog(
						"Invalid Referral code",
						"Please enter a valid Referral code"
					)
				}
			}

			4 -> {
				val length = activity.referralLength
				if (length >= 6 || length == 0) {
					if (length < 10) {
						// Until the AgreePrivacyPolicy pref is true, login is blocked and a
						// full-screen privacy dialog is shown instead. The pref defaults to false
						// when absent.
						if (!SSPCalreTo().prefs
								.getBoolean("AgreePrivacyPolicy", false)
						) {
							val dialog =
								Dialog(activity, android.R.style.Theme_Light)
							dialog.window!!.setBackgroundDrawableResource(R.color.ssp_white_pure)
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
							dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
							dialog.setContentView(R.layout.ssp_dialog_privacy_policy)
							dialog.setCancelable(true)
							// The three views are forced non-null, so the layout must contain
							// these ids or opening the dialog throws NullPointerException.
							val TextView_Link = dialog.findViewById<TextView>(R.id.TextView_Link)!!
							val Btn_buy = dialog.findViewById<Button>(R.id.Btn_buy)!!
							val exitBtn = dialog.findViewById<Button>(R.id.exitBtn)!!
							exitBtn.setOnClickListener(DialogDismissClickListener(dialog, 0))
							TextView_Link.setPaintFlags(TextView_Link.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
							// The link reuses this class with mode 5, which falls into the else
							// branch and opens the privacy policy in Webview.
							TextView_Link.setOnClickListener(LogInClickListener(activity, 5))
							Btn_buy.setOnClickListener(ScanPayClickListener(3, activity, dialog))
							dialog.show()
						} else if (NinjaFunction().isNetworkConnected(activity)) {
							// The device model, the OS release and the app versionName are each
							// written to prefs, through a separate SSPCalreTo instance and editor,
							// before login.
							val deviceNameSsp = SSPCalreTo()
							val deviceName = Build.MODEL!!
							val deviceNameEditor = deviceNameSsp.prefs.Editor()
							deviceNameEditor.putString("DeviceName", deviceName)
							deviceNameEditor.apply()
							val deviceVersionSsp = SSPCalreTo()
							val deviceVersion = Build.VERSION.RELEASE!!
							val deviceVersionEditor = deviceVersionSsp.prefs.Editor()
							deviceVersionEditor.putString("DeviceVersion", deviceVersion)
							deviceVersionEditor.apply()
							val appVersionSsp = SSPCalreTo()
							val versionName = activity.getPackageManager().getPackageInfo(
								activity.getPackageName(),
								0
							).versionName
							val appVersionEditor = appVersionSsp.prefs.Editor()
							appVersionEditor.putString("AppVersion", versionName)
							appVersionEditor.apply()
							// AdvertIdTask is given a reference whose element starts as an empty
							// string. Nothing in this method reads it afterwards.
							val androidId = Ref.ObjectRef<String>()
							androidId.element = ""
							AdvertIdTask(activity, androidId).execute()
							// getToken completes asynchronously and hands its result to
							// MultiTaskCallback(1), so login below runs without waiting for the
							// token.
							FirebaseMessaging.getInstance().getToken()
								.addOnCompleteListener(MultiTaskCallback(1))
							activity.login()
						} else {
							NinjaDialog(activity).showSimpleDialog()
						}
					} else {
						NinjaDialog(activity).showErrorDialog(
							"Invalid Referral code",
							"Please enter a valid Referral code"
						)
					}
				} else {
					NinjaDialog(activity).showErrorDialog(
						"Invalid Referral code",
						"Please enter a valid Referral code"
					)
				}
			}

			else -> {
				if (NinjaFunction().isNetworkConnected(activity)) {
					// The Webview screen receives its title and URL through the Webview_title and
					// Webview_Url extras.
					openActivityTracked(
						activity,
						Intent(activity, Webview::class.java)
							.putExtra("Webview_title", "Privacy Policy")
							.putExtra("Webview_Url", "https://rewardsapp.example/PrivacyPolicy.html")
					)
				} else {
					NinjaDialog(activity).showSimpleDialog()
				}
			}
		}
	}

	companion object {
		// Logs the call and reports the intent for ad-click detection before starting it.
		@JvmStatic
		fun openActivityTracked(
			context: Context,
			intent: Intent?
		) {
			// As in ActionClickListener's helpers, a null intent is logged but neither reported to
			// BrandSafetyUtils nor started.
			Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
			if (intent == null) {
				return
			}
			BrandSafetyUtils.detectAdClick(intent, "com.applovin")
			context.startActivity(intent)
		}
	}
}
