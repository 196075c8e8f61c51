package com.valmenex

import app.calreto.earning.payout.Activity.NinjaOffer
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.NinjaOfferResponse.TaskOffers
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

class MultiFunction1(
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : Function1<Any?, Any?> {
    /**
     * Mode 0 opens a tapped offer, modes 1 and 2 format collection or map elements, and every
     * other mode renders a type projection.
     */
    override fun invoke(p1: Any?) = when (mode) {
        0   -> {
            val ninjaOffer = this.target as NinjaOffer
            val position = p1 as Int
            val context = NinjaOffer.defaultPage

            // When offline, nothing is opened and a dialog is shown instead.
            if (NinjaFunction().isNetworkConnected(ninjaOffer)) {
                try {
                    // A position outside offers, or an element that is not a TaskOffers, throws
                    // here. The catch below swallows it and nothing opens.
                    val rewardsOfWallOFFERResponse = ninjaOffer.offers[position]
                    val taskOffer = rewardsOfWallOFFERResponse as TaskOffers

                    // Null and blank values both become "", so RedirectDataClass never receives
                    // null.
                    val screenNo: String = taskOffer.screenNo
                        ?.let { if (NinjaFunction().isBlankText(it)) "" else it } ?: ""
                    val id: String = taskOffer.id
                        ?.let { if (NinjaFunction().isBlankText(it)) "" else it } ?: ""
                    val url: String = taskOffer.url
                        ?.let { if (NinjaFunction().isBlankText(it)) "" else it } ?: ""
                    val displayImage: String = taskOffer.displayImage
                        ?.let { if (NinjaFunction().isBlankText(it)) "" else it } ?: ""
                    val eventName: String = taskOffer.eventName
                        ?.let { if (NinjaFunction().isBlankText(it)) "" else it } ?: ""
                    val title: String = taskOffer.title
                        ?.let { if (NinjaFunction().isBlankText(it)) "" else it } ?: ""
                    // offerId reads the same id field as id, so both arguments carry the same
                    // value.
                    val offerId: String = taskOffer.id
                        ?.let { if (NinjaFunction().isBlankText(it)) "" else it } ?: ""

                    Redirect().handleRedirect(RedirectDataClass(ninjaOffer, screenNo, id, url, displayImage, eventName, title, offerId))

                } catch (e: Exception) {
                    // Failures while opening the offer are ignored.
                }
            } else {
                NinjaDialog(ninjaOffer).showSimpleDialog()
            }
            // Mode 0 always returns Unit, whichever branch ran.
            Unit
        }
        1   -> { val ownerCollection = this.target as AbstractCollection<*>
            // Comparing by identity keeps a collection that contains itself from recursing forever
            // while building its string.
            if (p1 === ownerCollection)
                "(this Collection)"
            else
                p1.toString()
        }
        2 -> { val ownerMap = this.target as AbstractMap<*, *>
            val (key, value) = p1 as Map.Entry<*, *>
            buildString {
                // A key or value that is the map itself prints as a placeholder, which avoids
                // infinite recursion.
                if (key === ownerMap) append("(this Map)") else append(key.toString())
                append('=')
                if (value === ownerMap) append("(this Map)") else append(value.toString())
            }
        }
        else -> {p1 as KTypeProjection
            val ownerTypeRef= target as TypeReference
            "*"
        }
    }
}
