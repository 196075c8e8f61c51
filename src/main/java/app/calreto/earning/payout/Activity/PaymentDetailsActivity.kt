/*
 * Shows the details of one withdrawal payment. onCreate reads the stored home JSON, attaches three
 * click handlers and posts a request built from the user id, the "withdrawId" intent extra and a
 * fresh random id. showPaymentDetails takes the response, keeps it in paymentDetails,
 * paymentStatus and shareText, and fills the detail views. Until it runs, paymentStatus stays "0"
 * and the detail views keep their layout content.
 */
package app.calreto.earning.payout.Activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.calreto.earning.payout.R
import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.APIRepositry.APIRepositryCall
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.NinjaResponse.PaymentDetailsResponce.PaymentDetailsResponce
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.databinding.ActivityPaymentDetailsBinding

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.valmenex.PaymentDetailsClickHandler
import com.valmenex.CommonUtils

class PaymentDetailsActivity : AppCompatActivity() {

    lateinit var binding: ActivityPaymentDetailsBinding
    lateinit var homeResponse: Home_Response
    /**
     * Holds "1" for delivered, "0" for pending and "2" for any other non-null isDeliverd value; it
     * stays as it was when isDeliverd is null.
     */
    var paymentStatus = "0"
    lateinit var paymentDetails: PaymentDetailsResponce
    /**
     * Overwritten on every response with iNFOShareText, with no check, so it can become null.
     */
    var shareText: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = ActivityPaymentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = getColor(R.color.app_bg)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Parsed from the stored home JSON each time the activity is created; this class does not
        // read it again.
        homeResponse = Gson().fromJson(SSPCalreTo().getHomeData(), Home_Response::class.java)

        // The views share one handler class and are told apart by the integer passed with the
        // activity: 0, 1 and 2.
        binding.txtTxnId.setOnClickListener(PaymentDetailsClickHandler(this, 0))
        binding.imgAction.setOnClickListener(PaymentDetailsClickHandler(this, 1))
        binding.layoutAction.setOnClickListener(PaymentDetailsClickHandler(this, 2))

        val withdrawId = intent.getStringExtra("withdrawId")
        val apiRepositry = APIRepositry(this)
        // apply returns its receiver, so param is the repository's own requestJson object with
        // these three entries added.
        val param = apiRepositry.requestJson.apply {
            put("FE4UUX0", SSPCalreTo().getUserId())
            put("UO1MIF5",withdrawId )
            // A new random id is generated for each request.
            put("OM0BOG4", NinjaFunction().generateRandomId().toString())
        }
        CommonUtils.postJson(param, "toString(...)", APIRepositryCall(apiRepositry.activity), "SAMBHUBOLA", "")
    }


    /**
     * The status and most fields come from the response's INFOPayment; INFOShareText and
     * INFOUpiPhotos are read from paymentDetailsResponce itself. Any exception,
     * including a null INFOPayment, is swallowed after layoutDetails is already visible, and the
     * views not yet set keep their layout text.
     */
    fun showPaymentDetails(paymentDetailsResponce: PaymentDetailsResponce) {
        try {
            this.paymentDetails = paymentDetailsResponce
            binding.layoutDetails.visibility = View.VISIBLE
            // When isDeliverd is null, both the status text and paymentStatus keep their previous
            // values; for example, "3" reaches the else branch and sets "2" with "Payment Failed".
            if (paymentDetailsResponce.iNFOPayment!!.isDeliverd != null) {
                if (paymentDetailsResponce.iNFOPayment!!.isDeliverd == "1") {
                    this.paymentStatus = "1"
                    binding.txtStatus.text = "Payment Successful!"
                } else if (paymentDetailsResponce.iNFOPayment!!.isDeliverd == "0") {
                    this.paymentStatus = "0"
                    binding.txtStatus.text = "Payment is Pending!"
                } else {
                    this.paymentStatus = "2"
                    binding.txtStatus.text = "Payment Failed"
                }
            }
            this.shareText = paymentDetailsResponce.iNFOShareText
            // Each optional field replaces its view text only when it is non-null, so missing
            // fields leave the layout text in place.
            if (paymentDetailsResponce.iNFOPayment!!.emailID != null) {
                binding.txtEmail.text = paymentDetailsResponce.iNFOPayment!!.emailID
            }
            if (paymentDetailsResponce.iNFOPayment!!.iNFOPaymentFrom != null) {
                binding.txtPaymentFrom.text = paymentDetailsResponce.iNFOPayment!!.iNFOPaymentFrom
            }
            if (paymentDetailsResponce.iNFOPayment!!.txnID != null) {
                binding.txtTxnId.text = paymentDetailsResponce.iNFOPayment!!.txnID
            }

            if (paymentDetailsResponce.iNFOPayment!!.entryDate != null) {
                // entryDate is turned into a string before formatDateLabel produces the shown
                // label.
                binding.txtEntryDate.text = NinjaFunction().formatDateLabel(paymentDetailsResponce.iNFOPayment!!.entryDate.toString())
            }

            binding.txtAmount.text = paymentDetailsResponce.iNFOPayment!!.iNFOAmount.toString()
            if (paymentDetailsResponce.iNFOPayment!!.points != null) {
                binding.txtPoints.text = paymentDetailsResponce.iNFOPayment!!.points.toString()
            }
            // The image load has its own try, so a Glide failure is printed here instead of
            // reaching the silent outer catch.
            try {
                if (!NinjaFunction().isBlankText(paymentDetailsResponce.iNFOUpiPhotos)) {
                    Glide.with(this).load(paymentDetailsResponce.iNFOUpiPhotos).into(binding.imgUpiPhoto)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish is called after the default back handling.
        finish()
    }
}
