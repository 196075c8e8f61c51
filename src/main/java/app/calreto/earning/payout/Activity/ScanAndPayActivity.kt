/*
 * Runs a points-funded UPI payment screen in two modes, chosen by the ShowScanAndPay preference: a
 * scan prompt that asks for camera permission and hands off to ScanActivity, or a payment form
 * filled from intent extras. In form mode a text watcher turns the typed amount into a wallet
 * point cost plus any fee, and the pay button passes valid amounts to ScanAndPayClickListener.
 * handleScanResponse takes the send result and, on success, starts a timer that keeps submitting
 * the transaction ID. handlePaymentStatus then shows the success or pending result and may show an
 * ad before the screen closes. paymentInProgress, pollCount and countDownTimer hold that flow's
 * state.
 */
package app.calreto.earning.payout.Activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Progress
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.NinjaResponse.PaymentStatusResponse.PaymentStatusResponse
import app.calreto.earning.payout.NinjaResponse.ScanAndPayResponce.ScanAndPayResponce
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.databinding.ActivityScanAndPayBinding

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmenex.ScanAndPayClickListener

import java.util.Objects

class ScanAndPayActivity : AppCompatActivity() {
    lateinit var binding: ActivityScanAndPayBinding
    /**
     * Set after the first final status, so the ad branch in handlePaymentStatus runs at most once
     * per instance.
     */
    var interstitialShown: Boolean = false
    /**
     * Stays "0" until a successful status sets it to "1"; onStop sends one last status request
     * only while it is still "0".
     */
    var paymentStatus: String? = "0"
    /**
     * Elapsed-realtime time of the last accepted back press, used to drop repeats within one
     * second.
     */
    private var lastBackPressTime: Long = 0

    @JvmField
    var charges: Int = 0

    /**
     * Point cost of the typed amount, recomputed on each amount edit and copied to the result view
     * when a send succeeds.
     */
    @JvmField
    var totalPoints: Int = 0

    @JvmField
    var minPayAmount: Int = 0

    /**
     * Prefilled amount from the intent; a value of 0 or less leaves the field empty.
     */
    @JvmField
    var paymentAmount: Int = 0

    /**
     * Fee threshold: amounts strictly below it pay the fee, amounts at or above it do not.
     */
    @JvmField
    var minPayAmountForCharges: Int = 0
    /**
     * Share text from a successful send response; empty until then.
     */
    var shareText: String? = ""
    /**
     * Parsed at the start of init from the stored home data; its scan point value sets the points
     * charged per unit of amount.
     */
    lateinit var HomeModelResponce: Home_Response




    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityScanAndPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = getColor(R.color.windowBackground)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Starts in scan-prompt visibility; init switches to the payment form when the preference
        // says so.
        binding.upiDetailsLayout.visibility=View.GONE
        binding.paymentDetailsLayout.visibility=View.GONE
        binding.divider.visibility=View.GONE
        binding.bottomLayout.visibility=View.GONE
        binding.scanHintText.visibility=View.VISIBLE



