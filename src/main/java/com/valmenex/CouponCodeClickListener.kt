/*
 * Handles taps on a coupon row identified by adapter and position. Mode 0 copies that row's coupon
 * code to the clipboard and confirms with a toast. Any other mode hands the row's fields to
 * Redirect. In both branches the list element is cast to GiveCouponCode.
 */
package com.valmenex

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

import app.calreto.earning.payout.Adapter.NinjaCodeAdapter
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.NinjaCodeResponse.GiveCouponCode
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass

class CouponCodeClickListener(
	val adapter: NinjaCodeAdapter,
	val position: Int,
	val mode: Int
) : View.OnClickListener {
	override fun onClick(view: View) {
		when (mode) {
			0 -> {
				val clipboard =
					adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
				// This branch has no try block, so an out-of-range position or an element of
				// another type throws here.
				val clip = ClipData.newPlainText(
					"text",
					(adapter.couponCodeList[position] as GiveCouponCode).giveCouponCode
				)
				clipboard.setPrimaryClip(clip)
				Toast.makeText(
					adapter.activity,
					"Ninja Code copied to clipboard",
					Toast.LENGTH_SHORT
				).show()
			}

			else -> {
				// Each field is passed on as it is unless isBlankText rejects it, in which case an
				// empty string takes its place. A null list or element yields all empty strings,
				// and any exception from the lookup or the redirect is swallowed.
				try {
					val data = adapter.couponCodeList?.get(position) as GiveCouponCode?
					Redirect().handleRedirect(
						RedirectDataClass(
							adapter.activity,
							data?.displayNo?.takeUnless { NinjaFunction().isBlankText(it) }.orEmpty(),
							data?.offerId?.takeUnless { NinjaFunction().isBlankText(it) }.orEmpty(),
							data?.sliderURL?.takeUnless { NinjaFunction().isBlankText(it) }.orEmpty(),
							data?.digitalicon?.takeUnless { NinjaFunction().isBlankText(it) }.orEmpty(),
							data?.EventName?.takeUnless { NinjaFunction().isBlankText(it) }.orEmpty(),
							data?.couponTitle?.takeUnless { NinjaFunction().isBlankText(it) }.orEmpty(),
							data?.godId?.takeUnless { NinjaFunction().isBlankText(it) }.orEmpty()
						)
					)
				} catch (e: Exception) {
				}
			}
		}
	}
}
