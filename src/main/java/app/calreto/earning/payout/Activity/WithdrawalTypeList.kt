/*
 * Screen that lists the payout options for one withdrawal type in a two-column grid and shows the
 * outcome of a withdrawal in a bottom sheet. onCreate sizes a spacer to the status bar, reads the
 * type and title from the intent, and calls submitCaptenAmerica on APIRepositry with that type.
 * setWithdrawTypeData fills the screen from a WithdrawTypeListResponse: an optional ad, the top
 * image, the grid and a minimum-withdraw dialog. showWithdrawResult builds a success or failure
 * sheet from a WithdrawCouponResponse and passes its dismissal to PaymentDoneDismissListener. Both
 * methods wrap their work in a catch-all, so an exception partway through stops the rest of that
 * method without closing the screen.
 */
package app.calreto.earning.payout.Activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import app.calreto.earning.payout.R
import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.Adapter.WithdrawListAdapter
import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.NinjaResponse.WithdrawCouponResponse.WithdrawCouponResponse
import app.calreto.earning.payout.NinjaResponse.WithdrawTypeListResponse.Payout
import app.calreto.earning.payout.NinjaResponse.WithdrawTypeListResponse.WithdrawTypeListResponse
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.databinding.ActivityWithdrawalTypeListBinding

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmenex.ActionClickListener
import com.valmenex.BottomSheetDismissClickListener
import com.valmenex.PaymentDoneDismissListener
import com.valmenex.RewardActionHandler

import kotlin.jvm.internal.Ref

class WithdrawalTypeList : AppCompatActivity() {
    /**
     * Must stay readable outside the class, because TopBgLoadListener reaches progressBar and
     * topBgImage through it.
     */
    lateinit var binding:ActivityWithdrawalTypeListBinding
    /**
     * Filled in onCreate by parsing, with Gson, the JSON that SSPCalreTo().getHomeData() returns.
     */
    lateinit var homeResponse: Home_Response
    var lastClickTime:Long=0
    /**
     * Assigned only in setWithdrawTypeData, so reading it before a response has been applied
     * throws UninitializedPropertyAccessException.
     */
    lateinit var rateUsStatus: String

    /**
     * Guards the ad in setWithdrawTypeData. It becomes true after the first call whether or not an
     * ad was shown, so later calls never show one.
     */
    private var interstitialShown = false

    companion object {
        /**
         * Passed to PaymentDoneDismissListener for a successful withdrawal; the failure sheet
         * passes 1 instead.
         */
        const val DEFAULT_STATE = 0
    }

    var rewardPending: Boolean = false



    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityWithdrawalTypeListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = getColor(R.color.white)
        // The layout is drawn under the status bar, so statusBarView is given the status bar's own
        // height to push the content below it.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Looks up the platform's status_bar_height dimension by name and converts it to pixels.
        val resourceId: Int = this.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusHeight: Int = this.resources.getDimensionPixelSize(resourceId)
        val params: ViewGroup.LayoutParams = binding.statusBarView.layoutParams
        params.height = statusHeight // set the height of the view to the height of the status bar
        binding.statusBarView.layoutParams = params
        homeResponse = Gson().fromJson(SSPCalreTo().getHomeData(), Home_Response::class.java)

        // Calling toString() on a missing extra gives the text "null" rather than a Kotlin null,
        // so neither this value nor the title is ever null.
        val withdrawalType = intent?.getStringExtra("Withdrawal_Type").toString()
        val withdrawalTypeTitle = intent?.getStringExtra("Withdrawal_Type_title").toString()
        binding.titleText.text = withdrawalTypeTitle
        binding.titleText.setSelected(true)

        try {
            // Any exception from this call is caught and dropped, so onCreate still goes on to
            // wire the back button.
            APIRepositry(this).submitCaptenAmerica(withdrawalType)
        } catch (e: Exception) {
        }

