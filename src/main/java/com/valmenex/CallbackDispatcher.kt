/*
 * Forwards pull-to-refresh and scroll events to one of three screens held in target, with captured
 * holding a Ref.ObjectRef whose element is a string. A refresh reloads the web view with that
 * string. A scroll in mode 1 drives the points history screen, and any other mode drives the
 * withdraw history screen. Both scroll paths fetch the next page only at the bottom edge and while
 * the page counter is below the stored page count.
 */
package com.valmenex

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.Activity.PointsHistoryActivity
import app.calreto.earning.payout.Activity.Webview
import app.calreto.earning.payout.Activity.WithdrawHistoryActivity
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

import kotlin.jvm.internal.Ref

// Shared callback object; [mode] selects which target call a callback forwards to.
class CallbackDispatcher(
    @JvmField val mode: Int,
    @JvmField val target: Any?,
    @JvmField val captured: Any?
) : NestedScrollView.OnScrollChangeListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Refresh ignores mode and always casts target to the web view, so any other target type
     * throws ClassCastException.
     */
    override fun onRefresh() {
        val view = target as Webview
        val url = captured as Ref.ObjectRef<*>
        view.webPageLoad(url.element as String, view)
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (mode) {
            1 -> {
                val activity = target as PointsHistoryActivity
                val type = captured as Ref.ObjectRef<*>
                // The bottom is reached when scrollY equals the child height minus the viewport
                // height, for example 1500 minus 600 gives 900. The page limit is read from
                // preferences again on every scroll event.
                if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight) && activity.page < ( SSPCalreTo().prefs.getInt("HistoryPageNumber"))){
                    // The counter is raised before the request, so the fetch asks for the next
                    // page.
                    activity.page++
                    APIRepositry(activity).submitHistory(activity.page, type.element as String )
                }
            }
            else -> {
                val activity = target as WithdrawHistoryActivity
                val type = captured as Ref.ObjectRef<*>
                if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight) && activity.page < ( SSPCalreTo().prefs.getInt("HistoryPageNumber"))){
                    activity.page++
                    APIRepositry(activity).submitHistory(activity.page, type.element as String )
                }
            }
        }
    }
}
