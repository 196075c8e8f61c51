/*
 * Robolectric tests of support tickets raised on a withdrawal, and of the payment receipt. A gift
 * card is redeemed first so that the account has one withdrawal. Its help link's intent is
 * launched as ContactUs, and the ticket id that screen returns reaches the history as an activity
 * result and is attached to the next help intent. The receipt test opens PaymentDetailsActivity by
 * withdrawal id and follows its copy and share actions down to the image file it writes.
 */
package app.calreto.earning.payout.wallet

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.calreto.earning.payout.Activity.ContactUs
import app.calreto.earning.payout.Activity.Home
import app.calreto.earning.payout.Activity.PaymentDetailsActivity
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.R
import app.calreto.earning.payout.wallet.Wallet.dialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TicketAndReceiptTest {
    @Before
    fun setUp() = Wallet.prepare()

    @Test
    fun helpOnAWithdrawalCreatesATicketAndShowsItWithItsReply() {
        val home = AppRun.signIn() as Home
        Wallet.redeemGiftCard(home, "me@example.com")
        val history = Wallet.withdrawHistory(home, "50")
        Wallet.row(history, 0).tvItemLink.performClick()
        // Robolectric only records the help intent, so ContactUs is launched with it by hand.
        val help = shadowOf(history).nextStartedActivityForResult
        val ticket = AppRun.launch(ContactUs::class.java, help.intent)
        assertEquals("Gift Card Rs.10", ticket.binding.title.text.toString())
        // The ticket screen shows the transaction id carried in the intent.
        assertEquals(history.wallets[0].txnID, ticket.binding.txtTransactionId.text.toString())

        ticket.binding.queryEdit.setText("My gift card code does not work")
        ticket.binding.submitButton.performClick()
        // The sheet's text is filled only after the ticket is created, so the wait is on non-empty
        // text rather than on the sheet appearing.
        assertTrue("success sheet", AppRun.waitUntil { dialog()?.findViewById<TextView>(R.id.bottom_text)?.text?.isNotEmpty() == true })
        // The new ticket's id is read from the result that the screen set for the history.
        val id = shadowOf(ticket).resultIntent.getStringExtra("ticketId")!!
        assertEquals("Your ticket #$id has been submitted", dialog()!!.findViewById<TextView>(R.id.bottom_text)!!.text.toString())
        dialog()!!.findViewById<View>(R.id.cancelBtn)!!.performClick()
        // Closing the success sheet finishes the ticket screen.
        assertTrue(ticket.isFinishing)

        // Robolectric does not deliver the result by itself. receiveResult hands it to the
        // history, matched by the original request intent.
        shadowOf(history).receiveResult(help.intent, Activity.RESULT_OK, shadowOf(ticket).resultIntent)
        Wallet.row(history, 0).tvItemLink.performClick()   // the withdrawal now carries its ticket
        val again = shadowOf(history).nextStartedActivityForResult.intent
        // From now on, the help intent carries ticketId, which makes ContactUs show that ticket.
        assertEquals(id, again.getStringExtra("ticketId"))
        val shown = AppRun.launch(ContactUs::class.java, again)
        // With a ticket, the screen loads the stored query and the reply, and disables submitting.
        assertTrue("ticket", AppRun.waitUntil { shown.binding.replyLayout.visibility == View.VISIBLE })
        assertEquals("My gift card code does not work", shown.binding.queryEdit.text.toString())
        assertEquals("Thanks for writing to us. Our team is looking into your query and will reply here.", shown.binding.txtReply.text.toString())
        assertFalse(shown.binding.submitButton.isEnabled)
    }

    @Test
    fun anEmptyQueryIsStoppedWhereTheCodeChecksIt() {
        AppRun.signIn()
        val feedback = AppRun.launch(ContactUs::class.java)   // help & support from the profile
        // Counting the dialogs shown before submitting shows below whether a request opened any
        // new dialog.
        val dialogs = ShadowDialog.getShownDialogs().size
        feedback.binding.queryEdit.setText("   ")
        feedback.binding.submitButton.performClick()
        assertEquals("Please enter feedback", ShadowToast.getTextOfLatestToast())
        // A second of looper time passes, so a request that had been sent would have had time to
        // open a dialog.
        AppRun.waitUntil(1000) { false }
        assertEquals("nothing sent", dialogs, ShadowDialog.getShownDialogs().size)

        // These extras alone mark the screen as one for an existing ticket.
        val onTicket = AppRun.launch(ContactUs::class.java, Intent(AppRun.app, ContactUs::class.java)
            .putExtra("withdrawId", "1").putExtra("transactionId", "WD1").putExtra("ticketId", "1"))
        onTicket.binding.submitButton.performClick()
        // On a ticket, the empty-text check has its own message.
        assertEquals("Please enter your ticket details", ShadowToast.getTextOfLatestToast())
        onTicket.binding.historyLayout.performClick()   // this one sends without looking: the server refuses it
        // The server's refusal is shown in the error dialog that Wallet.errorShown reads.
        assertEquals("Please write your query", Wallet.errorShown())
    }

    @Test
    fun theReceiptShowsThePaymentCopiesItsIdAndSharesItsImage() {
        val email = "wallet.receipt.${System.nanoTime()}@example.com"
        // A new address lets the receipt's email be compared with the account that signed in.
        val home = AppRun.signIn(email) as Home
        Wallet.redeemGiftCard(home, "me@example.com")
        val withdrawal = Wallet.withdrawHistory(home, "50").wallets[0]
        // Only the withdrawal's id is passed; the screen fetches the rest.
        val receipt = AppRun.launch(PaymentDetailsActivity::class.java,
            Intent(AppRun.app, PaymentDetailsActivity::class.java).putExtra("withdrawId", withdrawal.id))
        // The fields fill in when the details arrive, so the wait is on the transaction id.
        assertTrue("details", AppRun.waitUntil { receipt.binding.txtTxnId.text.toString() == withdrawal.txnID })
        assertEquals("Payment Successful!", receipt.binding.txtStatus.text.toString())
        // 10 rupees for 100 points, the price of the Rs.10 gift card.
        assertEquals("10", receipt.binding.txtAmount.text.toString())
        assertEquals("100", receipt.binding.txtPoints.text.toString())
        assertEquals("Gift Card Rs.10", receipt.binding.txtPaymentFrom.text.toString())
        // The receipt shows the account's email, not the address the gift card went to.
        assertEquals(email, receipt.binding.txtEmail.text.toString())

        receipt.binding.txtTxnId.performClick()
        val clipboard = receipt.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(withdrawal.txnID, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast())

        receipt.binding.layoutAction.performClick()
        val apps = shadowOf(AppRun.app as Application)
        var chooser: Intent? = null
        // The chooser is polled because sharing first renders an image. Each poll takes one
        // recorded intent, and the loop stops at the first one.
        assertTrue("share", AppRun.waitUntil { chooser = apps.nextStartedActivity; chooser != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser carries the ACTION_SEND intent as its EXTRA_INTENT.
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("I redeemed my reward points!", share.getStringExtra(Intent.EXTRA_TEXT))
        val image = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image goes out as a content Uri under the app's provider authority.
        assertEquals("app.calreto.earning.payout.provider", image.authority)
        // The rendered layout shows the transaction id, and the JPEG written under the cache
        // directory must not be empty.
        assertEquals(withdrawal.txnID, receipt.findViewById<TextView>(R.id.view_pop_id)!!.text.toString())
        assertTrue(File(receipt.cacheDir, "shared_images/payment.jpg").length() > 0)
    }
}
