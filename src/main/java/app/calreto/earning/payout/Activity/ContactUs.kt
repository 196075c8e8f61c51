/*
 * Runs a help-and-support screen where the user writes a query, optionally tied to a withdrawal
 * transaction. onCreate inflates the binding, loads the stored user, sets the title and attaches
 * listeners. When withdrawal and ticket extras are present it sends a request for the existing
 * ticket. showQueryDetails puts a ticket's reply and query text on screen, and showSubmitSuccess
 * shows a bottom sheet after a submit. Both methods read the binding, so they can only run after
 * onCreate has set it.
 */
package app.calreto.earning.payout.Activity

import android.animation.Animator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.APIRepositry.APIRepositryCall
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.LoginResponse.LoginResponse
import app.calreto.earning.payout.NinjaResponse.LoginResponse.Userlist
import app.calreto.earning.payout.NinjaResponse.QueryHelpTicketDetailsResponse.QueryHelpTicketDetailsResponse
import app.calreto.earning.payout.NinjaResponse.SubmitQueryHelpResponse.SubmitQueryHelpResponse
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.databinding.ActivityContactUsBinding

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmenex.ContactUsClickListener
import com.valmenex.ScanPayClickListener

import kotlin.jvm.internal.Ref

class ContactUs : AppCompatActivity() {

    /**
     * Assigned in onCreate. Both public show methods depend on it, so calling them earlier throws
     * an uninitialized-property error.
     */
    lateinit var binding:ActivityContactUsBinding
    /**
     * Built by parsing the "UserData" preference as a LoginResponse and taking its userlist.
     */
    lateinit var user: Userlist
    /**
     * This becomes true only when the intent carries both "withdrawId" and "ticketId". A
     * "ticketId" without "withdrawId" leaves it false, so no ticket request is sent.
     */
    var hasTicketId:Boolean=false
    val emptyText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = getColor(R.color.status_color)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.title.setSelected(true)
        val gson = Gson()
        user = gson.fromJson(SSPCalreTo().prefs.getString("UserData"), LoginResponse::class.java).userlist

        // A missing title extra and an empty one both fall back to "Help & Support".
        if (intent.getStringExtra("title") != null) {
            if (intent.getStringExtra("title")!!.isNotEmpty()) {
                binding.title.text = intent.getStringExtra("title")
            } else {
                binding.title.text = "Help & Support"
            }
        }else{
            binding.title.text="Help & Support"
        }

        // Check if in withdraw state = true
        if (intent.extras != null) {
            // Only the presence of "withdrawId" is checked; its value is never read. This swaps
            // the subject field for the transaction-id row and changes the hint.
            if (intent.extras!!.containsKey("withdrawId")) {
                binding.relativeTransactionId.visibility = View.VISIBLE
                binding.contactUsSubjectLayout.visibility= View.GONE
                binding.txtTransactionId.text = intent.extras!!.getString("transactionId")
                binding.queryEdit.hint = "Please enter your ticket details here*"
                hasTicketId = intent.extras!!.containsKey("ticketId")

                // Index 0 is passed for the history row, 1 for submit and 2 for back.
                binding.historyLayout.setOnClickListener(
                    ContactUsClickListener(this, 0)
                )
            }
        }

        // submit btn click
        binding.submitButton.setOnClickListener(
            ContactUsClickListener(this, 1)
        )

