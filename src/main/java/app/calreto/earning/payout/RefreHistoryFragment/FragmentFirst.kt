/*
 * Shows a history list that loads page by page from APIRepositry, requesting the next page when
 * the user scrolls to the bottom. onCreateView checks that every required child view exists and
 * stores them in a binding held in the companion object, so the static populate method can reach
 * the views without a fragment reference. onViewCreated starts the shimmer placeholder, resets the
 * page counter and requests page 1. populate takes a PointHistoryResponse, may show an ad, fills
 * the list or the empty state, and then swaps the shimmer for the content. The companion object
 * also holds pageIndex, so every instance of this class shares it.
 */
package app.calreto.earning.payout.RefreHistoryFragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.Adapter.ReferHistoryAdapter
import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.NinjaResponse.PointHistoryResponse.PointHistoryResponse
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.databinding.FragmentfirstBinding

import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout

class FragmentFirst : Fragment() {

    /**
     * Sent with every submitHistory request from this fragment, alongside the page number.
     */
    val historyId: String = "13"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Before each lookup below, missingId is set to the ID about to be checked, so the
        // exception at the end names the first child that was not found.
        val view = inflater.inflate(2131558519, container, false)
        var missingId = 2131361822
        val noDataLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131361822)
        if (noDataLayout != null) {
            missingId = 2131361835
            val historyRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131361835)
            if (historyRecyclerView != null) {
                missingId = 2131361836
                val historyScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, 2131361836)
                if (historyScrollView != null) {
                    missingId = 2131361973
                    val contentLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131361973)
                    if (contentLayout != null) {
                        missingId = 2131362017
                        val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, 2131362017)
                        if (shimmerLayout != null) {
                            missingId = 2131362440
                            // This TextView and the Lottie view below are only checked for
                            // presence; neither is kept in the binding.
                            if (ViewBindings.findChildViewById<TextView>(view, 2131362440) != null) {
                                missingId = 2131362488
                                if (ViewBindings.findChildViewById<LottieAnimationView>(view, 2131362488) != null) {
                                    // The cast throws ClassCastException if the inflated root is
                                    // not a RelativeLayout.
                                    val rootLayout = view as RelativeLayout
                                    // This writes to the companion property, so a later instance
                                    // replaces the binding an earlier one set.
                                    binding = FragmentfirstBinding(
                                        rootLayout,
                                        noDataLayout,
                                        historyRecyclerView,
                                        historyScrollView,
                                        contentLayout,
                                        shimmerLayout
                                    )
                                    return rootLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The placeholder runs and the content stays hidden until populate posts the switch back.
        binding.shimmerLayout.startShimmer()
        binding.contentLayout.visibility = View.GONE
        // The counter lives in the companion object, so without this reset a new view would start
        // from the last page of an earlier instance.
        pageIndex = 1
        val requireActivity = requireActivity()
        // This single repository instance is captured by the scroll listener, so later page
        // requests reuse it.
        val aPIRepositry = APIRepositry(requireActivity)
        aPIRepositry.submitHistory(pageIndex, historyId)
        binding.historyScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // The bottom counts as reached when scrollY is at least the last child's height
                // minus the viewport height. For example, a 3000 px child in a 1000 px view fires
                // at scrollY 2000 or more, but only while scrolling down and only while pageIndex
                // is below the int saved under "HistoryPageNumber".
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY && pageIndex < SSPCalreTo().prefs.getInt("HistoryPageNumber")) {
                    binding.shimmerLayout.startShimmer()
                    binding.contentLayout.visibility = View.GONE
                    // The pre-increment means that after page 1 the next request is page 2, and
                    // pageIndex already holds 2 when the next scroll event is checked.
                    aPIRepositry.submitHistory(++pageIndex, historyId)
                }
            }
        })
    }

    companion object {
        /**
         * Because this is lateinit, reading it before onCreateView has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var binding: FragmentfirstBinding
        var pageIndex = 1
        /**
         * Nothing in this class resets it, so it stays true for the rest of the process once
         * populate has run.
         */
        var interstitialShown = false

        /**
         * Needs binding to be set already; any exception inside, including one from an
         * uninitialised binding, is caught by the surrounding try.
         */
        fun populate(activity: Activity, response: PointHistoryResponse) {
            try {
                // The ad is only shown once; "1" and "2" select the ad kind
                run interstitial@{
                    if (!interstitialShown && response.pointHisShowInterstitial != null) {
                        val pointHisShowInterstitial = response.pointHisShowInterstitial
                        if (pointHisShowInterstitial.equals("1")) {
                            Ads().showInterstitialAd(activity, null)
                            return@interstitial
                        }
                    }
                    if (!interstitialShown && response.pointHisShowInterstitial != null) {
                        val pointHisShowInterstitial = response.pointHisShowInterstitial
                        if (pointHisShowInterstitial.equals("2")) {
                            Ads().showRewardedAd(activity, null)
                        }
                    }
                }
                // Set after every call whether or not an ad matched, so even a response without
                // "1" or "2" prevents later ads.
                interstitialShown = true

                // An active value of "2" shows the empty-state view and leaves whatever adapter
                // the list already had.
                if (response.active.equals("2")) {
                    binding.noDataLayout.visibility = View.VISIBLE
                } else {
                    binding.noDataLayout.visibility = View.GONE
                    val pointHisWalletList = response.pointHisWalletList
                    // A new adapter is built from this response's list alone, replacing the
                    // previous one rather than adding to it.
                    val referHistoryAdapter = ReferHistoryAdapter(activity, pointHisWalletList)
                    binding.historyRecyclerView.adapter = referHistoryAdapter
                    binding.historyRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                }
                // The shimmer is hidden and the content shown 1000 ms after this call, through a
                // Runnable posted on the activity's decor view.
                activity.window.decorView.postDelayed({
                    binding.shimmerLayout.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE
                }, 1000)
            } catch (e: Exception) {
            }
        }
    }
}
