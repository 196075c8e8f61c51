/*
 * Handles a tap on the offer details screen by opening the URL held in link.element with an
 * ACTION_VIEW intent, or by showing NinjaDialog's simple dialog when
 * NinjaFunction().isNetworkConnected returns false. Mode 0 also sets ActivityManager.adsEnabled to
 * false before launching, and any other mode value launches without touching that flag. Every
 * launch goes through the companion's startActivityWithBrandSafety.
 */
package com.valmenex

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import app.calreto.earning.payout.Activity.NinjaOfferDetails
import app.calreto.earning.payout.ApplicationController.ActivityManager
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

import kotlin.jvm.internal.Ref

/**
 * link is read when the click happens, not when the listener is built, so whatever was last
 * written into the shared Ref is what gets opened; link.element must hold a String or the cast
 * throws.
 */
class OfferDetailsClickListener(@JvmField val details: NinjaOfferDetails, @JvmField val link: Ref.ObjectRef<*>, @JvmField val mode:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode)
        {
            0->
            {
                if(NinjaFunction().isNetworkConnected(details))
                {
                    // The flag is cleared before the viewer starts and is not set back here.
                    ActivityManager.adsEnabled=false
                    startActivityWithBrandSafety(details, Intent(Intent.ACTION_VIEW, Uri.parse(link.element as String)))
                }
                else
                {
                    NinjaDialog(details).showSimpleDialog()
                }
            }
            else ->
            {
                if(NinjaFunction().isNetworkConnected(details))
                {
                    startActivityWithBrandSafety(details, Intent(Intent.ACTION_VIEW, Uri.parse(link.element as String)))
                }
                else
                {
                    NinjaDialog(details).showSimpleDialog()
                }
            }
        }
    }

    companion object {
        // Logs the call and reports the intent for ad-click detection before starting it.
        @JvmStatic
        fun startActivityWithBrandSafety(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns right after the log line, so nothing is reported or started.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "com.applovin")
            context.startActivity(intent)
        }
    }
}
