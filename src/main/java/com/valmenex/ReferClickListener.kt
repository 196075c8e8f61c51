/*
 * Handles the refer screen's buttons: select 0 copies the referral code to the clipboard, and any
 * other value shares the referral message. Both actions share one 1000 ms click debounce through
 * the static ReferFragment.lastClickTime, so a copy also blocks a share that follows within a
 * second. Sharing needs a network connection. When the response has a share image, sharing builds
 * a local file under filesDir/images and hands it to DownloadShareImageRepositry. Otherwise it
 * opens a plain-text chooser through startActivityTracked, which passes the intent to SafeDK's
 * BrandSafetyUtils.detectAdClick before starting it.
 */
package com.valmenex

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.SystemClock
import android.text.Html
import android.view.View
import android.widget.Toast

import app.calreto.earning.payout.APIRepositry.DownloadShareImageRepositry
import app.calreto.earning.payout.ApplicationController.ActivityManager
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.Fragment.ReferFragment
import app.calreto.earning.payout.NinjaResponse.ReferResponse.ReferResponse
import app.calreto.earning.payout.R

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

import java.io.File

/**
 * select 0 means copy; every other value means share.
 */
class ReferClickListener(
    private val activity: Activity,
    private val response: ReferResponse,
    private val select: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (select) {
            0 -> {

                // The time is static on ReferFragment, so every instance of this listener reads
                // and updates the same value.
                if (SystemClock.elapsedRealtime() - ReferFragment.lastClickTime < 1000) {
                    return
                }
                ReferFragment.lastClickTime = SystemClock.elapsedRealtime()

                // The copied text is the app name, then " Referral Code : ", then the code from
                // the response.
                val text = """${activity.getString(R.string.app_name)} Referral Code : ${response.referralCode}"""
                try {
                    val clip = ClipData.newPlainText("Copied Text", text)
                    // "clipboard" is the value of Context.CLIPBOARD_SERVICE, so the cast to
                    // ClipboardManager holds.
                    val clipboardManager = activity.getSystemService("clipboard") as ClipboardManager
                    clipboardManager.setPrimaryClip(clip)
                    Toast.makeText(activity, "Copied!", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return
            }
            else -> {

                if (SystemClock.elapsedRealtime() - ReferFragment.lastClickTime < 1000) {
                    return
                }
                ReferFragment.lastClickTime = SystemClock.elapsedRealtime()
                val ninjaFunction = NinjaFunction()
                if (ninjaFunction.isNetworkConnected(activity)) {

                    // Reset to "0" before the image check below, and the same value is handed to
                    // the downloader.
                    NinjaFunction.lastMessage = "0"
                    var shareMessage = response.shareMessageWhatsApp

                    var shareImage = response.shareImage
                    try {
                        // Ads are switched off before any share starts, on both the image path and
                        // the text path.
                        ActivityManager.adsEnabled = false
                        if (shareImage.trim().length > 0 && NinjaFunction.lastMessage == "0") {

                            val filepath = File(activity.filesDir, "images")
                            if (!filepath.exists()) {
                                filepath.mkdirs()
                            }
                            // The last URL segment becomes the file name. With taskId 7,
                            // "banner.jpg" becomes "banner_7" with extension ".jpg". Because
                            // indexOf finds the first dot, "a.b.jpg" gives "a_7" with extension
                            // ".b.jpg". A name with no dot keeps its text and has no extension
                            // yet.
                            val parts1: Array<String> =
                                shareImage.trim().split("/").toTypedArray()
                            var extension = ""
                            if (parts1[parts1.size - 1].contains(".")) {
                                extension =
                                    parts1[parts1.size - 1].substring(
                                        parts1[parts1.size - 1].indexOf(
                                            "."
                                        )
                                    )
                                parts1[parts1.size - 1] = parts1[parts1.size - 1].substring(
                                    0,
                                    parts1[parts1.size - 1].indexOf(".")
                                ) + "_" + activity.taskId
                            }
                            // Extensions other than .jpg, .png and .gif become .png, so "a.b.jpg"
                            // is saved as "a_7.png" and "banner" as "banner.png".
                            when (extension) {
                                ".jpg", ".png", ".gif" -> {}
                                else -> {
                                    extension = ".png"
                                }
                            }
                            val imagePath = File(filepath, parts1[parts1.size - 1] + extension)
                            val ninjaFunction = NinjaFunction()
                            // The connection is checked a second time here; if it fails, nothing
                            // is downloaded and no dialog is shown.
                            if (ninjaFunction.isNetworkConnected(activity)) {
                                val downloadShareImageRepositry = DownloadShareImageRepositry(
                                    activity,
                                    imagePath,
                                    shareImage,
                                    Html.fromHtml(shareMessage).toString(),
                                    NinjaFunction.lastMessage
                                )
                                // The image URL, the target file and the message with HTML markup
                                // removed all go to the downloader, so the image path does not use
                                // the text chooser.
                                downloadShareImageRepositry.execute()
                            }
                        } else {
                            // Used when shareImage is blank once trimmed; the app name goes in the
                            // subject and the message, with HTML markup removed, goes in the body
                            // as text/plain.
                            try {
                                val sharingIntent = Intent(Intent.ACTION_SEND)
                                sharingIntent.putExtra(
                                    Intent.EXTRA_SUBJECT, activity
                                        .getString(R.string.app_name)
                                )
                                sharingIntent.putExtra(
                                    Intent.EXTRA_TEXT, Html.fromHtml(
                                        shareMessage
                                    ).toString()
                                )
                                sharingIntent.type = "text/plain"
                                startActivityTracked(
                                    activity, Intent.createChooser(
                                        sharingIntent, "Share Task"
                                    )
                                )

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val ninjaDialog = NinjaDialog(activity)
                    ninjaDialog.showSimpleDialog()
                }

                return
            }
        }
    }

    companion object {
        // Starts the activity through SafeDK's ad click tracking
        @JvmStatic
        fun startActivityTracked(activity: Activity, intent: Intent?) {
            // Logs the call before the null check, so the log line appears even when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            // The intent is reported to BrandSafetyUtils under the "com.applovin" tag before it is
            // started.
            BrandSafetyUtils.detectAdClick(intent, "com.applovin")
            activity.startActivity(intent)
        }
    }
}
