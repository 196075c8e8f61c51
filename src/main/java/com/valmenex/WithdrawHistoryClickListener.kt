/*
 * Serves two taps on a withdrawal history row, chosen by mode: copying its coupon code, or opening
 * ContactUs about it for a result. The row is read from the adapter's historyData at the position
 * captured when the listener was made, so the list must still hold that index when tapped.
 */
package com.valmenex

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import app.calreto.earning.payout.Activity.ContactUs
import app.calreto.earning.payout.Adapter.WithdrawalHistoryAdapter
import app.calreto.earning.payout.CommonClass.NinjaFunction

class WithdrawHistoryClickListener(
	val adapter: WithdrawalHistoryAdapter,
	val position: Int,
	val mode: Int
) : View.OnClickListener {
	/**
	 * Mode 0 copies the coupon code of the withdrawal at position to the clipboard. Any other mode
	 * opens a help ticket on that withdrawal in ContactUs, for result 1000.
	 */
	override fun onClick(view: View) {
		when (mode) {
			0 -> {
				val clipboard =
					adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
				val clip = ClipData.newPlainText("text", adapter.historyData[position].couponeCode)
				clipboard.setPrimaryClip(clip)
				Toast.makeText(adapter.activity, "Copied!", Toast.LENGTH_SHORT).show()
			}

			else -> {
				val wallet = adapter.historyData[position]
				// WithdrawHistoryActivity.onActivityResult reads the row back from page
				adapter.activity.page = position
				val intent = Intent(adapter.activity, ContactUs::class.java)
				// title, withdrawId and transactionId are always sent; ticketId only for a row
				// whose raisedTicketId is not blank.
				intent.putExtra("title", wallet.title)
				intent.putExtra("withdrawId", wallet.id)
				intent.putExtra("transactionId", wallet.txnID)
				// ContactUs looks the ticket up only when this extra is present
				if (!NinjaFunction().isBlankText(wallet.raisedTicketId)) {
					intent.putExtra("ticketId", wallet.raisedTicketId)
				}
				// Request code 1000 is the value the activity's onActivityResult has to match.
				adapter.activity.startActivityForResult(intent, 1000)
			}
		}
	}
}
