/*
 * Builds the home screen from a Home_Response. setData shows the points, title card, hot offer and
 * up-to texts, acts on a stored push notification, runs a one-time update check, chains the
 * welcome sheet, promo dialog and grid sheet, and then appends one view per section to
 * sectionContainer through addSection. Most state lives in the companion object, including the
 * binding, so companion functions and listener classes can update the points texts and the
 * quick-task list without a fragment reference. A quick task moves through setTimer, which starts
 * a HomeCountDownTimer; its onFinish sets timerFinished, onResume then submits the task, and
 * onQuickTaskSaved removes its row and stores the new total. onCreateView must run before setData
 * or any companion function, because they all use the lateinit binding.
 */
package app.calreto.earning.payout.Fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.calreto.earning.payout.R
import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.Activity.Home
import app.calreto.earning.payout.Adapter.GridAdapter
import app.calreto.earning.payout.Adapter.HomeBigBannerAdapter
import app.calreto.earning.payout.Adapter.HomeTopGridAdapter
import app.calreto.earning.payout.Adapter.QuickTaskAdapter
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.HomeResponse.DayData
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.NinjaResponse.Notification.PushMessageModel
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import app.calreto.earning.payout.NinjaResponse.SaveQuickTaskResponse.SaveQuickTaskResponse
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.databinding.FragmentHomeBinding

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmenex.ActionClickListener
import com.valmenex.QuickOfferSelector

import de.hdodenhof.circleimageview.CircleImageView

class HomeFragment : Fragment() {

    /**
     * Shared by every HomeFragment instance for the life of the process; each onCreateView
     * replaces binding, so these functions always act on the most recently created view.
     */
    companion object {
        /**
         * Assigned only in onCreateView; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var binding: FragmentHomeBinding
        /**
         * Set in setData from the stored home JSON; titleRotator dereferences it with !!, so the
         * rotator must not be posted while it is still null.
         */
        var homeResponse: Home_Response? = null

        /**
         * Both texts read SSPCalreTo().getAllPoints(), so the points and balance views always show
         * the same stored value.
         */
        fun refreshPointsText(activity: Activity) {
            binding.pointsText.text = SSPCalreTo().getAllPoints()
            binding.balanceText.text = SSPCalreTo().getAllPoints()
        }

        /**
         * Texts are refreshed from local storage first; submitVvfRequest is called only when a
         * network is connected, so offline this only refreshes the display.
         */
        fun refreshPointsAndSync(activity: Activity) {
            refreshPointsText(activity)
            if (NinjaFunction().isNetworkConnected(activity)) {
                APIRepositry(activity).submitVvfRequest()
            }
        }

        /**
         * Main-thread handler shared by all instances; titleRotator re-posts itself here, and
         * setData and onDestroyView clear it with removeCallbacksAndMessages(null), which drops
         * every pending message on it.
         */
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Index of the next title to show; it lives in the companion, so a rotation restarted by a
         * later setData or a new instance continues from where the last one stopped.
         */
        private var titleIndex = 0

        /**
         * Once true, the version check in setData is skipped for the rest of the process.
         */
        var updateChecked = false
        /**
         * Time of the last accepted quick-task tap; QuickOfferSelector ignores taps within 1000 ms of it.
         */
        @JvmField var countdownMillis = 0L
        /**
         * Points and id of the selected quick task; onResume passes the id and then these points
         * to submitFaradiChavdo once the timer has finished.
         */
        var quickTaskPoints = 0
        var quickTaskId = 0

        /**
         * -1 means none selected: onResume submits only when it is 0 or more, and onQuickTaskSaved
         * uses it as the row to remove before setting it back to -1.
         */
        var selectedQuickTaskIndex = -1                   // Position of selected quickTask
        /**
         * Assigned only in setTimer; onQuickTaskSaved cancels it, and if it was never assigned
         * that access throws into the method's empty catch.
         */
        lateinit var countDownTimer: CountDownTimer
        /**
         * Cleared by setTimer and set by HomeCountDownTimer.onFinish; onResume needs it true
         * before it submits.
         */
        var timerFinished = false                                 // Flag to track if timer finished
        lateinit var quickTaskAdapter: QuickTaskAdapter           // QuickTask adapter
        /**
         * The inflated Quicktask section, kept so onQuickTaskSaved can remove the whole section
         * once its last row is gone; each Quicktask section added replaces this reference.
         */
        lateinit var quickTaskView: View
        var pendingFlag: Boolean = false
        /**
         * Time of the last accepted three-grid tap; RewardActionHandler ignores taps within 1000 ms
         * of it.
         */
        var COUNTDOWN_MILLIS = 0L

        /**
         * Order matters: the timer is cancelled so its onFinish can no longer mark the task
         * finished, the row at selectedQuickTaskIndex is removed before that index is reset, and
         * the response's earningPoint is stored before the texts read it. Example: with rows [A,
         * B, C] and index 1, B is removed, two rows remain, the section stays and the index
         * becomes -1. Any exception, such as an index of -1, silently skips the steps after it.
         */
        fun onQuickTaskSaved(activity: Activity, saveQuickTaskResponse: SaveQuickTaskResponse) {
            try {
                countDownTimer.cancel()
                // Remove the selected row
                quickTaskAdapter.dayData!!.removeAt(selectedQuickTaskIndex)
                // Rebinds every row, since positions after the removed one have shifted.
                quickTaskAdapter.notifyDataSetChanged()

                // Removing the last task takes the whole section, title row included, out of the
                // container.
                if (quickTaskAdapter.itemCount == 0) {
                    binding.sectionContainer.removeView(quickTaskView)
                }
                // earningPoint from the save response replaces the stored total, and both texts
                // then read it back.
                SSPCalreTo().setAllPoints(saveQuickTaskResponse.earningPoint.toString())
                binding.pointsText.text = SSPCalreTo().getAllPoints()
                binding.balanceText.text = SSPCalreTo().getAllPoints()

                selectedQuickTaskIndex = -1
            } catch (e: Exception) {
            }
        }

    }

