/*
 * Shows a list of reward videos, holds the next one behind a countdown, and after a rewarded ad
 * sends its points and shows a win popup. onCreate posts the list request through
 * CommonUtils.postJson. setApiData takes a parsed response, fills videoList, finds nextVideoIndex,
 * builds the adapter and starts the countdown. A tap on the next video while no countdown runs
 * shows an interstitial or rewarded video ad by adsType, and a rewarded close calls submitJahenam.
 * showWinPopup then refreshes the timing fields and shows a bottom sheet. todayDate,
 * lastVideoWatchedDate, watchTime, nextVideoIndex and timerRunning are the state these methods
 * share.
 */
package app.calreto.earning.payout.Activity

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.APIRepositry.APIRepositryCall
import app.calreto.earning.payout.Adapter.WatchVideoAdapter
import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.WatchVideoResponce.WatchVideo
import app.calreto.earning.payout.NinjaResponse.WatchVideoResponce.WatchVideoResponce
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.databinding.ActivityWatchVideoBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmenex.WatchVideoClickListener
import com.valmenex.CommonUtils
import com.valmenex.ScanPayClickListener
import com.valmenex.DialogDismissListener

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.jvm.internal.Ref

class WatchVideoActivity : AppCompatActivity() {

    lateinit var binding: ActivityWatchVideoBinding
    /**
     * The last response given to setApiData or showWinPopup; startCountdown reads its
     * watchVedioShowInterstitial.
     */
    var response: WatchVideoResponce? = null

    /**
     * Set after the first setApiData call, so the entry ad from watchVedioShowInterstitial shows
     * at most once per activity instance.
     */
    private var interstitialChecked = false
    /**
     * The server's current time as "yyyy-MM-dd HH:mm:ss"; with lastVideoWatchedDate it gives the
     * minutes since the last watch. These fields keep their old values when a response leaves them
     * null.
     */
    private var todayDate: String? = null
    private var lastVideoWatchedDate: String? = null
    /**
     * The wait between videos in minutes, as a numeric string that startCountdown parses with
     * toInt.
     */
    private var watchTime: String? = null

    private var countDownTimer: CountDownTimer? = null
    /**
     * Whole minutes between todayDate and lastVideoWatchedDate, recomputed on each startCountdown
     * call.
     */
    private var elapsedMinutes: Int = 0
    /**
     * True while a countdown runs; the click handler ignores taps on the next video while it is
     * set.
     */
    private var timerRunning: Boolean = false
    /**
     * False until the first tick of the current countdown has rebound the row; later ticks write
     * the timer text straight into the visible holder.
     */
    private var tickUsesHolder: Boolean = false

    var adapter: WatchVideoAdapter? = null
    val videoList = ArrayList<WatchVideo>()
    /**
     * Position of the video whose id is lastWatchedVideoId + 1; it stays -1 when no id matches,
     * and the try blocks around its uses catch the resulting index error.
     */
    var nextVideoIndex: Int = -1

