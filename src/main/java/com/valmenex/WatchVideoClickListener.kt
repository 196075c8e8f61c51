/*
 * Handles the watch-video screen's two taps by action: back, or opening the error page in whatever
 * app takes a VIEW intent for its address.
 */
package com.valmenex

import android.content.Intent
import android.net.Uri
import android.view.View

import app.calreto.earning.payout.Activity.WatchVideoActivity
import app.calreto.earning.payout.CommonClass.NinjaFunction

/**
 * Action 0 goes back. Action 1 opens the response's advertiseErrorUrl, the page for videos that
 * don't play; before a response arrives, or with a blank address, it does nothing.
 */
class WatchVideoClickListener(
    private val activity: WatchVideoActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.onBackPressed()
            else -> {
                // response is null until it arrives, which makes url null and passes null to
                // isBlankText.
                val url = activity.response?.advertiseErrorUrl
                if (!NinjaFunction.isBlankText(url)) {
                    // With no app to open the address, the click does nothing.
                    try {
                        // Uri.parse does not validate, so a malformed address is left to the
                        // receiving app or to the catch.
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