    /**
     * Swaps the title card text every 3000 ms with a slide-and-fade. With three titles the index
     * runs 0, 1, 2, 0. It reads the static homeResponse, not the argument passed to setData.
     */
    private val titleRotator = object : Runnable {
        override fun run() {
            // An empty list ends the loop, because the re-post at the end of this block is
            // skipped.
            if (homeResponse!!.titleCard.isNotEmpty()) {
                val titleText = binding.TopTitle

                // Get current title before animation starts
                val currentTitle = homeResponse!!.titleCard[titleIndex]

                // Phase one moves the text up 50 px while fading it out; the text is swapped only
                // in onAnimationEnd, so the old title is never seen carrying the new words.
                val animFadeSlideOut =
                    ObjectAnimator.ofFloat(titleText, "translationY", 0f, -50f).apply {
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Set new title only now
                                titleText.text = currentTitle

                                // Reset states
                                titleText.translationY = 50f
                                // Starting 50 px below and invisible makes the new title rise into
                                // place from underneath during phase two.
                                titleText.alpha = 0f

                                // Slide up + fade in
                                val moveUp = ObjectAnimator.ofFloat(
                                    titleText,
                                    "translationY",
                                    50f,
                                    0f
                                )
                                val fadeIn = ObjectAnimator.ofFloat(titleText, "alpha", 0f, 1f)
                                AnimatorSet().apply {
                                    playTogether(moveUp, fadeIn)
                                    duration = 500
                                    interpolator = DecelerateInterpolator()
                                    start()
                                }
                            }
                        })
                    }
                val fadeOut = ObjectAnimator.ofFloat(titleText, "alpha", 1f, 0f)

                // Each phase takes 500 ms, so one swap ends about 1000 ms after it starts, well
                // inside the 3000 ms repeat period.
                AnimatorSet().apply {
                    playTogether(animFadeSlideOut, fadeOut)
                    duration = 500
                    interpolator = DecelerateInterpolator()
                    start()
                }

                // Increment index for next run
                titleIndex = (titleIndex + 1) % homeResponse!!.titleCard.size