    /**
     * Applies a list response: shows the entry ad once, replaces videoList, marks watched rows,
     * wires the adapter and click handling, and starts the countdown while videos remain.
     */
    fun setApiData(response: WatchVideoResponce) {
        this.response = response
        // "1" shows an interstitial, "2" a rewarded ad, and any other value shows nothing; both
        // calls pass a null listener.
        if (!interstitialChecked && response.watchVedioShowInterstitial != null) {
            if (response.watchVedioShowInterstitial == "1"){
                Ads().showInterstitialAd(this, null)
            }else if (!interstitialChecked && response.watchVedioShowInterstitial == "2"){
                Ads().showRewardedAd(this, null)
            }
        }
        // Set even when the field is null, so a later response carrying an ad value shows no ad.
        interstitialChecked = true
        response.watchVideoList?.let { videos ->
            if (videos.isNotEmpty()) {
                // Each response replaces the list, so a second one does not add its videos again.
                videoList.clear()
                videoList.addAll(videos)

                // A null field keeps the earlier value; a second response without watchTime keeps
                // the first one's wait.
                response.pGCurrentDateInfo.let { it1 ->
                    if (it1 != null) {
                        todayDate = it1
                    }
                }
                response.lastVideoWatchedDate.let { it1 ->
                    if (it1 != null) {
                        lastVideoWatchedDate = it1
                    }
                }
                response.watchTime.let { it1 ->
                    if (it1 != null) {
                        watchTime = it1
                    }
                }

                // Ids are compared as integers: with lastWatchedVideoId "4", the row whose videoId
                // is "5" becomes nextVideoIndex. If several rows match, the last one wins.
                for (i in 0..<videoList.size) {
                    if (videoList[i].videoId!!.toInt() == (response.lastWatchedVideoId!!.toInt() + 1)) {
                        nextVideoIndex = i
                    }
                    // Watched rows take the points the server recorded for them, stored in their
                    // string form over the row's own points.
                    val watchedList = response.watchedVideoList
                    if (!watchedList.isNullOrEmpty()) {
                        for (j in watchedList.indices) {
                            if (videoList[i].videoId == watchedList[j].videoId) {
                                videoList[i].points = watchedList[j].points.toString()
                            }
                        }
                    }
                }
                // The click callback is the only path to an ad. It acts only when the tapped row
                // is the next video.
                adapter = WatchVideoAdapter(
                    this,
                    videoList,
                    response.lastWatchedVideoId!!.toInt(),
                    object : WatchVideoAdapter.ClickEvent {
                        @SuppressLint("SetTextI18n")
                        override fun onItemClick(position: Int, view: View) {
                            // A non-numeric or null id ends the click here.
                            val clickedVideoId = try {
                                videoList[position].videoId!!.toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return
                            }
                            try {
                                // Taps on any other row do nothing, and so do taps on the next row
                                // while the countdown runs. An invalid nextVideoIndex is caught
                                // below.
                                val nextVideoId = videoList[nextVideoIndex].videoId!!.toInt()
                                if (clickedVideoId == nextVideoId) {
                                    if (!timerRunning) {

                                        // With no network, a toast shows instead. An adsType other
                                        // than "1" or "2" does nothing.
                                        if (NinjaFunction().isNetworkConnected(this@WatchVideoActivity)) {
                                            if (videoList[position].adsType == "1") {
                                                Ads().showInterstitialVideoAd(
                                                    this@WatchVideoActivity,
                                                    object : Ads.VideoAdShownListener {
                                                        // Only a rewarded close sends the video's points and
                                                        // id through APIRepositry.submitJahenam; any other
                                                        // close only shows a toast.
                                                        override fun onClosed(rewarded: Boolean) {
                                                            if (rewarded) {
                                                                val apirepositry = APIRepositry(
                                                                    this@WatchVideoActivity
                                                                )
                                                                apirepositry.submitJahenam(
                                                                    videoList[position].videoPoints,
                                                                    videoList[position].videoId!!
                                                                )
                                                            } else {
                                                                Toast.makeText(
                                                                    this@WatchVideoActivity,
                                                                    "Problem while displaying video",
                                                                    Toast.LENGTH_SHORT
                                                                ).show()
                                                            }
                                                        }

                                                    })

                                            } else if (videoList[position].adsType == "2") {
                                                // Same flow as the interstitial branch, using a
                                                // rewarded video ad.
                                                Ads().showRewardedVideoAd(
                                                    this@WatchVideoActivity,
                                                    object : Ads.VideoAdShownListener {
                                                        override fun onClosed(rewarded: Boolean) {
                                                            if (rewarded) {
                                                                val apirepositry = APIRepositry(
                                                                    this@WatchVideoActivity
                                                                )
                                                                apirepositry.submitJahenam(
                                                                    videoList[position].videoPoints,
                                                                    videoList[position].videoId!!
                                                                )
                                                            } else {
                                                                Toast.makeText(
                                                                    this@WatchVideoActivity,
                                                                    "Problem while displaying video",
                                                                    Toast.LENGTH_SHORT
                                                                ).show()
                                                            }
                                                        }

                                                    })
                                            }

                                        } else {
                                            Toast.makeText(
                                                this@WatchVideoActivity,
                                                "No internet connection",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    })
                val mLayoutManager: RecyclerView.LayoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding.rvVideos.layoutManager = mLayoutManager
                binding.rvVideos.adapter = adapter
                // Check if all videos are completed
                val lastVideoId =
                    videoList[videoList.size - 1].videoId // Get last video ID from the list
                // Compares the id strings directly, unlike the integer match above. When they are
                // equal, no countdown starts and the task box keeps its current visibility.
                val isAllVideosWatched = (response.lastWatchedVideoId == lastVideoId)

                // If not all videos are completed, proceed with the remaining logic
                if (!isAllVideosWatched) {
                    // The response's ad was shown above, so startCountdown shows no second one.
                    startCountdown(false)
                    // The task box shows only when isTodayTaskCompleted is non-blank and equals
                    // "0"; its button passes code 6 and the response to ScanPayClickListener.
                    if (!NinjaFunction().isBlankText(response.isTodayTaskCompleted) && response.isTodayTaskCompleted == "0") {
                        binding.layoutTask.visibility = View.VISIBLE
                        binding.tvTaskNote.text = response.taskNote

                        // A blank taskButton keeps the layout's own button text.
                        if (!NinjaFunction().isBlankText(response.taskButton)) {
                            binding.btnTask.text = response.taskButton
                        }
                        binding.btnTask.setOnClickListener(
                            ScanPayClickListener(
                                6,
                                response,
                                this
                            )
                        )
                    } else {
                        binding.layoutTask.visibility = View.GONE
                    }
                }
            }
        }

        // Visibility follows this response's list, not videoList, which keeps the last non-empty
        // list.
        binding.rvVideos.isVisible = !response.watchVideoList.isNullOrEmpty()
        binding.layoutNoData.isVisible = response.watchVideoList.isNullOrEmpty()
    }

    // Absolute difference in milliseconds between two "yyyy-MM-dd HH:mm:ss" dates; an unparsable date counts as 0
    private fun getTimeDiffMilliseconds(firstDate: String, secondDate: String): Long {
        // Each date gets its own formatter. For 10:00:00 and 09:45:30 on the same day the result
        // is 870000 ms, which startCountdown turns into 14 minutes.
        val firstFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val firstTime = try {
            firstFormat.parse(firstDate).time
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }
        val secondFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val secondTime = try {
            secondFormat.parse(secondDate).time
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }
        // abs makes the argument order irrelevant. If one date fails to parse, the result is about
        // the other date's full epoch time, so startCountdown treats the wait as long over.
        return Math.abs(firstTime - secondTime)
    }

      /**
       * Either marks the next video ready or counts down the rest of the wait. With watchTime "30"
       * and 14 elapsed minutes, it runs (30 - 14) * 60 * 1000 = 960000 ms, ticking each second.
       * The test is ">", so at exactly 30 minutes a 0 ms countdown starts and onFinish marks the
       * row ready. A null date, watchTime or adapter throws into the outer catch before any field
       * changes.
       */
      fun startCountdown(isShowInterstitial: Boolean) {
        try {
            // Reset so that the first tick of this countdown rebinds the row through
            // notifyItemChanged before any holder is written.
            tickUsesHolder = false

            // Minutes are truncated: 870000 / 1000 / 60.0 = 14.5, which becomes 14.
            if ((getTimeDiffMilliseconds(
                    todayDate!!,
                    lastVideoWatchedDate!!
                ) / 1000 / 60.0).toInt() > watchTime!!.toInt()
            ) {
                timerRunning = false
                videoList[nextVideoIndex].buttonText = "Watch Now"
                adapter!!.notifyItemChanged(nextVideoIndex)
                return
            }
            timerRunning = true
            // Cancels any earlier countdown so that two timers don't write to the same row.
            countDownTimer?.cancel()
            elapsedMinutes = (getTimeDiffMilliseconds(
                todayDate!!,
                lastVideoWatchedDate!!
            ) / 1000 / 60.0).toInt()
            val millisInFuture = ((watchTime!!.toInt() - elapsedMinutes) * 60 * 1000).toLong()
            countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        // nextVideoIndex is read on every tick, so changing it moves the countdown
                        // text to that row.
                        val video = videoList[nextVideoIndex]

                        // 1️⃣ Update model
                        video.buttonText = NinjaFunction().formatTimeLeft(millisUntilFinished)

                        // 2️⃣ First tick → full refresh
                        if (!tickUsesHolder) {
                            // The rebind lets the adapter draw the new buttonText on the row.
                            adapter!!.notifyItemChanged(nextVideoIndex)
                        } else {
                            // 3️⃣ Next ticks → direct holder update
                            val holder =
                                binding.rvVideos.findViewHolderForAdapterPosition(
                                    nextVideoIndex
                                )

                            // findViewHolderForAdapterPosition returns null when the row is off
                            // screen. The assertion then throws into the catch, so that tick only
                            // updates the model, and the row shows the latest buttonText when it
                            // is next bound.
                            holder!!.itemView.findViewById<TextView>(R.id.txtTimer)!!.text =
                                NinjaFunction().formatTimeLeft(millisUntilFinished)
                        }

                        tickUsesHolder = true

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Restores "Watch Now" and clears timerRunning, so the next tap on the row can
                // show an ad.
                override fun onFinish() {
                    try {
                        timerRunning = false
                        videoList[nextVideoIndex].buttonText = "Watch Now"
                        adapter!!.notifyItemChanged(nextVideoIndex)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }.start()

            // Only "1" shows an interstitial here; a blank value returns, and "2" shows nothing,
            // unlike in setApiData.
            if (isShowInterstitial) {
                if (NinjaFunction().isBlankText(response!!.watchVedioShowInterstitial))return
                if (response!!.watchVedioShowInterstitial == "1"){
                    Ads().showInterstitialAd(this, null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes the response that follows a reward. It saves earningPoint through
     * SSPCalreTo.setAllPoints and refreshes the timing fields from todayDate, whereas setApiData
     * uses pGCurrentDateInfo. It then shows a bottom sheet with the animated points. It does not
     * restart the countdown itself.
     */
    fun showWinPopup(response: WatchVideoResponce) {
        this.response = response
        SSPCalreTo().setAllPoints(response.earningPoint)
        response.todayDate.let { it1 ->
            if (it1 != null) {
                todayDate = it1
            }
        }
        response.lastVideoWatchedDate.let { it1 ->
            if (it1 != null) {
                lastVideoWatchedDate = it1
            }
        }
        response.watchTime.let { it1 ->
            if (it1 != null) {
                watchTime = it1
            }
        }

        NinjaFunction().logFeatureUsage(this, "WatchVideo","Watch Video Got Reward")
        // The points shown are those of the current next video. An invalid nextVideoIndex throws
        // here, outside the try.
        val points = videoList[nextVideoIndex].videoPoints.toString()

        try {
            // The dialog sits in a Ref.ObjectRef shared with the button's ScanPayClickListener
            // (code 5); WinPopupAdListener can close it through the same holder.
            val bottomSheetDialog = Ref.ObjectRef<BottomSheetDialog>()
            bottomSheetDialog.element = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
            val sheetView: View =
                LayoutInflater.from(this).inflate(R.layout.layout_win_reward_popup, null)
            bottomSheetDialog.element.setContentView(sheetView)

            val button = bottomSheetDialog.element.findViewById<Button>(R.id.button)!!
            val stchPoints = bottomSheetDialog.element.findViewById<TextView>(R.id.stchPoints)!!

            NinjaFunction().animatePointsCount(stchPoints, points)

            button.setOnClickListener(ScanPayClickListener(5, this, bottomSheetDialog))

            // Dismissing the sheet by any means reaches DialogDismissListener with code 1 and the
            // points string.
            bottomSheetDialog.element.setOnDismissListener(
                DialogDismissListener(
                    1, this, points
                )
            )

            // The content view's parent is the sheet container that BottomSheetBehavior.from
            // needs; it is only set once setContentView has placed the view in the dialog. The
            // sheet opens expanded, full width and as tall as its content.
            val parent = sheetView.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val layoutParams = parent.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            parent.setBackgroundResource(R.drawable.bottom_sheet_bg)
            bottomSheetDialog.element.show()
        } catch (_: Exception) {

        }
    }

    /**
     * Sets up the window and click targets, then posts the request that loads the video list.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWatchVideoBinding.inflate(layoutInflater)
        setContentView(binding!!.getRoot())


        window!!.statusBarColor = getColor(R.color.purple_200)
        val decor: View? = window!!.decorView
        // Replaces all decor flags with LAYOUT_STABLE alone.
        decor!!.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        binding.tvLink.paintFlags = binding.tvLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The back arrow and the underlined link both go to WatchVideoClickListener, with codes 0
        // and 1.
        binding.ivBack.setOnClickListener(WatchVideoClickListener(this, 0))
        binding.tvLink.setOnClickListener(WatchVideoClickListener(this, 1))

        // The body is APIRepositry.requestJson plus the stored user id and a fresh random id.
        // postJson gets an APIRepositryCall bound to the repository's activity as its callback.
        val apirepositry = APIRepositry(this)
        val params = apirepositry.requestJson
        params.put("HJJYYUJ", SSPCalreTo().getUserId())
        params.put("NL3LBO5", NinjaFunction().generateRandomId().toString())
        CommonUtils.postJson(
            params, "toString(...)",
            APIRepositryCall(apirepositry.activity),
            "PENDOGOLI", ""
        )
    }

    /**
     * Cancels the countdown only when the activity is finishing. A stopped activity that is not
     * finishing keeps its timer running and updating the model.
     */
    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            try {
                countDownTimer?.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Defers to the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Ad listener that closes the win popup when the ad is dismissed, reading the dialog through
     * the shared Ref so it reaches the instance set in showWinPopup.
     */
    class WinPopupAdListener(val bottomSheetDialog: Ref.ObjectRef<BottomSheetDialog>) :
        Ads.AdShownListener {
        override fun onDismissed() {
            bottomSheetDialog.element.dismiss()
        }

    }

}
