/*
 * Holds one offer row's adapter position; a tap in mode 5 forwards it to the adapter, and any
 * other mode ignores the tap.
 */
package com.valmenex

import android.view.View

import app.calreto.earning.payout.Adapter.NinjaOffersAdapter

class OfferItemClickListener(
	val adapter: NinjaOffersAdapter,
	val position: Int,
	val mode: Int
) : View.OnClickListener {
	/**
	 * Mode 5 hands the tapped offer's position to the adapter's item click listener.
	 */
	override fun onClick(view: View) {
		when (mode) {
			5 -> adapter.itemClickListener(position)
		}
	}
}