                // Repeat every 3 sec
                handler.postDelayed(this, 3000)
            }
        }
    }

    /**
     * Shows at most one of a promo dialog, the bottom grid sheet or Home.startDelayed. The promo
     * comes from homeDialog in the stored home JSON, while the sheet choice and its grid come from
     * the homeResponse argument. When the promo is shown, the sheet-or-startDelayed step runs from
     * its dismiss listener; when the promo is skipped, that step runs at once. Any exception while
     * preparing the promo returns without running that step at all.
     */
    fun showHomeDialogOrSheet(activity: Activity, homeResponse: Home_Response) {
        try {
            // Parsed again from storage instead of using the argument; Gson gives null for a null
            // stored string, and the next line then throws into the catch that returns.
            val response = Gson().fromJson(
                SSPCalreTo().getHomeData(),
                Home_Response::class.java
            )
            val dialogData = response.homeDialog
            if (dialogData != null) {
                val preferences = SSPCalreTo()
                // One key per dialog id, holding the date that promo was last shown, so each promo
                // is limited on its own.
                val shownKey = "Dialog_Shown_Date${dialogData.id}"

                // Get today date
                val todayDate = NinjaFunction().getTodayDate()
                // Check if dialog already shown today
                if (preferences.prefs.getString(shownKey)
                        .isNotEmpty() && (NinjaFunction().isBlankText(response.showUpEveryTime) || !response.showUpEveryTime.equals(
                        "1"
                    )) && preferences.prefs.getString(shownKey) == todayDate
                ) {
                    // Skip path: the grid sheet when bottomSheetVisibility is "1", otherwise
                    // Home.startDelayed when the host is Home; every branch returns.
                    if (!NinjaFunction().isBlankText(homeResponse.bottomSheetVisibility) &&
                        homeResponse.bottomSheetVisibility.equals(
                            "1"
                        )
                    ) {
                        NinjaDialog(activity).showHomeGridDialog(
                            homeResponse.homebottomGrid,
                            homeResponse
                        )
                    } else {
                        if (activity is Home) {
                            Home.startDelayed()
                        }

                        return
                    }
                    return
                }

                // Skip the dialog when its app is already installed
                val packageName = dialogData.packagename
                // Skips the promo when packagename names an installed app; getPackageInfo throws
                // NameNotFoundException for an absent one, which counts as not installed, so a
                // blank name always lets the promo through.
                if (!NinjaFunction().isBlankText(packageName) &&
                    (NinjaFunction().isBlankText(packageName) ||
                            try {
                                activity.packageManager.getPackageInfo(
                                    packageName!!,
                                    0
                                )
                                true
                            } catch (e: PackageManager.NameNotFoundException) {
                                false
                            })
                ) {
                    if (!NinjaFunction().isBlankText(homeResponse.bottomSheetVisibility) &&
                        homeResponse.bottomSheetVisibility.equals(
                            "1"
                        )
                    ) {
                        NinjaDialog(activity).showHomeGridDialog(
                            homeResponse.homebottomGrid,
                            homeResponse
                        )
                    } else {
                        if (activity is Home) {
                            Home.startDelayed()
                        }
                        return
                    }
                    return
                }

                // Mark that dialog is shown **before** displaying it
                preferences.prefs.Editor().putString(shownKey, todayDate).apply()

                // A plain Dialog given the bottom-sheet style, a transparent background and no
                // title bar, holding the ad-card layout.
                val themed = Dialog(activity, R.style.BottomSheetStyle)
                themed.window!!.setBackgroundDrawableResource(R.color.trans)
                themed.requestWindowFeature(Window.FEATURE_NO_TITLE)
                themed.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                themed.setContentView(R.layout.custom_dialog_ad_card_image)

                // Each lookup is asserted non-null; a layout missing one of these ids throws into
                // the outer catch, which returns with no dialog and no sheet step.
                val mainLay = themed.findViewById<CardView>(R.id.mainLay)!!
                val btnName = themed.findViewById<TextView>(R.id.btnName)!!
                btnName.isSelected = true // marquee effect
                val title = themed.findViewById<TextView>(R.id.title)!!
                val close = themed.findViewById<TextView>(R.id.close)!!
                val progressBar = themed.findViewById<ProgressBar>(R.id.progressBar)!!
                val imgAd = themed.findViewById<ImageView>(R.id.imgAd)!!
                title.text = dialogData.title
                val description = themed.findViewById<TextView>(R.id.description)!!
                val btnClick = themed.findViewById<RelativeLayout>(R.id.btnClick)!!
                val lottie = themed.findViewById<LottieAnimationView>(R.id.lottie)!!
                description.text = dialogData.description
                // Tapping the card redirects and then dismisses, which fires the dismiss listener
                // and so the sheet step; the button set below redirects without dismissing.
                mainLay.setOnClickListener {
                    Redirect().handleRedirect(
                        RedirectDataClass(
                            activity,
                            dialogData.screenNo,
                            dialogData.offerId,
                            dialogData.url,
                            "",
                            "",
                            "",
                            ""
                        )
                    )
                    themed.dismiss()
                }
                // isForce "1" hides the close text; a blank or any other value shows it.
                if (!NinjaFunction().isBlankText(dialogData.isForce) && dialogData.isForce.equals("1")) {
                    close.visibility = View.GONE
                } else {
                    close.visibility = View.VISIBLE
                }

                if (!NinjaFunction().isBlankText(dialogData.btnName)) {
                    btnName.text = dialogData.btnName
                }

                // A URL containing "json" anywhere is loaded as a Lottie animation from the
                // network, anything else goes to imgAd through Glide. Example: a .json link plays
                // in lottie, a .png link loads into imgAd. The hot-offer check in setData instead
                // needs the URL to end with .json.
                if (!NinjaFunction().isBlankText(dialogData.image)) {
                    val imageUrl: String = dialogData.image!!
                    if (imageUrl.contains("json")) {
                        progressBar.visibility = View.GONE
                        imgAd.visibility = View.GONE
                        lottie.visibility = View.VISIBLE
                        val lottieUrl = dialogData.image
                        try {
                            // Set failure listener first

                            lottie.setFailureListener { error ->
                                // Lottie failed to load animation
                            }
                            lottie.setAnimationFromUrl(lottieUrl)

                        } catch (e: Exception) {
                        }
                        lottie.repeatCount = LottieDrawable.INFINITE
                    } else {
                        imgAd.visibility = View.VISIBLE
                        lottie.visibility = View.GONE
                        // Loaded with the application context, so the request is not bound to this
                        // activity's lifecycle.
                        Glide.with(activity.applicationContext)
                            .load(dialogData.image).into(imgAd)
                    }
                } else {
                    // Without an image both the picture and the progress bar are hidden; the
                    // lottie view keeps its layout visibility.
                    imgAd.visibility = View.GONE
                    progressBar.visibility = View.GONE
                }
                close.setOnClickListener {
                    themed.dismiss()
                }

                btnClick.setOnClickListener {
                    Redirect().handleRedirect(
                        RedirectDataClass(
                            activity,
                            dialogData.screenNo,
                            dialogData.offerId,
                            dialogData.url,
                            "",
                            "",
                            "",
                            ""
                        )
                    )
                }

                // Runs on every dismissal, whether from close, the card or the system, so the
                // sheet step follows each closing of the promo.
                themed.setOnDismissListener {
                    if (!NinjaFunction().isBlankText(homeResponse.bottomSheetVisibility) &&
                        homeResponse.bottomSheetVisibility.equals(
                            "1"
                        )
                    ) {
                        NinjaDialog(activity).showHomeGridDialog(
                            homeResponse.homebottomGrid,
                            homeResponse
                        )
                    } else {
                        if (activity is Home) {
                            Home.startDelayed()
                        }
                    }
                }
                // Returns right after showing so the fallback below does not also run now; it runs
                // from the dismiss listener instead.
                themed.show()
                return
            }
        } catch (e: Exception) {
            return
        }
        // Reached only when the stored response has no homeDialog.
        try {
            if (!NinjaFunction().isBlankText(homeResponse.bottomSheetVisibility) &&
                homeResponse.bottomSheetVisibility.equals(
                    "1"
                )
            ) {
                NinjaDialog(activity).showHomeGridDialog(
                    homeResponse.homebottomGrid,
                    homeResponse
                )

            } else {
                if (activity is Home) {
                    Home.startDelayed()
                }
            }
        } catch (e: Exception) {
            // If the sheet step failed, Home still gets startDelayed.
            try {
                if (activity is Home) {
                    Home.startDelayed()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Fills the home screen in a fixed order: loader and points, title card, hot offer, up-to
     * texts, a pending push redirect, the one-time update check, Home.startDelayed, the welcome or
     * promo chain, then the three-grid row and each finalDataList section in list order.
     * sectionContainer is only appended to here, so each call adds another set of sections. Any
     * exception ends the remaining steps silently through the nested catches.
     */
    fun setData(activity: Activity, homeResponse: Home_Response) {
        try {
            binding.shimmerLayout.startShimmer()
            binding.loaderLayout.visibility = View.GONE
            NinjaFunction().initAppLovinSdk()
            // The stored home JSON must already be saved, since titleRotator reads this copy; the
            // rest of setData uses the argument instead.
            HomeFragment.homeResponse =
                Gson().fromJson(SSPCalreTo().getHomeData(), Home_Response::class.java)
            binding.homeBottomLayout.visibility = View.GONE
            if (!NinjaFunction().isBlankText(homeResponse.homeBottom)) {
                binding.homeBottomLayout.visibility = View.VISIBLE
                Glide.with(activity).load(homeResponse.homeBottom).into(binding.homeBottomImage)
            } else {
                binding.homeBottomLayout.visibility = View.GONE
            }
            SSPCalreTo().prefs.Editor()
                .putString("PointValue", homeResponse.coinPointValue.toString()).apply()
            // The response's earningPoint replaces the stored total before both texts read it.
            SSPCalreTo().setAllPoints(homeResponse.earningPoint.toString())
            binding.pointsText.text = SSPCalreTo().getAllPoints()
            binding.balanceText.text = SSPCalreTo().getAllPoints()
            // scanAndPayVisible is a Home method, so other hosts skip it.
            if (activity is Home) {
                activity.scanAndPayVisible(homeResponse)
            }
            // This checks the argument's titleCard, while the rotator posted below reads the
            // stored copy's list.
            if (!homeResponse.titleCard.isNullOrEmpty()) {
                binding.titleCardLayout.visibility = View.VISIBLE
                // One rotation at a time: an earlier call's rotation stops here.
                handler.removeCallbacksAndMessages(null)
                handler.post(titleRotator)
                // The tap passes titleButtonVisible, titleButtonValue and titleURL in the same
                // slots where the promo passes screenNo, offerId and url.
                binding.titleCardLayout.setOnClickListener {
                    Redirect().handleRedirect(
                        RedirectDataClass(
                            activity,
                            homeResponse.titleButtonVisible,
                            homeResponse.titleButtonValue,
                            homeResponse.titleURL,
                            "",
                            "",
                            "",
                            ""
                        )
                    )

                }
            } else {
                binding.titleCardLayout.visibility = View.GONE
            }

            // Only the exact string "1" shows the hot offer; null compares false, and the layout
            // then keeps its XML visibility with no click listener.
            if (homeResponse.hotOffersVisible.equals("1")) {
                binding.hotOfferLayout.visibility = View.VISIBLE
                if (!NinjaFunction().isBlankText(homeResponse.hotOfferIconOrLottie)) {
                    val url = homeResponse.hotOfferIconOrLottie!!

                    // Example: ".../offer.json" plays in hotOfferLottie, ".../offer.png" loads
                    // into hotOfferImage, and ".../offer.json?x=1" goes to Glide because it does
                    // not end with .json.
                    val isLottie = url.endsWith(".json")

                    if (isLottie) {
                        binding.hotOfferLottie.visibility = View.VISIBLE
                        binding.hotOfferImage.visibility = View.GONE
                        binding.hotOfferLottie.setAnimationFromUrl(url)
                        binding.hotOfferLottie.playAnimation()
                    } else {
                        binding.hotOfferImage.visibility = View.VISIBLE
                        binding.hotOfferLottie.visibility = View.GONE
                        Glide.with(activity).load(url).into(binding.hotOfferImage)
                    }
                } else {
                    // Without an icon the whole row is hidden, though the click listener below is
                    // still attached.
                    binding.hotOfferLayout.visibility = View.GONE
                    binding.hotOfferLottie.visibility = View.GONE
                    binding.hotOfferImage.visibility = View.GONE
                }
                binding.hotOfferLayout.setOnClickListener {
                    Redirect().handleRedirect(
                        RedirectDataClass(
                            activity,
                            homeResponse.hotOffersVisible,
                            homeResponse.hotOfferIconValue,
                            homeResponse.hotOfferIconURL,
                            "",
                            "",
                            "",
                            ""
                        )
                    )

                }
            }

            if (!NinjaFunction().isBlankText(homeResponse.earningTitle)) {
                binding.earningTitleLayout.visibility = View.VISIBLE
                binding.earningTitleText.text = homeResponse.earningTitle
            } else {
                binding.earningTitleLayout.visibility = View.GONE
            }

            try {
                binding.actionButton.setOnClickListener {

                }
            } catch (e: Exception) {
            }

            // upToPointText shows upToPoint followed by the result of formatRewardAmount, which is
            // given the stored point value, the rupee sign and round brackets.
            if (!NinjaFunction().isBlankText(homeResponse.textUpTo)) {

                binding.upToLayout.visibility = View.VISIBLE
                binding.upToText.text = homeResponse.textUpTo
                val amount = NinjaFunction().formatRewardAmount(
                    homeResponse.upToPoint.toString(),
                    SSPCalreTo().getPointValue(), "₹", "(", ")"
                )
                binding.upToPointText.text = "${homeResponse.upToPoint} $amount"
            } else {
                binding.upToLayout.visibility = View.GONE
            }

            if (!NinjaFunction().isBlankText(homeResponse.upToDescription)) {
                binding.upToDescription.visibility = View.VISIBLE
                binding.upToDescription.text = homeResponse.upToDescription
            } else {
                binding.upToDescription.visibility = View.GONE
            }
            try {
                // Logs virtual currency earned only when both currencyName and revenue are
                // non-blank; any failure is ignored.
                if (!NinjaFunction().isBlankText(homeResponse.currencyName) &&
                    !NinjaFunction().isBlankText(homeResponse.revenue)
                ) {
                    if (!NinjaFunction().isBlankText(homeResponse.revenue)) {
                        NinjaFunction().logVirtualCurrencyEarned(
                            activity,
                            homeResponse.currencyName,
                            homeResponse.revenue!!
                        )
                    }
                }
            } catch (e: Exception) {
            }

            try {
                // The flag is cleared before parsing, so a malformed payload is dropped instead of
                // being handled again on every later setData call.
                if (SSPCalreTo().isNinjaNotification()) {
                    SSPCalreTo().setNinjaNotification(false)
                    // Gson returns null for a null stored string, and the field reads below then
                    // throw into the catch, so no redirect happens.
                    val pushMessageModel: PushMessageModel = Gson().fromJson(
                        SSPCalreTo().getNinjaNotificationData(),
                        PushMessageModel::class.java
                    )

                    // Only "1" in isTriggerFirebaseEvent turns on event logging; the redirect
                    // below runs whether or not anything was logged.
                    if (!NinjaFunction().isBlankText(pushMessageModel.isTriggerFirebaseEvent) &&
                        pushMessageModel.isTriggerFirebaseEvent.equals("1")
                    ) {
                        // && binds tighter than ||: this logs when the every-time flag is "1", or
                        // otherwise when prefs.getBoolean returns false for eventName. A null eventName
                        // throws on either path, and the outer catch then skips the redirect as
                        // well.
                        val shouldLog = !NinjaFunction().isBlankText(
                            pushMessageModel.isTriggerFirebaseEventEverytime
                        ) &&
                                pushMessageModel.isTriggerFirebaseEventEverytime.equals("1") ||
                                !SSPCalreTo().prefs.getBoolean(
                                    pushMessageModel.eventName!!, false
                                )

                        if (shouldLog) {
                            NinjaFunction().logFeatureUsage(
                                activity,
                                pushMessageModel.eventName!!,
                                pushMessageModel.eventName
                            )
                            // Mark this event flag as TRUE
                            SSPCalreTo().markFlag(pushMessageModel.eventName!!)
                        }
                    }
                    // Empty values are passed on as ""
                    val screenNo = pushMessageModel.screenNo?.takeIf { !NinjaFunction().isBlankText(it) } ?: ""
                    val taskId = pushMessageModel.taskId?.takeIf { !NinjaFunction().isBlankText(it) } ?: ""
                    val targetUrl = pushMessageModel.targetUrl?.takeIf { !NinjaFunction().isBlankText(it) } ?: ""
                    val imageUrl = pushMessageModel.imageUrl?.takeIf { !NinjaFunction().isBlankText(it) } ?: ""
                    val eventName = pushMessageModel.eventName?.takeIf { !NinjaFunction().isBlankText(it) } ?: ""
                    val viewTitle = pushMessageModel.viewTitle?.takeIf { !NinjaFunction().isBlankText(it) } ?: ""
                    val uniqueId = pushMessageModel.uniqueId?.takeIf { !NinjaFunction().isBlankText(it) } ?: ""
                    // Blank fields reach Redirect as empty strings, so the redirect always
                    // receives seven non-null values.
                    Redirect().handleRedirect(
                        RedirectDataClass(
                            activity,
                            screenNo,
                            taskId,
                            targetUrl,
                            imageUrl,
                            eventName,
                            viewTitle,
                            uniqueId
                        )
                    )
                }
            } catch (e: Exception) {
            }

            try {
                // The flag is set before the lookup, so a failed lookup is not retried for the
                // rest of the process.
                if (!updateChecked) {
                    updateChecked = true  // Prevent future triggers for any Home instance

                    // Version names are compared as exact strings: "2.1" against an installed
                    // "2.1.0" counts as different and shows the sheet, and a null
                    // applicationNewName skips it.
                    if (homeResponse.applicationNewName != null) {
                        try {
                            val pInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
                            val currentVersion = pInfo.versionName
                            val newVersion = homeResponse.applicationNewName
                            if (newVersion != currentVersion) {
                                val dialog = NinjaDialog(activity)
                                // forceUpdateEnabled goes through toString, so a null value
                                // arrives as the text "null".
                                dialog.showBottomSheetDialog(
                                    homeResponse.forceUpdateEnabled.toString(),
                                    homeResponse.applicationUrlHome,
                                    homeResponse.updateMessageHome
                                )
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
                // Home continues with startDelayed here regardless of the dialogs below; the
                // dialog chain's own fallback may call it again.
                if (activity is Home) {
                    Home.startDelayed()
                }

                // The welcome sheet appears only when displayWelcomeBonusPopup is "1" and the
                // welcome flag is still set; the flag is cleared before showing, so the sheet
                // appears once even if building it fails.
                if (homeResponse.displayWelcomeBonusPopup == "1") {
                    if (SSPCalreTo().isWelcomePoints()) {
                        SSPCalreTo().setWelcomePoints(false)

                        //show welcome dialogs
                        var bottomSheetDialog: BottomSheetDialog? =
                            BottomSheetDialog(activity, R.style.BottomSheetStyle)
                        val dialogView =
                            LayoutInflater.from(activity)
                                .inflate(R.layout.lay_homedialog, null)
                        bottomSheetDialog?.setContentView(dialogView)

                        val btnOk = bottomSheetDialog?.findViewById<Button>(R.id.btnOk)!!
                        val txtStaticCount = bottomSheetDialog?.findViewById<TextView>(R.id.txtCount)
                        // The sheet's count text animates up to welcomeBonusHome.
                        NinjaFunction().animatePointsCount(txtStaticCount!!, homeResponse.welcomeBonusHome.toString())
                        // OK closes the sheet, refreshes both points texts and then runs
                        // showHomeDialogOrSheet, so the promo or grid step follows the welcome
                        // sheet; closing the sheet any other way does not run this handler.
                        btnOk.setOnClickListener {
                            bottomSheetDialog?.dismiss()
                            bottomSheetDialog = null
                            binding.pointsText.text =
                                SSPCalreTo().getAllPoints()
                            binding.balanceText.text =
                                SSPCalreTo().getAllPoints()
                            showHomeDialogOrSheet(activity, homeResponse)
                        }

                        // The content's parent is the sheet container: it is forced expanded,
                        // hideable, full width and wrap height, with a rounded-top background.
                        val bottom = dialogView.parent as View
                        dialogView.parent.let {
                            val behavior = BottomSheetBehavior.from(bottom)
                            behavior.setPeekHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                            behavior.isHideable = true
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            bottom.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            bottom.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            bottom.setBackgroundResource(R.drawable.popup_white_top_radius)
                        }

                        bottomSheetDialog?.show()
                    } else {
                        // The welcome sheet was shown before: go on to the promo or grid step.
                        showHomeDialogOrSheet(activity, homeResponse)
                    }
                } else {
                    try {
                        binding.pointsText.text = SSPCalreTo().getAllPoints()
                        binding.balanceText.text = SSPCalreTo().getAllPoints()
                        showHomeDialogOrSheet(activity, homeResponse)
                    } catch (e: Exception) {

                    }
                }
                // Added before the finalDataList sections, so this row sits above them; four
                // columns, and a tap redirects with that item's displayNo, offerId and sliderURL.
                if (!homeResponse.threeGrid.isNullOrEmpty()) {
                    val view: View = LayoutInflater.from(activity)
                        .inflate(R.layout.lay_home_quick_item, binding.sectionContainer, false)
                    val homeGrid = view.findViewById<RecyclerView>(R.id.rqv)!!

                    val adapter = HomeTopGridAdapter(
                        activity,
                        homeResponse.threeGrid
                    ) { position ->
                        val item = homeResponse.threeGrid!![position]
                        Redirect().handleRedirect(
                            RedirectDataClass(activity, item.displayNo, item.offerId, item.sliderURL, "", "", "", "")
                        )
                    }
                    homeGrid.layoutManager = GridLayoutManager(activity, 4)
                    homeGrid.adapter = adapter
                    binding.sectionContainer.addView(view)
                }
// add all
                val finalData = homeResponse.finalDataList!!
                // finalDataList must be non-null or the !! throws and no section is added; an
                // entry with a null hOMEtype throws and stops the loop there, and list order is
                // screen order.
                for (i in finalData.indices) {
                    addSection(
                        activity,
                        finalData[i]?.hOMEtype!!,
                        finalData[i].dayData,
                        finalData[i].title,
                    )
                }
                activity.window.decorView.postDelayed({

                }, 1000)

            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Inflates one home section for type and appends it to sectionContainer. An unknown type adds
     * nothing, and every type except Quicktask also adds nothing for null or empty data. Any
     * exception, such as a missing view id, is swallowed and leaves that section out.
     */
    fun addSection(
        activity: Activity,
        type: String,
        data: ArrayList<DayData>?,
        title: String?
    ) {
        try {
            when (type) {
                "homeBigBanner" -> {
                    // Horizontal banner list without a title row; a tap redirects with the tapped
                    // item's displayNo, offerId and sliderURL.
                    if (data != null && data.isNotEmpty()) {
                        val view: View = LayoutInflater.from(activity)
                            .inflate(R.layout.lay_home_container, binding.sectionContainer, false)

                        val homeImages: RecyclerView = view.requireViewById(R.id.homeB)

                        val adapter = HomeBigBannerAdapter(activity, data) { position ->
                            val item = data[position]
                            Redirect().handleRedirect(
                                RedirectDataClass(activity, item.displayNo, item.offerId, item.sliderURL, "", "", "", "")
                            )
                        }
                        homeImages.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                        homeImages.adapter = adapter
                        binding.sectionContainer.addView(view)
                    }
                }

                "singleslider" -> {
                    if (data != null && data.isNotEmpty()) {
                        val view: View = LayoutInflater.from(activity)
                            .inflate(R.layout.lay_home_container2, binding.sectionContainer, false)

                        // Same adapter and horizontal list as homeBigBanner, in another container
                        // with an optional title row that a blank title hides.
                        val homeImages: RecyclerView = view.requireViewById(R.id.homeBImage)
                        val top: RelativeLayout = view.requireViewById(R.id.top)
                        val topName: TextView = view.requireViewById(R.id.topName)
                        if (!NinjaFunction().isBlankText(title)) {
                            top.visibility = View.VISIBLE
                            topName.text = title.toString()
                        } else {
                            top.visibility = View.GONE
                        }
                        val adapter = HomeBigBannerAdapter(activity, data) { position ->
                            val item = data[position]
                            Redirect().handleRedirect(
                                RedirectDataClass(activity, item.displayNo, item.offerId, item.sliderURL, "", "", "", "")
                            )
                        }
                        homeImages.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                        homeImages.adapter = adapter
                        binding.sectionContainer.addView(view)
                    }
                }

                "Quicktask" -> {
                    // Stored in the shared field before the list is built; unlike the other types,
                    // an empty list still adds this section, with no rows.
                    quickTaskView = LayoutInflater.from(activity).inflate(R.layout.lay_home_container4, binding.sectionContainer, false)
                    val homeQuickTask = quickTaskView.findViewById<RecyclerView>(R.id.homeQuicktask)!!
                    val top: RelativeLayout = quickTaskView.requireViewById(R.id.top)
                    val topName: TextView = quickTaskView.requireViewById(R.id.topName)
                    if (!NinjaFunction().isBlankText(title)) {
                        top.visibility = View.VISIBLE
                        topName.text = title.toString()
                    } else {
                        top.visibility = View.GONE
                    }

                    // A tap records the task, opens it and starts its timer through setTimer.
                    // onResume submits the task once that timer has finished.
                    // data may be null here.
                    quickTaskAdapter = QuickTaskAdapter(
                        activity,
                        data!!,
                        QuickOfferSelector(data, activity, this)
                    )
                    homeQuickTask.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    homeQuickTask.adapter = quickTaskAdapter
                    binding.sectionContainer.addView(quickTaskView)
                }

                "gridDatalist" -> {
                    if (data != null && data.isNotEmpty()) {
                        val view: View = LayoutInflater.from(activity).inflate(R.layout.lay_home_container1, binding.sectionContainer, false)
                        val homeGrid = view.findViewById<RecyclerView>(R.id.grid)!!
                        val top: RelativeLayout = view.requireViewById(R.id.top)
                        val topName: TextView = view.requireViewById(R.id.topName)
                        if (!NinjaFunction().isBlankText(title)) {
                            top.visibility = View.VISIBLE
                            topName.text = title.toString()
                        } else {
                            top.visibility = View.GONE
                        }

                        val adapter = GridAdapter(activity, data) { position ->
                            val item = data[position]
                            Redirect().handleRedirect(
                                RedirectDataClass(activity, item.displayNo, item.offerId, item.sliderURL, "", "", "", "")
                            )
                        }
                        // Column count equals item count, so every item sits in one row: 3 items
                        // give 3 columns, 6 give 6.
                        homeGrid.layoutManager = GridLayoutManager(activity, data.size)
                        homeGrid.adapter = adapter
                        binding.sectionContainer.addView(view)
                    }
                }
                "gridData" -> {
                    // Same container, adapter and column rule as gridDatalist.
                    if (data != null && data.isNotEmpty()) {
                        val view: View = LayoutInflater.from(activity).inflate(R.layout.lay_home_container1, binding.sectionContainer, false)
                        val homeGrid = view.findViewById<RecyclerView>(R.id.grid)!!
                        val top: RelativeLayout = view.requireViewById(R.id.top)
                        val topName: TextView = view.requireViewById(R.id.topName)
                        if (!NinjaFunction().isBlankText(title)) {
                            top.visibility = View.VISIBLE
                            topName.text = title.toString()
                        } else {
                            top.visibility = View.GONE
                        }

                        val adapter = GridAdapter(activity, data) { position ->
                            val item = data[position]
                            Redirect().handleRedirect(
                                RedirectDataClass(activity, item.displayNo, item.offerId, item.sliderURL, "", "", "", "")
                            )
                        }
                        homeGrid.layoutManager = GridLayoutManager(activity, data.size)
                        homeGrid.adapter = adapter
                        binding.sectionContainer.addView(view)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Starts the countdown of a tapped quick task; delay is in seconds. onResume submits the task
     * once it has finished.
     */
    fun setTimer(delay: Long) {
        // Example: delay 30 gives a 30000 ms countdown; onResume submits the task only after its
        // onFinish has set timerFinished.
        timerFinished = false
        // start() returns the timer itself, so the field holds the running countdown that
        // onQuickTaskSaved cancels.
        countDownTimer = HomeCountDownTimer(delay * 1000).start()
    }

    /**
     * Builds the binding by hand: each required child is looked up by id, the first one absent
     * throws with that id's resource name, and the found views go to FragmentHomeBinding in
     * constructor order. Lookups whose result is not kept only check that the view exists. binding
     * is replaced on every call, so companion functions then act on this new view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        // Looks up a required child view, failing with the resource name of the missing id
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val balanceText = requireChild<TextView>(2131361792)
        val earningTitleLayout = requireChild<RelativeLayout>(2131361827)
        val earningTitleText = requireChild<TextView>(2131361828)
        val homeBottomImage = requireChild<ImageView>(2131361856)
        val homeBottomLayout = requireChild<RelativeLayout>(2131361858)
        val loaderLayout = requireChild<RelativeLayout>(2131361863)
        val hotOfferLayout = requireChild<RelativeLayout>(2131361866)
        val hotOfferLottie = requireChild<LottieAnimationView>(2131361867)
        val hotOfferImage = requireChild<ImageView>(2131361868)
        val pointsText = requireChild<TextView>(2131361925)
        requireChild<RelativeLayout>(2131361940)
        requireChild<LinearLayout>(2131361999)
        val shimmerLayout = requireChild<ShimmerFrameLayout>(2131362016)
        val sectionContainer = requireChild<LinearLayout>(2131362022)
        requireChild<RelativeLayout>(2131362035)
        val upToText = requireChild<TextView>(2131362041)
        val titleCardLayout = requireChild<CardView>(2131362045)
        val topTitle = requireChild<TextView>(2131362048)
        requireChild<RelativeLayout>(2131362050)
        val upToDescription = requireChild<TextView>(2131362069)
        val upToPointText = requireChild<TextView>(2131362070)
        val profileImage = requireChild<CircleImageView>(2131362078)
        val actionButton = requireChild<Button>(2131362100)
        requireChild<LinearLayout>(2131362462)
        requireChild<RelativeLayout>(2131362583)
        requireChild<ImageView>(2131362604)
        requireChild<ImageView>(2131362934)
        requireChild<RelativeLayout>(2131362951)
        requireChild<CardView>(2131363040)
        requireChild<TextView>(2131363127)
        val upToLayout = requireChild<LinearLayout>(2131363147)

        // The argument order must match FragmentHomeBinding's constructor; swapping two views of
        // the same type would still compile.
        binding = FragmentHomeBinding(
            view as RelativeLayout,
            balanceText, earningTitleLayout, earningTitleText, homeBottomImage, homeBottomLayout,
            loaderLayout, hotOfferLayout, hotOfferLottie, hotOfferImage, pointsText,
            shimmerLayout, sectionContainer, upToText, titleCardLayout, topTitle,
            upToDescription, upToPointText, profileImage, actionButton, upToLayout
        )
        return binding.root
    }

    /**
     * Refreshes the points and syncs as refreshPointsAndSync does, then submits the quick task
     * when one is selected and its timer has finished. The toast is shown right after the call is
     * made, not after a result; offline nothing is submitted and the selection stays for a later
     * resume.
     */
    override fun onResume() {
        super.onResume()
        try {
            binding.pointsText.text = SSPCalreTo().getAllPoints()
            binding.balanceText.text = SSPCalreTo().getAllPoints()
            if (NinjaFunction().isNetworkConnected(requireActivity())) {
                APIRepositry(requireActivity()).submitVvfRequest()
            }
        } catch (e: Exception) {
        }
        try {
            if (selectedQuickTaskIndex >= 0 && timerFinished) {
                // Check network
                if (NinjaFunction().isNetworkConnected(requireActivity())) {
                    APIRepositry(requireActivity()).submitFaradiChavdo(
                        quickTaskId,
                        quickTaskPoints
                    )
                    Toast.makeText(
                        requireActivity(), "Quick Task Points Added Successfully", Toast.LENGTH_SHORT
                    ).show()

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The title rotation runs on the static handler against the latest view; it ends with that view.
        if (binding.root === view) handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Profile image taps go to ActionClickListener, which gets this fragment and the code 8.
        binding.profileImage.setOnClickListener(ActionClickListener(this, 8))
    }
}
