/*
 * Reacts to a dialog being dismissed with one of three branches chosen by kind, and casts owner
 * and payload to different types in each branch. Kind 0 closes the scratch card activity's own
 * dialog if it is still showing, then after 200 ms runs MultiTaskRunnable with task 14 and the
 * save response. Kind 1 credits the current video in the watch list, advances nextVideoIndex and
 * restarts the countdown. Kind 2 either shows the home grid dialog or calls Home.startDelayed. Any
 * other kind does nothing.
 */
package com.valmenex

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler

import app.calreto.earning.payout.Activity.Home
import app.calreto.earning.payout.Activity.ScartchCardActivity
import app.calreto.earning.payout.Activity.WatchVideoActivity
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.NinjaResponse.ScarthCardSaveResponse.ScarthCardSaveResponse
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

class DialogDismissListener(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any?
) : DialogInterface.OnDismissListener { override fun onDismiss(di: DialogInterface?) { when (kind) { 0 -> { 
        val  activity= owner as ScartchCardActivity
        val  response= payload as ScarthCardSaveResponse


        // The null and isShowing checks skip dismiss when the dialog is already gone or was never
        // created.
        if (activity.dialog != null && activity.dialog!!.isShowing) {
            activity.dialog!!.dismiss()
        }
        Handler().postDelayed(
            MultiTaskRunnable(
                14,
                activity,
                response
            ), 200
        )
    } 1 -> { 
        val activity = owner as WatchVideoActivity
        val  addPoints= payload as String
        val ssp = SSPCalreTo()
        // This line runs outside the try, so a null response throws out of onDismiss instead of
        // being printed.
        ssp.allPoints = activity.response!!.earningPoint.toString()
        val videos = activity.videoList

        try {


            (videos[activity.nextVideoIndex]).videoPoints = addPoints.toInt()
            (videos[activity.nextVideoIndex]).points = addPoints.toString()
            (videos[activity.nextVideoIndex]).buttonText = ""
            // Both rows are refreshed: the one just credited and, after the increment, the next
            // one. An index past the end of the list throws inside the try and is only printed.
            activity.adapter!!.lastWatchedId =
                videos[activity.nextVideoIndex].videoId!!
                    .toInt()
            activity.adapter!!.notifyItemChanged(activity.nextVideoIndex)
            activity.nextVideoIndex++
            activity.adapter!!.notifyItemChanged(activity.nextVideoIndex)
            activity.adapter!!.notifyDataSetChanged()
            activity.startCountdown(false)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    } 2 -> { 
        val homeResponse = owner as Home_Response
        val activity = payload as Activity?


        try {
            // The grid dialog is shown when bottomSheetVisibility is non-blank and contains "1"
            // anywhere, so "10" also matches. Otherwise only a Home activity gets startDelayed.
            if (!NinjaFunction().isBlankText(homeResponse.bottomSheetVisibility) && homeResponse.bottomSheetVisibility!!
                    .contains("1", false)
            ) {
                NinjaDialog(activity!!).showHomeGridDialog(
                    homeResponse.homebottomGrid,
                    homeResponse
                )
            } else if (activity is Home) {
                Home.startDelayed()
            }
        } catch (ignored: Exception) {
        }
    } } } }