        val constraintLayout = this@ScanAndPayActivity.findViewById<ViewGroup>(android.R.id.content)!!
        // This runs on every layout pass, so it has the last word on bottomLayout and scanHintText
        // visibility, after init has set them. A root-to-content height gap over 100 px is taken
        // as the soft keyboard being open. In scan-prompt mode it leaves init's setup as it is.
        constraintLayout.getViewTreeObserver().addOnGlobalLayoutListener {
            if (binding.scanPromptLayout.visibility == View.VISIBLE) return@addOnGlobalLayoutListener
            val heightDifference = constraintLayout.rootView.height - constraintLayout.height

            if (heightDifference > 100) {
                binding.bottomLayout.visibility = View.GONE
                binding.scanHintText.visibility = View.VISIBLE

            } else {
                binding.bottomLayout.visibility = View.VISIBLE
                binding.scanHintText.visibility = View.GONE
            }
        }
        // init runs after the layout listener is attached, so in form mode the listener can still
        // change bottomLayout and scanHintText on the next layout pass.
        init()
    }

    /**
     * Kept in the companion, so one value is shared by every instance and reachable from Java as a
     * static field; while true, onBackPressed shows a wait sheet instead of leaving.
     */
    companion object {
        @JvmField
        var paymentInProgress: Boolean = false
    }


    /**
     * The single polling timer; while it is non-null, handleScanResponse does not start a second
     * one.
     */
    @JvmField
    var countDownTimer: CountDownTimer? = null
    var pollStartTime: Long = 0
    /**
     * Counts status requests sent by the timer, capped at 8, and handlePaymentStatus treats 8 as
     * the point to show the pending result. Nothing in this class resets it, so a later timer in
     * the same instance sends no further requests.
     */
    var pollCount: Int = 0

    @SuppressLint("ClickableViewAccessibility")
    fun init() {



        // Must run before the point-value save and the amount watcher below, which both read this
        // response.
        HomeModelResponce = Gson().fromJson(SSPCalreTo().homeData, Home_Response::class.java)



        binding.amountEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Strips leading zeros from the entered amount
            override fun afterTextChanged(s: Editable?) {
                // Example: "007" becomes "7" with the cursor at the end. A lone "0" is kept
                // because the length must exceed 1, and "00" becomes empty.
                if (s != null && s.startsWith("0") && s.length>1){
                    val str=s.toString().trimStart('0')
                    binding.amountEditText.setText(str)
                    binding.amountEditText.setSelection(str.length)
                }
            }

        })






        // Stores the scan point value as a string under PointValue each time init runs.
        val pointValueEditor = SSPCalreTo().prefs.edit()
        pointValueEditor.putString("PointValue", HomeModelResponce.getScanPointsValue().toString())
        pointValueEditor.apply()

        // If the permission is already granted the scanner opens at once; otherwise
        // onRequestPermissionsResult opens it once permission is granted.
        binding.scanImage.setOnClickListener(View.OnClickListener { _: View? ->
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openScanner()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf<String>(Manifest.permission.CAMERA),
                    cameraRequestCode
                )
            }
        })
        


        // openScanner sets this flag before leaving for ScanActivity; while it is true the payment
        // form is built, otherwise the scan prompt.
        if (SSPCalreTo().prefs.getBoolean("ShowScanAndPay", false)) {

            binding.upiDetailsLayout.visibility=View.VISIBLE
            binding.paymentDetailsLayout.visibility=View.VISIBLE
            binding.divider.visibility=View.VISIBLE
            binding.scanHintText.visibility=View.GONE
            binding.bottomLayout.visibility=View.VISIBLE
            binding.scanPromptLayout.visibility=View.GONE
            binding.scanAndPayLayout.visibility=View.VISIBLE

            val colorGreen = getColor(R.color.colorGreen)
            binding.rootLayout.setBackgroundColor(colorGreen)


            binding.transactionIdText.setOnClickListener(View.OnClickListener {
                val clipboard: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", binding.transactionIdText.getText())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, "Copied !", Toast.LENGTH_SHORT).show()
            })
            
            // Tapping outside the field drops focus and hides the keyboard, so the layout listener
            // sees a small height gap and shows bottomLayout again.
            binding.contentLayout.setOnClickListener(View.OnClickListener {
                binding.amountEditText.clearFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.amountEditText.windowToken, 0)
            })
            // Each image load sits in its own try block, so a blank or failing URL only logs and
            // leaves that view unchanged.
            val poweredByImageUrl: String?
            try {
                poweredByImageUrl = HomeModelResponce.getPoweredByImageDisplay()
                if (!NinjaFunction().isBlankText(poweredByImageUrl)) {
                    Glide.with(this).load(poweredByImageUrl).into(binding.poweredByImage)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                val upiImage = intent.getStringExtra("upiImage")
                if (!NinjaFunction().isBlankText(upiImage)) {
                    Glide.with(this).load(upiImage).into(binding.upiImage)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            binding.amountEditText.inputType=InputType.TYPE_CLASS_NUMBER
            if (binding.amountEditText.text.toString() == "0"){
                if (Integer.parseInt(binding.amountEditText.text.toString().trim { it <= ' ' })>0){
                    binding.pointsInfoText.visibility=View.GONE
                }
            }


            // Payee and pricing come from intent extras, and a missing Int extra defaults to 0. A
            // minPayAmountForCharges of 0 means no positive amount is below it, so the fee is
            // never added.
            val upiID: String? = intent.getStringExtra("upiId")
            binding.upiIdText.setText(upiID)
            val name: String? = intent.getStringExtra("name")
            binding.nameText.setText(name)
            charges = getIntent().getIntExtra("charges", 0)
            minPayAmount = getIntent().getIntExtra("minPayAmount", 0)
            paymentAmount = getIntent().getIntExtra("paymentAmount", 0)
            minPayAmountForCharges = getIntent().getIntExtra("minPayAmountForCharges", 0)

            val homeNote = intent.getStringExtra("homeNote")


            try {
                if (!NinjaFunction().isBlankText(homeNote)) {
                    val webView = findViewById<WebView>(R.id.scanAndPayWebView)!!
                    webView.getSettings().setJavaScriptEnabled(true)
                    webView.setVisibility(View.VISIBLE)
                    webView.loadDataWithBaseURL(null, homeNote!!, "text/html", "UTF-8", null)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }


            // Needs a non-blank amount that parses to more than 0; otherwise it shows a toast and
            // re-enables the pay button.
            binding.payLayout.setOnClickListener(View.OnClickListener { view: View? ->
                val amountText = Objects.requireNonNull<Editable?>(binding.amountEditText.getText()).toString()
                if (amountText.trim { it <= ' ' }.length > 0 && Integer.parseInt(
                        amountText.trim { it <= ' ' }) > 0) {
                    if (amountText.contains(".")) {
                        Toast.makeText(this, "Please Enter Valid Number", Toast.LENGTH_SHORT)
                            .show()
                    }
                    // A valid amount goes on to the checks and the confirm sheet that sends the payment
                    else ScanAndPayClickListener(this, 4).onClick(view)
                } else {
                    Toast.makeText(this, "Please Enter Upi Id", Toast.LENGTH_SHORT).show()
                    binding.payLayout.isEnabled = true
                }
            })

            // Recomputes the cost on every edit. With a scan point value of 2, charges 5 and
            // minPayAmountForCharges 100, an amount of 50 gives 100 points; 50 is below 100, so
            // totalPoints is 105 and the text reads "100 Points + 5 Points(Fees) = 105 Points". An
            // amount of 150 gives 300 points with no fee.
            binding.amountEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun afterTextChanged(editable: Editable) {
                    val str = binding.amountEditText.getText().toString()
                    if (str.trim { it <= ' ' }.length > 0 && Integer.parseInt(
                            binding.amountEditText.getText()
                                .toString()
                                .trim { it <= ' ' }) > 0
                    ) {
                        if (binding.amountEditText.getText().toString().contains(".")) {
                            Toast.makeText(
                                this@ScanAndPayActivity,
                                "Please Enter Valid Number",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        if (binding.amountEditText.getText().toString() == "0") {
                            binding.pointsInfoText.visibility = View.GONE
                        } else {
                            binding.pointsInfoText.visibility = View.VISIBLE
                        }
                        val amount = Integer.parseInt(
                            binding.amountEditText.getText().toString().trim { it <= ' ' })
                        // The scan point value is parsed with Integer.parseInt, so it has to be a
                        // whole-number string.
                        val extraPoints = Integer.parseInt(
                            HomeModelResponce.getScanPointsValue()
                                .toString()
                        ) * amount
                        var pointValue = "" + extraPoints + " Points"
                        totalPoints = extraPoints
                        totalPoints += charges
                        // Below the threshold the fee is included, and it appears in the text only
                        // when positive; at or above the threshold the total is just the amount's
                        // points.
                        if (Integer.parseInt(binding.amountEditText.getText().toString()) < minPayAmountForCharges) {
                            totalPoints = extraPoints + charges
                            if (charges > 0) {
                                pointValue = pointValue + " + " + charges +
                                        " Points(Fees) = " + totalPoints + " Points"
                            }
                        } else {
                            totalPoints = extraPoints
                        }
                        binding.pointsInfoText.setText(
                            pointValue + "\nwill be deducted from your wallet."
                        )
                    } else {
                        binding.pointsInfoText.visibility = View.GONE
                    }
                }
            })
            // Setting the prefill fires the watcher above, so pointsInfoText shows the cost before
            // any edit.
            if (paymentAmount > 0) binding.amountEditText.setText("" + paymentAmount)
            binding.amountEditText.requestFocus()
            binding.amountEditText.setSelection(binding.amountEditText.getText().length)

        } else {

            binding.upiDetailsLayout.visibility=View.GONE
            binding.paymentDetailsLayout.visibility=View.GONE
            binding.divider.visibility=View.GONE
            binding.scanHintText.visibility=View.VISIBLE
            binding.bottomLayout.visibility=View.GONE
            binding.scanPromptLayout.visibility=View.VISIBLE
            binding.scanAndPayLayout.visibility=View.GONE

            // Requests the permission every time; the grant path in onRequestPermissionsResult
            // opens the scanner.
            binding.scanQrButton.setOnClickListener(View.OnClickListener { _: View? ->
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf<String>(Manifest.permission.CAMERA),
                    cameraRequestCode
                )
            })
        }
    }


    /**
     * Shows the message in a bottom sheet with the subtext hidden and a button that dismisses it.
     * After setContentView the inflated view's parent is the sheet container, which is expanded
     * and stretched to full width. Any failure while building or showing the sheet is swallowed.
     */
    fun showInfoSheet(message: String) {
        try {
            val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
            val inflater = LayoutInflater.from(this)
            val view = inflater.inflate(R.layout.bottomsheet_info, null)
            bottomSheetDialog.setContentView(view)

            val button: Button? = bottomSheetDialog.findViewById(R.id.btn)
            val infoText: TextView? = bottomSheetDialog.findViewById(R.id.infosheet_text)
            val infoSubText: TextView? = bottomSheetDialog.findViewById(R.id.infosheet_subtext)

            infoText!!.text = message
            infoSubText!!.visibility = View.GONE

            button!!.setOnClickListener { bottomSheetDialog.dismiss() }

            // Skipped while the activity is finishing.
            if (!isFinishing) {
                bottomSheetDialog.show()
            }
            val parent: ViewParent? = view.getParent()
            val bottomSheet = parent as? View
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
            behavior.setHideable(true)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheet.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT
            bottomSheet.getLayoutParams().height = FrameLayout.LayoutParams.WRAP_CONTENT
            bottomSheet.setBackgroundResource(R.drawable.bottomsheet_bg_radius)
            bottomSheetDialog.show()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Puts the form back into an editable state: clears paymentInProgress so back works again,
     * re-enables the amount field and pay controls, and hides the progress views.
     */
    fun resetPaymentViews() {
        paymentInProgress = false
        binding.amountEditText.isEnabled = true
        binding.amountEditText.isFocusable = true
        binding.amountEditText.isFocusableInTouchMode = true
        binding.amountEditText.isClickable = true
        binding.amountEditText.invalidate()
        binding.payLayout.visibility = View.VISIBLE
        binding.payContainer.visibility = View.VISIBLE
        binding.progressLayout.visibility = View.INVISIBLE
        binding.processingText.visibility = View.GONE
    }

    /**
     * Idempotent: cancels and nulls the timer if one exists, so a later send can start a new one.
     */
    fun cancelTimer(){

        if (countDownTimer!=null){
            countDownTimer?.cancel()
            countDownTimer=null
        }
        }

    /**
     * Branches on active. "1" is an accepted send, "0" a rejection that fully resets the form, and
     * any other value hides progress and shows the information text but leaves the amount field as
     * it is. A null response or any exception is caught and ignored, leaving the views unchanged.
     */
    fun handleScanResponse(context: Activity, response: ScanAndPayResponce?) {
        try {
            if (response!!.active.equals("1")) {
                shareText = response.PAYShareText.toString()
                SSPCalreTo().setAllPoints(response.earningPoint.toString())
                binding.resultNameText.setText(binding.nameText.getText().toString())
                binding.paymentPartnerText.setText(response.SCANPaymentPartner)
                // The transaction ID written here is the value that polling and onStop later read
                // back from this view.
                binding.transactionIdText.setText(response.PAYTxnID)
                binding.dateText.setText(NinjaFunction().formatTimeStamp(response.PAYEntryDate))
                binding.resultAmountText.setText(binding.amountEditText.getText())
                // totalPoints is the last value the amount watcher computed.
                binding.resultPointsText.setText("" + totalPoints)
                if (countDownTimer==null)
                    // Polls the payment status up to 8 times while the timer runs
                    countDownTimer = object : CountDownTimer(16000, 2000) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (pollCount < 8) {
                                pollCount++
                                val transactionHelper = APIRepositry(this@ScanAndPayActivity)
                                transactionHelper.submitTransaction(binding.transactionIdText.getText().toString())

                            }
                        }

                        override fun onFinish() {
                            cancelTimer()

                        }


                    }.start()
            }
            else if(response.active.equals("0")){
                resetPaymentViews()
                showInfoSheet(response.information.toString())
            }
            else{
                paymentInProgress = false
                binding.payContainer.visibility = View.VISIBLE
                binding.progressLayout.visibility = View.INVISIBLE
                binding.processingText.visibility = View.GONE
                showInfoSheet(response.information.toString())
            }


        } catch (_: Exception) {

        }
    }


    /**
     * Presses within 1000 ms of the last accepted one are dropped. After an accepted press at 5000
     * ms, a press at 5600 ms is ignored and one at 6100 ms is handled. Ignored presses do not move
     * the window.
     */
    override fun onBackPressed() {
        if (SystemClock.elapsedRealtime() - lastBackPressTime < 1000) {
            return
        }
        lastBackPressTime = SystemClock.elapsedRealtime()

        if (paymentInProgress) {
            try {
                val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
                val inflater = LayoutInflater.from(this)
                val view = inflater.inflate(R.layout.bottomsheet_upi_payment, null)
                bottomSheetDialog.setContentView(view)

                val button = bottomSheetDialog.findViewById<Button?>(R.id.btn)
                val infoText = bottomSheetDialog.findViewById<TextView?>(R.id.bottomsheet_text)


                infoText!!.text = "Please Wait\n\nYour payment is in process..."


                button!!.setOnClickListener { bottomSheetDialog.dismiss() }

                val parent = view.parent as? View
                val bottomSheet = parent!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
                behavior.setHideable(true)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                bottomSheet.layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
                bottomSheet.setBackgroundResource(R.drawable.bottomsheet_bg_radius)
                bottomSheetDialog.show()
            } catch (ignored: Exception) {
            }
        } else {
            // After the normal back action, a shared progress dialog that is still showing is
            // dismissed.
            super.onBackPressed()
            if (Progress.progressDialog?.isShowing == true) {
                Progress.progressDialog?.dismiss()
            }
        }
    }


    /**
     * Request code that ties the camera permission request to its result.
     */
    val cameraRequestCode: Int = 222

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == cameraRequestCode) {
            // An empty result array, as when the request is cancelled, counts as denied.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) openScanner() else Toast.makeText(
                this,
                "Allow camera permission!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Acts only when the activity is finishing. It stops polling and, if no success was recorded,
     * sends one final status request for the ID in transactionIdText. Errors are ignored.
     */
    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            try {
                cancelTimer()
                if (paymentStatus == "0") {
                    val transactionHelper = APIRepositry(this)
                    transactionHelper.submitTransaction(binding.transactionIdText.getText().toString())
                }

            } catch (_: Exception) {
            }
        }
    }

    /**
     * Sets ShowScanAndPay so the next init builds the form, then starts ScanActivity and finishes
     * this screen.
     */
    fun openScanner() {
        val editor = SSPCalreTo().prefs.edit()
        editor.putBoolean("ShowScanAndPay", true)
        editor.apply()
        val scanIntent = Intent(this, ScanActivity::class.java)
        startActivity(scanIntent)
        finish()
    }


    /**
     * An Active value of "1" shows success and stops polling. Otherwise, the pending result
     * appears only once pollCount has reached 8. Any earlier non-success response leaves the
     * progress views untouched and the screen open for the next poll.
     */
    fun handlePaymentStatus(
        scanAndPayActivity: Activity,
        response: PaymentStatusResponse?
    ) {
        try {
            if (response!!.active.equals("1")) {
                // Success clears paymentInProgress so back works again, and stops the timer so no
                // more polls go out.
                paymentInProgress = false
                paymentStatus = "1"
                NinjaFunction().logFeatureUsage(this, "Scan_Pay_Success", "Ninja Reward_Scan_Pay_Success")

                cancelTimer()
                binding.progressLayout.visibility = View.INVISIBLE
                binding.processingText.visibility = View.GONE
                binding.payContainer.visibility = View.INVISIBLE

                binding.statusTitleText.text = "Payment Successful!"
                binding.doneButton.text = "Done"

                binding.paymentFormLayout.visibility=View.GONE
                binding.paymentResultLayout.visibility=View.VISIBLE

                binding.statusAnimation.setAnimation(R.raw.success_anim)
                binding.statusAnimation.visibility = View.VISIBLE
                binding.statusAnimation.playAnimation()

            } else if (pollCount == 8) {
                cancelTimer()
                paymentInProgress = false
                binding.statusTitleText.text = "Payment is Pending"
                binding.doneButton.text = "Ok"

                binding.progressLayout.visibility = View.INVISIBLE
                binding.processingText.visibility = View.GONE
                binding.payContainer.visibility = View.INVISIBLE

                binding.paymentFormLayout.visibility=View.GONE
                binding.paymentResultLayout.visibility=View.VISIBLE

                binding.statusAnimation.setAnimation(R.raw.ongoing_anim)
                binding.statusAnimation.visibility = View.VISIBLE
                binding.statusAnimation.playAnimation()
            } else return

            // The ad runs at most once per instance: "1" gives an interstitial and "2" a rewarded
            // ad. Every other case finishes the screen, whether the flag is absent or different,
            // or an ad was already shown; a non-final polling response returns above.
            if (!interstitialShown && response.PaymentDoneShowInterstitial != null && response.PaymentDoneShowInterstitial.equals("1")) {
                Ads().showInterstitialAd(this, null)
            } else if (!interstitialShown && response.PaymentDoneShowInterstitial != null && response.PaymentDoneShowInterstitial.equals("2")) {
                Ads().showRewardedAd(this, null)

            }
            else{
                finish()
            }
            // Set in every final branch, so a later final response skips the ads and goes straight
            // to finish().
            interstitialShown = true
            // In the ad branches this method does not finish the screen itself; the done button
            // does.
            binding.doneButton.setOnClickListener { finish() }
        } catch (ignored: Exception) {
        }
    }
}
