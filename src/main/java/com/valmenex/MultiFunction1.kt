/*
 * Acts as a one-argument callback that receives a list position and, in mode 0, turns the offer at
 * that position into redirect data. It checks connectivity first and shows a dialog when offline.
 * Otherwise it reads the offer's string fields, normalizes each one, and passes them to the
 * redirect handler.
 */
package com.valmenex

import app.calreto.earning.payout.Activity.NinjaOffer
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.NinjaOfferResponse.TaskOffers
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass

class MultiFunction1(
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : Function1<Any?, Any?> {
    /**
     * Mode 0 opens a tapped offer, and every other mode does nothing.
     */
    override fun invoke(p1: Any?) = when (mode) {
        0   -> {
            val ninjaOffer = this.target as NinjaOffer
            // The argument must be an Int index into the offers list. Anything else throws
            // ClassCastException here, outside the try block.
            val position = p1 as Int

            if (NinjaFunction().isNetworkConnected(ninjaOffer)) {
                try {
                    // An out-of-range position, or an element that is not a TaskOffers, throws
                    // here and is caught below.
                    val taskOffer = ninjaOffer.offers[position] as TaskOffers

                    // Each field becomes an empty string when it is null or when isBlankText
                    // reports it blank, so the redirect data never holds null text.
                    val screenNo: String = taskOffer.screenNo
                        ?.let { if (NinjaFunction().isBlankText(it)) "" else it } ?: ""
                    val id: String = taskOffer.id
                        ?.let { if (NinjaFunction().isBlankText(it)) "" else it } ?: ""
                    val url: String = taskOffer.url
                        ?.let { if (NinjaFunction().isBlankText(it)) "" else it } ?: ""
                    val displayImage: String = taskOffer.displayImage
                        ?.let { if (NinjaFunction().isBlankText(it)) "" else it } ?: ""
                    val eventName: String = taskOffer.EventName
                        ?.let { if (NinjaFunction().isBlankText(it)) "" else it } ?: ""
                    val title: String = taskOffer.title
                        ?.let { if (NinjaFunction().isBlankText(it)) "" else it } ?: ""
                    val offerId: String = taskOffer.id
                        ?.let { if (NinjaFunction().isBlankText(it)) "" else it } ?: ""

                    // The arguments follow the RedirectDataClass constructor order, so reordering
                    // them changes which value lands in which field.
                    Redirect().handleRedirect(RedirectDataClass(ninjaOffer, screenNo, id, url, displayImage, eventName, title, offerId))

                } catch (e: Exception) {
                    // Failures while opening the offer are printed.
                    e.printStackTrace()
                }
            } else {
                NinjaDialog(ninjaOffer).showSimpleDialog()
            }
            // Unit is returned so both branches of the when give the same value for the Any?
            // result.
            Unit
        }
        else -> Unit
    }
}
