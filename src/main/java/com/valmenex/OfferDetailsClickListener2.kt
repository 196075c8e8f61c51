/*
 * Routes offer detail clicks. Actions 0 and 1 set NinjaFunction.lastMessage to "0" or "3" and then
 * submit the offer id through a new APIRepositry. Any other action goes back.
 */
package com.valmenex

import android.view.View

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.Activity.NinjaOfferDetails
import app.calreto.earning.payout.CommonClass.NinjaFunction

class OfferDetailsClickListener2(
    private val activity: NinjaOfferDetails,
    private val action: Int
) : View.OnClickListener { override fun onClick(view: View?) { when (action) { 0 -> { 
        // Must be set before submitMonalika runs.
        NinjaFunction.lastMessage = "0"
        APIRepositry(activity).submitMonalika(activity.offerId)
    } 1 -> { 
        NinjaFunction.lastMessage = "3"
        APIRepositry(activity).submitMonalika(activity.offerId)
    } else -> {
        activity.onBackPressed()
    } } } }
