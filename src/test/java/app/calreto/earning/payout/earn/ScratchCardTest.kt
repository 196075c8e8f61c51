/*
 * Drives the scratch-card screen under Robolectric. Each test signs in, waits for home data in
 * SSPCalreTo, opens the screen through Redirect with code "53" and waits until the list has bound
 * a row at position 3. The main test scratches the first card with synthetic touch strokes and
 * follows the claim through the win sheet, the point total, the saved card state and row
 * recycling. Another test checks the how-to sheet and the history link. The last runs
 * ActionRunnable2 twice for one card to see the second run refused. Point totals are read from
 * SSPCalreTo().allPoints before and after each claim.
 */
package app.calreto.earning.payout.earn

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.calreto.earning.payout.Activity.PointsHistoryActivity
import app.calreto.earning.payout.Activity.ScartchCardActivity
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScratchCardTest {
    @Before
    fun setUp() = AppRun.prepare()

    private fun openCards(): ScartchCardActivity {
        val home = AppRun.signIn()
        AppRun.waitUntil { SSPCalreTo().homeData.isNotEmpty() }
        Redirect().handleRedirect(RedirectDataClass(home, "53", "", "", "", "", "", ""))
        val cards = AppRun.next() as ScartchCardActivity
        // Position 3 is awaited because the how-to test clicks that row, and the other tests use
        // rows 0 and 1. findViewHolderForAdapterPosition returns null until a row is bound.
        assertTrue(AppRun.waitUntil { cards.binding.recyclerView.findViewHolderForAdapterPosition(3) != null })
        return cards
    }

    /** One stroke over the whole cover, row by row, as a finger would. */
    private fun scratchThrough(card: View, step: Float) {
        // Every event shares one down time and one event time, so the view receives a single
        // gesture rather than several separate ones.
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) = card.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 0f, 0f)
        var y = 0f
        var right = true
        // The stroke zigzags: it moves to one edge at the current y, steps down by step, then
        // moves back to the other edge. With a card 100 px tall and a step of 10, the loop runs
        // for y = 0, 10, …, 100, which is eleven passes, and it leaves y at 110.
        while (y <= card.height) {
            touch(MotionEvent.ACTION_MOVE, if (right) card.width.toFloat() else 0f, y)
            y += step
            right = !right
            touch(MotionEvent.ACTION_MOVE, if (right) 0f else card.width.toFloat(), y)
        }
        // The up event lands at the final y, which lies past the bottom edge by less than one
        // step.
        touch(MotionEvent.ACTION_UP, 0f, y)
    }

    @Test
    fun scratchingACardThroughSavesItShowsTheWinAndLocksTheCard() {
        val cards = openCards()
        // The total is read before the click, so the +10 check below measures only this claim.
        val before = SSPCalreTo().allPoints.toInt()
        cards.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The width check waits for layout, because scratchThrough sizes its strokes from the
        // card's width and height.
        assertTrue("card opens", AppRun.waitUntil { cards.dialog?.isShowing == true && cards.scratchCard!!.width > 0 })

        // The row spacing is half the _10sdp dimension in pixels, and both strokes use the same
        // value.
        scratchThrough(cards.scratchCard!!, cards.resources.getDimensionPixelSize(R.dimen._10sdp) / 2f)
        // the user keeps scratching: the card reports past its threshold again, and it is claimed once
        scratchThrough(cards.scratchCard!!, cards.resources.getDimensionPixelSize(R.dimen._10sdp) / 2f)
        assertTrue("win sheet", AppRun.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.win_points2) != null })
        // The result is ignored. The one-second wait gives a duplicate claim time to surface as an
        // error sheet, which the next line rules out.
        AppRun.waitUntil(1_000) { false }
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<TextView>(R.id.txt_error_description) != null })
        val win = ShadowDialog.getLatestDialog()
        assertEquals("10", win.findViewById<TextView>(R.id.win_points2)!!.text.toString())
        // A rise of exactly 10 shows that the two threshold crossings were credited only once.
        assertEquals(before + 10, SSPCalreTo().allPoints.toInt())

        win.findViewById<View>(R.id.onDialogDismiss)!!.performClick()   // the rewarded ad, then the sheet closes
        // isScratched holds the string "1", not a Boolean.
        assertTrue("card saved", AppRun.waitUntil { !win.isShowing && cards.scratchCardItems[0].isScratched == "1" })
        assertFalse(cards.dialog!!.isShowing)
        val row = cards.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // A saved card's row switches to its back image and shows the points won.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.backImage)!!.visibility)
        assertEquals("10", row.findViewById<TextView>(R.id.points)!!.text.toString())

        // Keeping this reference lets the check below prove that no new dialog object was made,
        // not only that none is showing.
        val opened = cards.dialog
        row.performClick()
        AppRun.waitUntil(1_000) { false }
        assertTrue("no new card dialog", cards.dialog === opened && !opened!!.isShowing)

        // The scratched card's row, recycled for a card not yet scratched, shows that card's front.
        cards.scratchcardAdpter.bindViewHolder(cards.binding.recyclerView.getChildViewHolder(row), 1)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.frontImage)!!.visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.backImage)!!.visibility)
    }

    @Test
    fun howToSheetAndHistoryOpen() {
        val cards = openCards()
        // The how-to sheet is opened by row 3's frontImg view, not by the row itself. The sheet is
        // then recognised by its dividerView and its text.
        cards.binding.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.frontImg)!!.performClick()
        AppRun.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val howTo = ShadowDialog.getLatestDialog()
        assertNotNull(howTo.findViewById<View>(R.id.dividerView))
        assertTrue(AppRun.visibleText(howTo.window!!.decorView).contains("Scratch it to win points"))
        howTo.dismiss()

        cards.binding.textView.performClick()
        // Robolectric records the intent started by textView. The test expects it to target
        // PointsHistoryActivity with History_Type set to "20".
        val history = shadowOf(cards).nextStartedActivity
        assertEquals(PointsHistoryActivity::class.java.name, history.component!!.className)
        assertEquals("20", history.getStringExtra("History_Type"))
    }

    @Test
    fun aCardAlreadyScratchedIsRefusedByTheServer() {
        val cards = openCards()
        // selectedIndex is set first so the runnable acts on card 1. ActionRunnable2 is built with
        // the activity and 10, then run directly, which skips the scratch gesture.
        cards.selectedIndex = 1
        com.valmenex.ActionRunnable2(cards, 10).run()
        assertTrue(AppRun.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.win_points2) != null })
        // The total is read after the first claim, so the refused second run must leave it
        // unchanged.
        val points = SSPCalreTo().allPoints
        com.valmenex.ActionRunnable2(cards, 10).run()
        assertTrue(AppRun.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txt_error_description) != null })
        assertEquals("This card is already scratched",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_error_description)!!.text.toString())
        assertEquals(points, SSPCalreTo().allPoints)
    }
}
