/*
 * Runs the giveaway screen: onCreate sizes a status-bar spacer, builds a request from the values
 * stored in SSPCalreTo and sends it through APIRepositryCall. showCodeResponse fills the screen
 * from a NinjaCodeResponse by showing at most one ad, toggling the assist video button and filling
 * two grids, one of platforms and one of codes. showCouponDialog turns a SaveNinjaCodeResponse
 * into a bottom sheet or an error dialog. Both render methods read binding, so they depend on
 * onCreate having run first, and both swallow every exception.
 */
package app.calreto.earning.payout.Activity

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.APIRepositry.APIRepositryCall
import app.calreto.earning.payout.Adapter.DigitalPlatformAdapter
import app.calreto.earning.payout.Adapter.NinjaCodeAdapter
import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.NinjaCodeResponse.NinjaCodeResponse
import app.calreto.earning.payout.NinjaResponse.SaveNinjaCodeResponse.SaveNinjaCodeResponse
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.databinding.ActivityGiveAwayBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmenex.ActionClickListener3
import com.valmenex.GiveAwayClickListener
import com.valmenex.RewardActionHandler
import com.valmenex.ScanPayClickListener

import kotlin.jvm.internal.Ref

class GiveAway : AppCompatActivity() {
    var lastClickTime: Long = 0
    var isSubmitting = false
    var platformLastClickTime: Long = 0

    /**
     * Set on the first showCodeResponse call whether or not an ad played, so an ad appears at most
     * once per activity instance.
     */
    private var adShown = false

    fun showCouponDialog
        (responseModel: SaveNinjaCodeResponse) {
        try {
            // An active value of "1" opens the coupon sheet, "2" opens the error dialog with the
            // response's information text, and any other value shows nothing.
            if (responseModel.active == "1") {
                // The dialog sits in an ObjectRef so the OK button's listener receives the same
                // dialog instance that is shown here.
                val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
                dialogRef.element = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
                val dialog = dialogRef.element
                val inflater = LayoutInflater.from(this)
                val dialogView = inflater.inflate(R.layout.ninja_coupon_dialog, null)
                dialog.setContentView(dialogView)


                val btnOk: Button = dialog.findViewById(R.id.coupon_btn_ok)!!

                val title: TextView = dialog.findViewById(R.id.coupon_title)!!
                // Animates the title text toward the user's coupon points from the response.
                NinjaFunction().animatePointsCount(title, responseModel.cOUPONSPOINTSUSER)
                btnOk.setOnClickListener(ActionClickListener3(0, this, responseModel, dialogRef))

                // After setContentView, the inflated view's parent is the sheet container, which
                // BottomSheetBehavior.from needs to find the behavior.
                val parent = dialogView.parent as? View
                val behavior = BottomSheetBehavior.from(parent!!)
                // Peek height and fit-to-contents, together with the expanded state, make the
                // sheet open at its full content height instead of half-open.
                behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                behavior.isFitToContents = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                parent.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                parent.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                parent.setBackgroundResource(R.drawable.curve_design)

                dialog.show()
            } else if (responseModel.active == "2") {
                val ninjaDialog = NinjaDialog(this)
                ninjaDialog.showErrorDialog("", responseModel.information!!)
            }
        } catch (e: Exception) {
        }

    }


