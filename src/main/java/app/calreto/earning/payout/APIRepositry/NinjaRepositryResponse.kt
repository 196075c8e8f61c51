/*
 * Routes a reply body that is already typed to the screen that asked for it, choosing the branch
 * from a status code string in the body. Nearly every handler follows the same path. It stores any
 * refreshed user token through SSPCalreTo, then branches on the code. On success it casts the held
 * activity to the screen type it expects and passes the body on. Codes 0, 2 and 3 mostly open an
 * error dialog, and 5 logs the user out and closes every activity in the task. Most handlers then
 * dismiss the shared Progress dialog on both the normal and the exception path, while historyType
 * and ticketId, fixed at construction, steer the point-history and help-query handlers.
 */
package app.calreto.earning.payout.APIRepositry

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.core.app.ActivityCompat

import app.calreto.earning.payout.Activity.ContactUs
import app.calreto.earning.payout.Activity.GiveAway
import app.calreto.earning.payout.Activity.Home
import app.calreto.earning.payout.Activity.NinjaOffer
import app.calreto.earning.payout.Activity.NinjaOfferDetails
import app.calreto.earning.payout.Activity.PaymentDetailsActivity
import app.calreto.earning.payout.Activity.PointsHistoryActivity
import app.calreto.earning.payout.Activity.Profile
import app.calreto.earning.payout.Activity.ScanActivity
import app.calreto.earning.payout.Activity.ScanAndPayActivity
import app.calreto.earning.payout.Activity.ScartchCardActivity
import app.calreto.earning.payout.Activity.WatchVideoActivity
import app.calreto.earning.payout.Activity.WithdrawHistoryActivity
import app.calreto.earning.payout.Activity.WithdrawType
import app.calreto.earning.payout.Activity.WithdrawalTypeList
import app.calreto.earning.payout.CommonClass.NinjaAesCipher
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Progress
import app.calreto.earning.payout.Fragment.HomeFragment
import app.calreto.earning.payout.Fragment.ReferFragment
import app.calreto.earning.payout.NinjaResponse.DeleteAccountResponse.DeleteAccountResponse
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.NinjaResponse.LoginResponse.LoginResponse
import app.calreto.earning.payout.NinjaResponse.NinjaCodeResponse.NinjaCodeResponse
import app.calreto.earning.payout.NinjaResponse.NinjaOfferDetailsResponce.NinjaOfferDetailsResponce
import app.calreto.earning.payout.NinjaResponse.NinjaOfferResponse.NinjaOfferResponse
import app.calreto.earning.payout.NinjaResponse.PaymentDetailsResponce.PaymentDetailsResponce
import app.calreto.earning.payout.NinjaResponse.PaymentStatusResponse.PaymentStatusResponse
import app.calreto.earning.payout.NinjaResponse.PointHistoryResponse.PointHistoryResponse
import app.calreto.earning.payout.NinjaResponse.QueryHelpTicketDetailsResponse.QueryHelpTicketDetailsResponse
import app.calreto.earning.payout.NinjaResponse.ReferResponse.ReferResponse
import app.calreto.earning.payout.NinjaResponse.SaveNinjaCodeResponse.SaveNinjaCodeResponse
import app.calreto.earning.payout.NinjaResponse.SaveQuickTaskResponse.SaveQuickTaskResponse
import app.calreto.earning.payout.NinjaResponse.ScanAndPayResponce.ScanAndPayResponce
import app.calreto.earning.payout.NinjaResponse.ScartchCardResponse.ScartchCardResponse
import app.calreto.earning.payout.NinjaResponse.ScarthCardSaveResponse.ScarthCardSaveResponse
import app.calreto.earning.payout.NinjaResponse.ShareOfferResponce.ShareOfferResponce
import app.calreto.earning.payout.NinjaResponse.SubmitQueryHelpResponse.SubmitQueryHelpResponse
import app.calreto.earning.payout.NinjaResponse.UPIValidateResponce.UPIValidateResponce
import app.calreto.earning.payout.NinjaResponse.WalletResponse.WalletResponse
import app.calreto.earning.payout.NinjaResponse.WatchVideoResponce.WatchVideoResponce
import app.calreto.earning.payout.NinjaResponse.WithdrawCouponResponse.WithdrawCouponResponse
import app.calreto.earning.payout.NinjaResponse.WithdrawTypeListResponse.WithdrawTypeListResponse
import app.calreto.earning.payout.NinjaResponse.WithdrawTypeResponse.WithdrawTypeResponse
import app.calreto.earning.payout.RefreHistoryFragment.FragmentFirst
import app.calreto.earning.payout.RefreHistoryFragment.FragmentSecond
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

