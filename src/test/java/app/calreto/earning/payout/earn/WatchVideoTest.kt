/*
 * Exercises the watch-video screen, which is reached by signing in and redirecting with code "52",
 * then waiting for row 2 to be bound. The row helper fetches a row's view, and the action helper
 * fetches its txtTimer label. That label reads "Watch Now" when a video can be played, and
 * otherwise shows its countdown. Setting FullscreenAd.watchedToEnd to false makes the rewarded ad
 * end early, and advancing the main looper's clock runs out the unlock timer. The tests check the
 * reward, the list's progress through nextVideoIndex, the handling of a repeated reply, and the
 * header buttons.
 */
package app.calreto.earning.payout.earn

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.calreto.earning.payout.Activity.WatchVideoActivity
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import com.applovin.mediation.ads.FullscreenAd
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WatchVideoTest {
    @Before
    fun setUp() = AppRun.prepare()

    private fun openVideos(): WatchVideoActivity {
        val home = AppRun.signIn()
        AppRun.waitUntil { SSPCalreTo().homeData.isNotEmpty() }
        Redirect().handleRedirect(RedirectDataClass(home, "52", "", "", "", "", "", ""))
        val videos = AppRun.next() as WatchVideoActivity
        // Row 2 must be bound, because the first test checks that row's lockedLayout.
        assertTrue(AppRun.waitUntil { videos.binding.rvVideos.findViewHolderForAdapterPosition(2) != null })
        return videos
    }

    /**
     * The !! fails the test at once if position i has not been bound.
     */
    private fun row(videos: WatchVideoActivity, i: Int) = videos.binding.rvVideos.findViewHolderForAdapterPosition(i)!!.itemView

    private fun action(videos: WatchVideoActivity, i: Int) = row(videos, i).findViewById<TextView>(R.id.txtTimer)!!

    @Test
    fun watchingTheNextVideoSavesTheRewardAndUnlocksTheOneAfterItsTimer() {
        val videos = openVideos()
        val before = SSPCalreTo().allPoints.toInt()
        // Before any play, row 0 is playable and row 2 is locked.
        assertEquals("Watch Now", action(videos, 0).text.toString())
        assertEquals(View.VISIBLE, row(videos, 2).findViewById<View>(R.id.lockedLayout)!!.visibility)

        row(videos, 0).performClick()   // the rewarded ad, then the reward is saved
        assertTrue("win popup", AppRun.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.stchPoints) != null })
        val win = ShadowDialog.getLatestDialog()
        // The reward saved for one video is 5 points.
        assertEquals(before + 5, SSPCalreTo().allPoints.toInt())

        win.findViewById<View>(R.id.button)!!.performClick()
        // Closing the win popup moves nextVideoIndex from 0 to 1 and marks row 0 as completed.
        assertTrue("list moves on", AppRun.waitUntil { !win.isShowing && videos.nextVideoIndex == 1 })
        assertEquals(View.VISIBLE, row(videos, 0).findViewById<View>(R.id.completedLayout)!!.visibility)
        // Row 1's label switches to its countdown. If the wait fails, the message shows the
        // label's actual text.
        assertTrue("timer: ${action(videos, 1).text}", AppRun.waitUntil { action(videos, 1).text.toString() != "Watch Now" })

        row(videos, 1).performClick()   // still locked by its timer: nothing is shown
        AppRun.waitUntil(1_000) { false }
        // The latest dialog is still the win popup, so clicking the locked row showed nothing.
        assertTrue(ShadowDialog.getLatestDialog() === win)

        // Advancing the main looper's clock by a minute runs the scheduled timer callbacks without
        // any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue(AppRun.waitUntil { action(videos, 1).text.toString() == "Watch Now" })
    }

    @Test
    fun aVideoClosedBeforeItsEndEarnsNothing() {
        val videos = openVideos()
        val before = SSPCalreTo().allPoints.toInt()
        // This is set before the click, so the ad reports that it was closed early. The test then
        // expects the toast and no change to the total or the index.
        FullscreenAd.watchedToEnd = false
        row(videos, 0).performClick()
        assertTrue(AppRun.waitUntil { ShadowToast.getTextOfLatestToast() == "Problem while displaying video" })
        AppRun.waitUntil(1_000) { false }
        assertEquals(before, SSPCalreTo().allPoints.toInt())
        assertEquals(0, videos.nextVideoIndex)
    }

    @Test
    fun aSecondReplyShowsEachVideoOnceAndKeepsTheNextOne() {
        val videos = openVideos()
        val count = videos.videoList.size
        // The stored response is fed to setApiData a second time. Both the list and the adapter
        // must stay at count with no duplicates, and nextVideoIndex must stay 0.
        videos.setApiData(videos.response!!)
        assertEquals(count, videos.videoList.size)
        assertEquals(count, videos.binding.rvVideos.adapter!!.itemCount)
        assertEquals(0, videos.nextVideoIndex)
    }

    @Test
    fun backAndLinkButtons() {
        val videos = openVideos()
        videos.binding.tvLink.performClick()
        val link = shadowOf(videos).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        // tvLink starts an ACTION_VIEW intent for the help address the test expects.
        assertEquals("http://localhost/videos-help", link.dataString)

        videos.binding.ivBack.performClick()
        assertTrue(videos.isFinishing)
        // ivBack only finishes the screen and starts no other.
        assertNull(shadowOf(videos).nextStartedActivity)
    }
}