    fun showCodeResponse(responseModel: NinjaCodeResponse) {
        try {

            // Example: a first response with "1" shows an interstitial; a later response with "2"
            // shows nothing, because adShown is already true.
            if (!adShown) {


                if (responseModel.GivawayShowInterstitial != null && responseModel.GivawayShowInterstitial == "1") {
                    Ads().showInterstitialAd(this, null)
                }
                if (responseModel.GivawayShowInterstitial != null && responseModel.GivawayShowInterstitial == "2") {
                    Ads().showRewardedAd(this, null)
                }

            }

            adShown = true

            // The button appears only for a non-blank URL; otherwise it is removed from the
            // layout, so a stale listener from an earlier response cannot be clicked.
            if (!NinjaFunction().isBlankText(responseModel.assistVideoUrl)) {
                binding.assistVideoButton.visibility = View.VISIBLE
                binding.assistVideoButton.setOnClickListener(
                    ScanPayClickListener(
                        1, this, responseModel
                    )
                )
            } else {
                binding.assistVideoButton.visibility = View.GONE
            }
            if (responseModel.digitalplatforms.isNotEmpty()) {
                val adapter =
                    DigitalPlatformAdapter(
                        this,
                        responseModel.digitalplatforms,
                        RewardActionHandler(0, this, responseModel)
                    )
                binding.platformRecyclerView.adapter = adapter
                // The span count equals the number of platforms, so they all sit in one row; three
                // platforms give three columns.
                binding.platformRecyclerView.layoutManager = GridLayoutManager(this, responseModel.digitalplatforms.size)
            }


            // With an empty list no adapter is set, so the grid keeps whatever it held before.
            if (responseModel.giveCouponCodeList.isNotEmpty()) {
                val adapter = NinjaCodeAdapter(this, responseModel.giveCouponCodeList)
                if (responseModel.giveCouponCodeList == null) {
                    binding.codeLayout.visibility = View.GONE
                }
                binding.codeRecyclerView.adapter = adapter
                // Two columns: five codes lay out as three rows, the last holding one code.
                binding.codeRecyclerView.layoutManager = GridLayoutManager(this, 2)
            }


        } catch (e: Exception) {
        }

    }

    lateinit var binding: ActivityGiveAwayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiveAwayBinding.inflate(
            layoutInflater
        )

        setContentView(binding.root)
        window.statusBarColor = getColor(R.color.day_Night)
        // Fullscreen layout lets content draw behind the status bar, and the light flag asks for
        // dark status-bar icons.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // The system's status bar height is looked up by name so the spacer view can push content
        // below the bar drawn over it.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")

        val statusBarHeight = resources.getDimensionPixelSize(resourceId)
        val layoutParams = binding.statusBarView.layoutParams
        layoutParams.height = statusBarHeight
        binding.statusBarView.layoutParams = layoutParams

        binding.historyText.paintFlags = binding.historyText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        val repositry = APIRepositry(this)
        val jsonObject = repositry.requestJson
        // The request body takes the shared base JSON from the repository and adds the stored
        // user, device and app-open values under these keys.
        jsonObject.put("NL6OCT0", SSPCalreTo().userId)
        jsonObject.put("YT2QYA1", SSPCalreTo().token)
        jsonObject.put(
            "TX7PGM3",
            SSPCalreTo().adId
        )
        jsonObject.put(
            "BA0TRB7",
            SSPCalreTo().adId
        )
        jsonObject.put("MQ5HQT8", SSPCalreTo().deviceName)
        jsonObject.put("MF8BGS2", SSPCalreTo().deviceVersion)
        jsonObject.put("EC1PHE4", SSPCalreTo().appVersion)
        jsonObject.put("ZW7WGG7", SSPCalreTo().totalAppOpen)
        jsonObject.put("QP3ERY2", SSPCalreTo().todayAppOpen)
        // A new random id is generated on every request.
        jsonObject.put("TZ7SKG8", NinjaFunction().generateRandomId().toString())

        val apiCall = APIRepositryCall(repositry.activity)
        apiCall.sendApiRequest(
            "GULABBABU",
            jsonObject.toString(),
            ""
        )

        // One listener class serves all three views; the number picks the action: redeem, back or
        // history.
        this.binding.redeemButton.setOnClickListener(GiveAwayClickListener(this, 0))
        this.binding.backImage.setOnClickListener(GiveAwayClickListener(this, 1))
        this.binding.historyText.setOnClickListener(GiveAwayClickListener(this, 2))

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