import com.valmenex.ValmeNex

import retrofit2.Response

// Dispatches decoded API responses by their "active"/"status" code to the calling screen.
class NinjaRepositryResponse(private val activity: Activity, private val response: Response<*>, val apiType:String,private val historyType:String,private val ticketId:String) {
    val aesCipher = NinjaAesCipher()

    /**
     * Handles the home reply. A non-null token is saved before anything else, so it is stored even
     * if a later step throws. Any exception is caught, and the Progress dialog is still closed, so
     * a failed branch leaves the screen as it was. Progress.progressDialog must be non-null when
     * this runs, because its !! check also runs inside the catch block.
     */
    fun handleHomeResponse(body: Home_Response) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            // A null active code skips the whole when block, and only the dialog dismissal runs.
            val status = body.active
            if (status != null) {
                when (status) {
                    "1" -> {
                        // The !! on consoleGmailId throws when the field is null. The catch then
                        // runs, so neither the first-event logging nor HomeFragment.setData
                        // happens for that reply.
                        SSPCalreTo().prefs.edit().putString("ConsoleGmailId", body.consoleGmailId!!).apply()
                        // This branch matches with contains, not equality, so an isSubmitEvent of
                        // "10" or "21" also enters it. handleWalletResponse needs an exact "1".
                        if (!NinjaFunction().isBlankText(body.isSubmitEvent) && body.isSubmitEvent.contains("1")) {
                            if ( !NinjaFunction().isBlankText(body.firstEventName) && body.firstEventName != null) {
                                // The preference key is the event name itself, read with a default
                                // of false. A name never stored before therefore counts as not yet
                                // fired.
                                val eventKey = body.firstEventName?.let {
                                    SSPCalreTo().prefs.getBoolean(
                                        it,
                                        false
                                    )
                                }
                                // Logging happens only when the stored flag is false. markFlag is
                                // then called with the same name, so this preference read is the
                                // guard that decides whether the event is sent again on a later
                                // reply.
                                if (eventKey == false) {
                                    NinjaFunction().logFeatureUsage(
                                        activity,
                                        body.firstEventName,
                                        "FirstEventFire"
                                    )
                                    body.firstEventName?.let { SSPCalreTo().markFlag(it) }
                                }
                            }
                        }
                        // setData is called on a freshly built HomeFragment, with the activity
                        // passed in, and it runs whether or not the event branch above ran.
                        HomeFragment().setData(activity,body)
                    }

                    "0", "2" ,"3"-> NinjaDialog(activity).showErrorDialog(
                        "",
                        body.information!!
                    )

                    "5" ->{
                        // For code 5, stored session data is reset first, then finishAffinity
                        // closes this activity and every activity below it in the task. Nothing
                        // stays on the back stack.
                        NinjaFunction().resetAndLogout(activity)
                        ActivityCompat.finishAffinity(activity)
                    }
                }
            }
            // The dialog is only dismissed when it is showing, so a reply that comes after the
            // user has already closed it does no extra work.
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            // The catch repeats the dismissal, so a ClassCastException from the wrong screen type,
            // or an NPE from a null information text, still closes the dialog.
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }

    /**
     * Handles the offer-list reply. Code 2 here is not an error: it switches the screen to its
     * empty layout. Only 0 and 3 open the error dialog.
     */
    fun handleNinjaOfferResponse(body: NinjaOfferResponse) {
        try {
            val rawToken = body.useridtoken
            if (rawToken != null) {
                SSPCalreTo().setToken(rawToken)
            }


            when (body.active) {
                "1" -> {
                    // The total page count from the reply is stored as OfferPageNumber before the
                    // offers are shown. Storing it first means the saved count is already updated
                    // when showOffers runs.
                    val totalPages = body.tOTALPAGESS
                    SSPCalreTo().prefs.edit().putInt("OfferPageNumber", totalPages).apply()
                    (activity as NinjaOffer).showOffers(body)

                }
                "2" -> {
                    // The inner try swallows a failed cast, so a code 2 reply that reaches a
                    // screen other than NinjaOffer changes nothing, and the dialog is still
                    // dismissed below.
                    try {
                        val act = activity as NinjaOffer
                        act.binding.contentLayout.visibility = View.GONE
                        act.binding.emptyLayout.visibility = View.VISIBLE
                    } catch (e: Exception) {}
                }
                "0", "3" -> NinjaDialog(activity).showErrorDialog("", body.information!!)

                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }

            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }



    /**
     * Handles the code reply for the GiveAway screen. Code 1 passes the body to showCodeResponse,
     * and 0, 2 and 3 show the information text, which must be non-null because of the !!.
     */
    fun handleNinjaCodeResponse(body: NinjaCodeResponse) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            val status = body.active
            when (status) {
                "1" -> {
                    (activity as GiveAway).showCodeResponse(body)
                }

                "0", "2" ,"3"-> NinjaDialog(activity).showErrorDialog(
                    "",
                    body.information!!
                )

                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }

    /**
     * Handles the payment-details reply for PaymentDetailsActivity, with the same code mapping as
     * the code reply handler above.
     */
    fun handlePaymentDetailsResponse(body: PaymentDetailsResponce) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            val status = body.active
            when (status) {
                "1" -> {
                    (activity as PaymentDetailsActivity).showPaymentDetails(body)
                }

                "0", "2", "3" -> NinjaDialog(activity).showErrorDialog(
                    "",
                    body.information!!
                )

                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }

    /**
     * Handles the payment-status reply. Both 0 and 1 go to ScanAndPayActivity.handlePaymentStatus,
     * so that screen decides what each outcome shows. Codes 2 and 3 do nothing at all. This
     * handler never touches the Progress dialog, and its catch is empty, so any failure here is
     * silent.
     */
    fun handlePaymentStatusResponse(body: PaymentStatusResponse) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            when (body.active) {
                "0", "1" -> {
                    (activity as ScanAndPayActivity).handlePaymentStatus(activity, body)
                }
                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Handles the offer-details reply. Code 2 calls showNoOffer on the details screen instead of
     * opening the error dialog, and 0 and 3 show the information text.
     */
    fun handleNinjaOfferDetailsResponse(body: NinjaOfferDetailsResponce) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            when (body.active) {
                "1" -> {
                    (activity as NinjaOfferDetails).TaskOfferDetailsShowData(body)
                }

                "0", "3" -> NinjaDialog(activity).showErrorDialog(
                    "",
                    body.information!!
                )
                "2" -> (activity as NinjaOfferDetails).showNoOffer()
                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }

    /**
     * Handles the refer reply. On success the data goes to the ReferFragment companion rather than
     * to the activity, so it works from whichever activity hosts the fragment.
     */
    fun handleReferResponse(body: ReferResponse) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }

            when (body.active) {
                "1" -> {
                    // bindReferData is called on the ReferFragment companion, with the activity passed
                    // in.
                    ReferFragment.bindReferData(activity, body)
                }

                "0", "2", "3" -> {
                    NinjaDialog(activity).showErrorDialog(
                        "",
                        body.information!!
                    )
                }
                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }

            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }

    /**
     * Handles the account-deletion reply. Unlike the other handlers it reads no token, since a
     * deleted account has no session left to refresh.
     */
    fun handleDeleteAccountResponse(body: DeleteAccountResponse) {
        try {
            when (body.active) {
                "1" -> {
                    // The cast to Profile comes before any sign-out, so a reply that reaches a
                    // different screen throws here and leaves the user logged in.
                    val profile = activity as Profile
                    // Signs out of auth, marks the app as logged out, resets stored data, and then
                    // calls finishAffinity on the profile screen. No screen from the old session
                    // stays open.
                    profile.auth.signOut()
                    SSPCalreTo().setLogIn(false)
                    NinjaFunction().resetAndLogout(profile)
                    profile.finishAffinity()
                }

                "0", "2", "3" -> NinjaDialog(activity).showErrorDialog(
                    "",
                    body.information
                )

                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }


    /**
     * Handles the wallet reply. On success it saves the point balance, may fire the first-event
     * log, and refreshes the home points text. Codes 0, 2 and 3 are matched but do nothing, so a
     * failed wallet fetch shows no error to the user.
     */
    fun handleWalletResponse(body: WalletResponse) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            val status = body.active
            when (status) {
                "1" -> {
                    // A null earningPoint leaves the stored balance as it was, and
                    // refreshPointsText below then shows that earlier value.
                    if (body.earningPoint != null) {
                        SSPCalreTo().setAllPoints(body.earningPoint)
                    }
                    // Needs isSubmitEvent to equal "1" exactly. The same first-event guard in
                    // handleHomeResponse also accepts values that contain "1".
                    if (!NinjaFunction().isBlankText(body.isSubmitEvent) && body.isSubmitEvent.equals("1")) {
                        if ( !NinjaFunction().isBlankText(body.firstEventName) && body.firstEventName != null) {
                            val eventKey = body.firstEventName?.let {
                                SSPCalreTo().prefs.getBoolean(
                                    it,
                                    false
                                )
                            }
                            if (eventKey == false) {
                                NinjaFunction().logFeatureUsage(
                                    activity,
                                    body.firstEventName,
                                    "FirstEventFire"
                                )
                                body.firstEventName?.let { SSPCalreTo().markFlag(it) }
                            }
                        }
                    }
                    // refreshPointsText is called on the HomeFragment companion and runs after
                    // setAllPoints, so it can read the new balance.
                    HomeFragment.refreshPointsText(activity)
                }

                "0" -> {
                }

                "2" -> {
                }

                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
                "3"->{

                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }




    /**
     * Handles the reply to a help query. A blank ticketId is treated as a brand-new feedback
     * submission: only that case sends the feedback done or fail events, and any other ticketId
     * skips them.
     */
    fun handleSubmitQueryHelpResponse(body: SubmitQueryHelpResponse) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            val status = body.active
            when (status) {
                "1" -> {
                    // isBlankText picks the done event. The fail path below checks isEmpty
                    // instead, so a ticketId of only spaces logs no done event but could log a
                    // fail event.
                    if (NinjaFunction().isBlankText(ticketId)) {
                        NinjaFunction().logFeatureUsage(activity, "CalreTo_Feedback", "CalreTo Feedback -> Done")
                    }
                    // The returned ticket id is set as RESULT_OK data before showSubmitSuccess
                    // runs. Whatever started ContactUs for a result receives it when the screen
                    // finishes.
                    val resultIntent = Intent()
                    resultIntent.putExtra("ticketId", body.tICKETPAY)
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    (activity as ContactUs).showSubmitSuccess(body)
                }
                "0", "2","3" -> {
                    NinjaDialog(activity).showErrorDialog(
                        "",
                        body.information
                    )
                    // The dialog is shown first, and then the fail event is logged only for an
                    // empty ticketId.
                    if (ticketId.isEmpty()) {
                        NinjaFunction().logFeatureUsage(activity, "CalreTo_Feedback", "CalreTo Feedback -> Fail")
                    }
                }
                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }

    /**
     * Handles the point-history reply. historyType picks which screen renders it. Codes 1 and 2
     * take the same path, so an empty-history reply is still rendered, presumably as an empty
     * list, rather than shown as an error.
     */
    fun handlePointHistoryResponse(body: PointHistoryResponse) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            when (body.active) {
                "1", "2" -> {
                    // The total page count is saved as HistoryPageNumber before rendering. This
                    // happens even when historyType matches no branch below, in which case nothing
                    // is drawn.
                    SSPCalreTo().prefs.edit().putInt("HistoryPageNumber", body.pointHisTotalPage).apply()
                    // For example, historyType "13" goes to FragmentFirst.populate, "16" to
                    // FragmentSecond.populate, and "35" to WithdrawHistoryActivity.loadHistory. An
                    // activity that does not match the chosen branch throws a ClassCastException,
                    // which the outer catch absorbs.
                    when (historyType) {
                        "0","11","18","19","20" -> {
                            (activity as PointsHistoryActivity).populateHistory(body,historyType)
                        }
                        "13" -> {
                            FragmentFirst.populate(activity, body)
                        }
                        "16" -> {
                            FragmentSecond.populate(activity, body)
                        }
                        "17","35" -> {
                            (activity as WithdrawHistoryActivity).loadHistory(body,historyType)
                        }
                    }
                }

                "0", "3" -> {
                    NinjaDialog(activity).showErrorDialog("", body.information)
                }
                "5"->{
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }

    /**
     * Handles the reward reply from WatchVideoActivity. Code 1 opens its win popup, and 0, 2 and 3
     * show the information text.
     */
    fun handleWatchVideoResponse(body: WatchVideoResponce) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            when (body.active) {
                "1" -> {
                    (activity as WatchVideoActivity).showWinPopup(body)
                }

                "0", "2" , "3"-> {
                    NinjaDialog(activity).showErrorDialog(
                        "",
                        body.information!!
                    )
                }
                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }

    /**
     * Handles the scan-and-pay reply. Like handlePaymentStatusResponse it never dismisses the
     * Progress dialog and swallows every exception without a trace.
     */
    fun handleScanAndPayResponse(body: ScanAndPayResponce) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            // Codes 1, 0, 2 and 3 all make the same call, so handleScanResponse alone tells
            // success from failure by reading the body.
            when (body.active) {
                "1" -> {
                    (activity as ScanAndPayActivity).handleScanResponse(activity,body)
                }

                "0", "2","3" -> {
                    (activity as ScanAndPayActivity).handleScanResponse(activity,body)
                }

                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }

            }

        } catch (e: Exception) {
        } }
    /**
     * Handles the UPI validation reply for ScanActivity. On success handleUpiResponse takes over.
     * On refusal the error dialog is shown and the scan flags are cleared.
     */
    fun handleUpiValidateResponse(body: UPIValidateResponce) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            when (body.active) {
                "1" -> {
                    (activity as ScanActivity).handleUpiResponse(body)
                }
                "0", "2","3" -> {
                    // The !! makes a null information text throw before the two flags below are
                    // reset. In that case the scan screen stays paused and the catch only closes
                    // the dialog.
                    NinjaDialog(activity).showErrorDialog("", body.information!!)
                    // A refused code leaves the scan screen free to take the next one.
                    (activity as ScanActivity).requestInProgress = false
                    // The as cast on the line above smart-casts the private activity val to
                    // ScanActivity, which is why isScanPaused can be set without a second cast.
                    activity.isScanPaused = false
                }
                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }

            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }

    /**
     * Handles the share-offer reply. On success the body goes to
     * NinjaOfferDetails.handleShareOffer, so this reply is expected only while the offer details
     * screen is in front.
     */
    fun handleShareOfferResponse(body: ShareOfferResponce) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            val status = body.active
            when (status) {
                "1" -> {
                    (activity as NinjaOfferDetails).handleShareOffer(body)
                }

                "0", "2", "3" -> NinjaDialog(activity).showErrorDialog(
                    "",
                    body.information!!
                )

                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }
    /**
     * Handles the reply that lists withdrawal types, and gives it to
     * WithdrawalTypeList.setWithdrawTypeData.
     */
    fun handleWithdrawTypeListResponse(body: WithdrawTypeListResponse) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            val status = body.active
            when (status) {
                "1" -> {
                    (activity as WithdrawalTypeList).setWithdrawTypeData(body)
                }

                "0", "2", "3" -> NinjaDialog(activity).showErrorDialog(
                    "",
                    body.information!!
                )

                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }
    /**
     * Handles the reply for a single withdrawal type, and gives it to
     * WithdrawType.WithdrawTypeSetData.
     */
    fun handleWithdrawTypeResponse(body: WithdrawTypeResponse) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            val status = body.active
            when (status) {
                "1" -> {
                    (activity as WithdrawType).WithdrawTypeSetData(body)
                }

                "0", "2", "3" -> NinjaDialog(activity).showErrorDialog(
                    "",
                    body.information!!
                )

                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }
    /**
     * Takes the same WatchVideoResponce type as handleWatchVideoResponse, but branches on status
     * and shows message instead of active and information. A reply that fills only active falls
     * through every branch here.
     */
    fun handleWatchVideoStatusResponse(body: WatchVideoResponce) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            // Code 1 calls setApiData, which loads the screen data. The reward popup is shown only
            // by handleWatchVideoResponse.
            when (body.status) {
                "1" -> {
                    (activity as WatchVideoActivity).setApiData(body)
                }

                "0", "2" , "3"-> {
                    NinjaDialog(activity).showErrorDialog(
                        "",
                        body.message!!
                    )
                }
                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }
    /**
     * Handles the login reply. On success it resets the ValmeNex instance, writes the user profile
     * and session to preferences, opens Home, and finishes the login screen.
     */
    fun handleLoginResponse(body: LoginResponse) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }

            when (body.active) {
                "1" -> {
                    // An already initialized ValmeNex instance is destroyed before any of the
                    // new user's data is written.
                    if (ValmeNex.getInstance().isInitialized) {
                        ValmeNex.getInstance().destroy()
                    }
                    // A single SSPCalreTo instance and its prefs are used for all the writes
                    // below. Each field is still committed by its own apply call.
                    val sspCalreTo = SSPCalreTo()
                    val preferences = sspCalreTo.prefs
                    preferences.edit().putString("Name", body.userlist.userfname).apply()
                    preferences.edit().putString("LName", body.userlist.userlname).apply()
                    preferences.edit().putString("ProfilePic", body.userlist.userpic).apply()
                    preferences.edit().putString("Gmail", body.userlist.usermail).apply()
                    sspCalreTo.setLogIn(true)
                    // This call runs after the top-level token was stored at the start of the
                    // method, so the token inside userlist is the one that stays saved.
                    sspCalreTo.setToken(body.userlist.useridtoken)
                    sspCalreTo.setAllPoints(body.userlist.earningPoint)
                    preferences.edit().putString("UserID", body.userlist.infoid).apply()
                    // Home is started before the current activity finishes, so the task is never
                    // left with no activity during the switch.
                    activity.startActivity(Intent(activity, Home::class.java))
                    activity.finish()
                }
                "0", "2" ,"3"->{
                    NinjaDialog(activity).showErrorDialog("", body.information)
                }
                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }

    /**
     * Handles the coupon-withdrawal reply. Codes 1, 0, 2 and 3 all go to
     * WithdrawalTypeList.showWithdrawResult, so that screen alone reads the body to tell success
     * from failure. Only code 5 is handled here, by logging out.
     */
    fun handleWithdrawCouponResponse(body: WithdrawCouponResponse) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            when (body.active) {
                "1","0","2" ,"3"-> {
                    (activity as WithdrawalTypeList).showWithdrawResult(body)
                }
                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }

            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }

    /**
     * Handles the help-ticket details reply for ContactUs. Code 1 calls showQueryDetails.
     */
    fun handleQueryHelpTicketDetailsResponse(body: QueryHelpTicketDetailsResponse) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            val status = body.active
            // The null check skips all branches for a missing code, and the dialog dismissal below
            // still runs.
            if (status != null) {
                when (status) {
                    "1" -> {
                        (activity as ContactUs).showQueryDetails(body)
                    }

                    "0", "2", "3" -> NinjaDialog(activity).showErrorDialog(
                        "",
                        body.information!!
                    )
                    "5" -> {
                        NinjaFunction().resetAndLogout(activity)
                        ActivityCompat.finishAffinity(activity)
                    }
                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }

    /**
     * Handles the reply after a code is saved on the GiveAway screen. Codes 1 and 2 both open
     * showCouponDialog, so that dialog has to handle the body of either outcome. Only 0 and 3 use
     * the error dialog.
     */
    fun handleSaveNinjaCodeResponse(body: SaveNinjaCodeResponse) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            when (body.active) {
                "1", "2" -> {
                    (activity as GiveAway).showCouponDialog(body)
                }

                "0", "3" -> {
                    NinjaDialog(activity).showErrorDialog(
                        "",
                        body.information!!
                    )
                }
                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }

    /**
     * Handles the quick-task save reply. On success it calls the HomeFragment companion, like the
     * wallet handler, instead of casting the activity.
     */
    fun handleSaveQuickTaskResponse(body: SaveQuickTaskResponse) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            when (body.active) {
                "1" -> {
                    // onQuickTaskSaved is called on the HomeFragment companion, with the activity passed in.
                    HomeFragment.onQuickTaskSaved(activity, body)
                }

                "0", "2", "3" -> NinjaDialog(activity).showErrorDialog("", body.information)
                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }

    /**
     * Handles the scratch-card load reply. It branches on status rather than active, and code 1
     * passes the body to ScartchCardActivity.setData.
     */
    fun handleScratchCardResponse(body: ScartchCardResponse) {
        try {
            val token = body.useridtoken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            // Because this reads status, a reply that carries its code only in an active field
            // would match no branch and only close the dialog.
            val status = body.status
            when (status) {
                "1" -> {
                    (activity as ScartchCardActivity).setData(body)
                }

                "0", "2", "3" -> NinjaDialog(activity).showErrorDialog(
                    "",
                    body.information!!
                )
                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }

    /**
     * Handles the reply after a scratch card is claimed. Code 1 calls claimReward, and failures
     * show message, which must be non-null because of the !!.
     */
    fun handleScratchCardSaveResponse(body: ScarthCardSaveResponse) {
        try {
            // This body type names its token userToken rather than useridtoken. It is stored the
            // same way as in the other handlers.
            val token = body.userToken
            if (token != null) {
                SSPCalreTo().setToken(token)
            }
            val status = body.status
            when (status) {
                "1" -> {
                    (activity as ScartchCardActivity).claimReward(body)
                }

                "0", "2", "3" -> NinjaDialog(activity).showErrorDialog(
                    "",
                    body.message!!
                )
                "5" -> {
                    NinjaFunction().resetAndLogout(activity)
                    ActivityCompat.finishAffinity(activity)
                }
            }
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            if (Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }

}