        binding.backButton.setOnClickListener(ActionClickListener(this, 4))



    }

    /**
     * Applies a WithdrawTypeListResponse in this order: ad, rate-us status, top image, payout
     * grid, then the minimum-withdraw check.
     */
    @SuppressLint("SetTextI18n")
    fun setWithdrawTypeData(withdrawTypelist: WithdrawTypeListResponse) {
        try {
            val showAdStatus = withdrawTypelist.pointHisShowInterstitial
            // pointHisShowInterstitial picks the ad: "1" shows an interstitial and "2" a rewarded
            // ad, while null or any other value shows none.
            if (!interstitialShown && showAdStatus != null) {
                when (showAdStatus) {
                    "1" -> Ads().showInterstitialAd(this, null)
                    "2" -> Ads().showRewardedAd(this, null)
                }
            }
            interstitialShown = true

            rateUsStatus = withdrawTypelist.rEDDERateus

            // Shown while the image loads. Either TopBgLoadListener or the blank-URL branch below
            // hides it again.
            binding.progressBar.visibility = View.VISIBLE
            val topBgUrl = withdrawTypelist.TopBg // Get the URL of the image

            if (!NinjaFunction.isBlankText(topBgUrl)) {
                // If the image URL is not blank, load it into the ImageView using Glide
                Glide.with(this)
                    .load(topBgUrl)
                    .listener(TopBgLoadListener(this))
                    .into(binding.topBgImage)
            } else {
                // If the image URL is blank, hide the progress bar and the ImageView

                binding.progressBar.visibility = View.GONE
                binding.topBgImage.visibility = View.GONE
            }


            val payouts = withdrawTypelist.rEDDempayouts
            // The same payouts list goes to the adapter and, wrapped in a Ref.ObjectRef, to the
            // RewardActionHandler.
            val adapter = WithdrawListAdapter(
                this,
                payouts,
                RewardActionHandler(2, this, Ref.ObjectRef<List<Payout>>().apply { element = payouts })
            )

            // Two payout cells per row.
            val gridLayoutManager = GridLayoutManager(this, 2)
            binding.recyclerView.layoutManager = gridLayoutManager
            binding.recyclerView.adapter = adapter



            val minimumWithdrawData=withdrawTypelist.MinimumWithdraw
            // The dialog appears only when IsShow is "1" and the stored points are below the
            // required points. For example, a requirement of "500" with a balance of "300" shows
            // it, while "300" against "500" does not. Text that is not an integer throws
            // NumberFormatException, which the outer catch absorbs, so no dialog appears.
            if(minimumWithdrawData.IsShow=="1")
            {
                if(minimumWithdrawData.points.toInt()>SSPCalreTo().getAllPoints().toInt())
                {
                    NinjaDialog(this).showPayoutWithdrawDialog(minimumWithdrawData)
                }
            }



        } catch (ex: Exception) {
        }
    }


    /**
     * active "1" counts as success: it logs WithdrawSuccess and shows the animated payment-done
     * sheet. Any other value, null included, logs WithdrawFail and shows the plain popup sheet.
     */
    @SuppressLint("SetTextI18n")
    fun showWithdrawResult(responseModel: WithdrawCouponResponse) {

        try {
            if (responseModel.active=="1")
            {
                NinjaFunction.logFeatureUsage(this,"WithdrawSuccess","WithdrawSuccess"+responseModel.information)
            }
            else
            {
                NinjaFunction.logFeatureUsage(this,"WithdrawFail","WithdrawFail "+responseModel.information)
            }

            if (responseModel.active=="1") {

                val mBottomSheetDialog = BottomSheetDialog(this, R.style.TransparentDialog)
                val sheetView =
                    LayoutInflater.from(this).inflate(R.layout.withdraw_payment_done, null)
                mBottomSheetDialog.setContentView(sheetView)

                // Back presses and outside taps cannot close this sheet; only the close icon and
                // the ok button, both wired below, dismiss it.
                mBottomSheetDialog.setCancelable(false)
                mBottomSheetDialog.setCanceledOnTouchOutside(false)

                // Views are looked up on the dialog after setContentView. With !!, a missing id
                // throws, the outer catch absorbs it, and no sheet is shown.
                val ok = mBottomSheetDialog.findViewById<Button>(R.id.doneButton)!!
                val text = mBottomSheetDialog.findViewById<TextView>(R.id.message)!!
                val rotateView = mBottomSheetDialog.findViewById<LottieAnimationView>(R.id.animationView)!!
                val cross = mBottomSheetDialog.findViewById<ImageView>(R.id.close)!!
                // Message and button appear once the animation has finished
                rotateView.addAnimatorListener(
                    PaymentDoneAnimatorListener(
                        text,
                        ok
                    )
                )


                text.text = responseModel.information.toString()
                ok.text = "ok"

                cross.setOnClickListener(BottomSheetDismissClickListener(5, Ref.ObjectRef<BottomSheetDialog>().apply { element = mBottomSheetDialog }))

                ok.setOnClickListener(BottomSheetDismissClickListener(6, Ref.ObjectRef<BottomSheetDialog>().apply { element = mBottomSheetDialog }))

                // On dismissal the listener receives this activity, the response and
                // DEFAULT_STATE.
                mBottomSheetDialog.setOnDismissListener(
                    PaymentDoneDismissListener(
                        this, responseModel, DEFAULT_STATE
                    )
                )

                // The sheet's parent, which carries the BottomSheetBehavior, exists only after
                // setContentView, so this lookup must come after that call.
                val parentView = sheetView.parent as View
                val behavior = BottomSheetBehavior.from(parentView)
                behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
                behavior.setHideable(true)
                // The sheet opens fully expanded with an automatic peek height, and stays hideable
                // so a downward swipe can close it.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // These change the existing layout params object in place, before show() lays the
                // sheet out.
                parentView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                parentView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                parentView.setBackgroundResource(R.drawable.shadow_bg)
                mBottomSheetDialog.show()

            } else {


                // Failure sheet: it keeps the dialog's default cancelable setting, so back presses
                // and outside taps can also close it.
                val mBottomSheetDialog = BottomSheetDialog(this, R.style.TransparentDialog)
                val sheetView =
                    LayoutInflater.from(this).inflate(R.layout.withdraw_popup_layout, null)
                mBottomSheetDialog.setContentView(sheetView)

                val listText = sheetView.findViewById<TextView>(R.id.list)!!
                val text = sheetView.findViewById<TextView>(R.id.text)!!




                // The list view is always hidden. The text view keeps its layout text unless
                // information is non-blank.
                listText.visibility = View.GONE
                if (!NinjaFunction.isBlankText(responseModel.information)) {
                    text.text = responseModel.information.toString()
                }

                val ok = sheetView.findViewById<Button>(R.id.ok)!!
                val cross = sheetView.findViewById<ImageView>(R.id.close)!!
                cross.setOnClickListener(BottomSheetDismissClickListener(7, Ref.ObjectRef<BottomSheetDialog>().apply { element = mBottomSheetDialog }))
                ok.setOnClickListener(BottomSheetDismissClickListener(8, Ref.ObjectRef<BottomSheetDialog>().apply { element = mBottomSheetDialog }))
                // Same listener as on success, but with 1 in place of DEFAULT_STATE.
                mBottomSheetDialog.setOnDismissListener(
                    PaymentDoneDismissListener(
                        this, responseModel, 1
                    )
                )

                // As on success, this comes after setContentView so that the parent holding the
                // behavior exists.
                val parentView = sheetView.parent as View
                val behavior = BottomSheetBehavior.from(parentView)
                behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
                behavior.setHideable(true)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

                parentView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                parentView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                parentView.setBackgroundResource(R.drawable.shadow_bg)
                mBottomSheetDialog.show()
            }


        }catch (e:Exception)
        {
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
