/*
 * Shows a second history list that pages the same way as FragmentFirst, but with its own layout
 * IDs, its own history ID and no ad logic. onCreateView validates the child views and stores them
 * in a companion-held binding. onViewCreated starts the shimmer and requests page 1, and a scroll
 * listener requests further pages at the bottom. populate builds a UserHistoryAdapter from the
 * response's data field, or shows the empty state, and then reveals the content after a delay.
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
import app.calreto.earning.payout.Adapter.UserHistoryAdapter
import app.calreto.earning.payout.NinjaResponse.PointHistoryResponse.PointHistoryResponse
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.databinding.FragmentsecondBinding

import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout

class FragmentSecond : Fragment() {

    /**
     * Passed as the second argument of every submitHistory call made here; FragmentFirst sends
     * "13" instead.
     */
    val historyId: String = "16"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558520, container, false)
        // missingId is advanced before each lookup, so the thrown message reports the first absent
        // view.
        var missingId = 2131361822
        val noDataLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131361822)
        if (noDataLayout != null) {
            missingId = 2131361837
            val historyRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131361837)
            if (historyRecyclerView != null) {
                missingId = 2131361838
                val historyScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, 2131361838)
                if (historyScrollView != null) {
                    missingId = 2131361978
                    val contentLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131361978)
                    if (contentLayout != null) {
                        missingId = 2131362017
                        val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, 2131362017)
                        if (shimmerLayout != null) {
                            missingId = 2131362440
                            // This view must exist but is not stored; the binding receives only
                            // the root and five children.
                            if (ViewBindings.findChildViewById<TextView>(view, 2131362440) != null) {
                                missingId = 2131362488
                                if (ViewBindings.findChildViewById<LottieAnimationView>(view, 2131362488) != null) {
                                    // Throws ClassCastException when the inflated root is not a
                                    // RelativeLayout.
                                    val rootLayout = view as RelativeLayout
                                    // Stored statically, so populate updates the views of
                                    // whichever instance ran onCreateView most recently.
                                    binding = FragmentsecondBinding(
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
        // Only reached after a lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.shimmerLayout.startShimmer()
        binding.contentLayout.visibility = View.GONE
        // The shared static counter is reset so paging restarts at 1 for each new view.
        pageIndex = 1
        val requireActivity = requireActivity()
        val aPIRepositry = APIRepositry(requireActivity)
        aPIRepositry.submitHistory(pageIndex, historyId)
        binding.historyScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // This is the load-more test. It fires when the view is scrolled to the bottom
                // (e.g. child 2500 px, viewport 800 px gives scrollY of 1700 or more), the user is
                // moving down, and pageIndex is below the value stored under "HistoryPageNumber".
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY && pageIndex < SSPCalreTo().prefs.getInt("HistoryPageNumber")) {
                    binding.shimmerLayout.startShimmer()
                    binding.contentLayout.visibility = View.GONE
                    // The counter is incremented first, so the request and the counter agree on
                    // the new page.
                    aPIRepositry.submitHistory(++pageIndex, historyId)
                }
            }
        })
    }

    companion object {
        /**
         * Accessing it before onCreateView throws; inside populate that exception is caught by the
         * try.
         */
        lateinit var binding: FragmentsecondBinding
        var pageIndex = 1

        fun populate(activity: Activity, response: PointHistoryResponse) {
            try {
                // A value of "2" shows the empty view, and the list keeps its existing adapter.
                if (response.active.equals("2")) {
                    binding.noDataLayout.visibility = View.VISIBLE
                } else {
                    binding.noDataLayout.visibility = View.GONE
                    // Reads response.data rather than pointHisWalletList, and wraps it in
                    // UserHistoryAdapter instead of ReferHistoryAdapter.
                    val data = response.data
                    val userHistoryAdapter = UserHistoryAdapter(activity, data)
                    binding.historyRecyclerView.adapter = userHistoryAdapter
                    binding.historyRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                }
                // After 1000 ms the shimmer is hidden and the content shown, whichever branch ran
                // above.
                activity.window.decorView.postDelayed({
                    binding.shimmerLayout.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE
                }, 1000)
            } catch (e: Exception) {
            }
        }
    }
}