        if (hasTicketId){
                val apiRepositry = APIRepositry(this)
                // If the extra exists but holds null, toString turns it into the text "null", and
                // that is what gets sent.
                val ticketId = intent.extras?.getString("ticketId").toString()

                // The request body starts from the repository's requestJson. The device, app and
                // user values added here come from SSPCalreTo.
                val json = apiRepositry.requestJson
                json.put("TO3WWH5", SSPCalreTo().getAppVersion())
                json.put("HZ8FBK1", SSPCalreTo().getDeviceName())
                json.put("PM0JWU9", SSPCalreTo().adId)
                json.put("BL5TVC5", SSPCalreTo().todayAppOpen)
                json.put("HZ1HCB4", SSPCalreTo().totalAppOpen)
                json.put("UZ0LLP8", SSPCalreTo().userId)
                json.put("VL8YHG4", SSPCalreTo().adId)
                json.put("MQ3ORM6", ticketId)
                // A fresh random id is generated for every request.
                json.put("OM0BOG4", NinjaFunction().generateRandomId().toString())

                // The call is sent through APIRepositryCall using the repository's activity, with
                // an empty third argument.
                val data = APIRepositryCall(apiRepositry.activity)
                data.sendApiRequest(
                    "PENDURAM",
                    json.toString(),
                    ""
                )
            // The history row is shown as soon as the request is sent, without waiting for a
            // response.
            binding.historyLayout.visibility = View.VISIBLE
        }

        // back btn click
        binding.backButton.setOnClickListener(
            ContactUsClickListener(this, 2)
        )

    }

    // Shows the ticket reply and fills in the existing query
    fun showQueryDetails(response:QueryHelpTicketDetailsResponse) {
        try {
            // The reply section is shown only when the reply text is not blank. Otherwise it is
            // hidden.
            if (!NinjaFunction().isBlankText(response.REPLYQUERYS.toString())) {
                binding.replyLayout.visibility = View.VISIBLE
                binding.txtReply.text = response.REPLYQUERYS.toString()
            } else {
                binding.replyLayout.visibility = View.GONE
            }

            // Check for text changes
            binding.queryEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    // Both sides are trimmed before comparing. For example, if QUERY is "late
                    // payout", typing "late payout " still matches, so the button stays disabled.
                    // Typing "late payout!" differs, so the button is enabled and reads "Submit
                    // Changes".
                    binding.submitButton.isEnabled = binding.queryEdit.text.toString().trim { it <= ' ' } != response.QUERY.toString().trim()
                    binding.submitButton.text = if (binding.queryEdit.text.toString().trim { it <= ' ' } != response.QUERY.toString().trim()) "Submit Changes" else "Submit"
                }
            })
            // Set text
            binding.queryEdit.setText(response.QUERY.toString())

        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }

    // Success Bottom Sheet
    fun showSubmitSuccess(response: SubmitQueryHelpResponse) {
        try {
            // The dialog sits inside a reference holder, so the click listener receives the holder
            // instead of the dialog itself.
            val homeBottomsheetdialog = Ref.ObjectRef<BottomSheetDialog>()
            homeBottomsheetdialog.element =
                BottomSheetDialog(this, R.style.RoundedDialog)
            val sheetView = LayoutInflater.from(this)
                .inflate(R.layout.submit_success_bottom_sheet, null)
            homeBottomsheetdialog.element.setContentView(sheetView)
            val cancel = homeBottomsheetdialog.element.findViewById<Button>(R.id.cancelBtn)!!
            val textView = homeBottomsheetdialog.element.findViewById<TextView>(R.id.bottom_text)!!
            val lottieAnimationView =
                homeBottomsheetdialog.element.findViewById<View>(R.id.lottie_animation)!! as LottieAnimationView
            // The message and the OK button are made visible only once the animation finishes.
            lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    textView.visibility = View.VISIBLE
                    cancel.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            textView.text = response.information.toString()
            cancel.text = "Ok"
            // ScanPayClickListener receives index 0, this activity and the dialog holder.
            cancel.setOnClickListener(
                ScanPayClickListener(0, this, homeBottomsheetdialog)
            )
            // The sheet view has a parent only after setContentView. If the parent is missing,
            // view!! throws and the surrounding catch ends the method without showing anything.
            val view = sheetView.parent as? View
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(view!!)
            behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
            behavior.setHideable(true)
            // The sheet opens fully expanded, and because it is hideable it can be dragged away.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.setBackgroundResource(R.drawable.modalbottom)
            // show is called last, after the content, behavior and layout are all configured.
            homeBottomsheetdialog.element.show()
        } catch (e: java.lang.Exception) {
        }
    }

}
