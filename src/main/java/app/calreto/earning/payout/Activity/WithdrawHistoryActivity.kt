/*
 * Shows a history of wallet entries for one history type and, once per screen, may show a
 * full-screen ad chosen by the server response. onCreate reads the history type and title from the
 * intent, asks APIRepositry for page 1 and passes the history type to the scroll listener.
 * loadHistory consumes a PointHistoryResponse: it appends its entries to the shared wallets list
 * and rebinds the RecyclerView. onActivityResult writes a returned ticket id into one entry of
 * that same list and redraws that row.
 */
package app.calreto.earning.payout.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.Adapter.WithdrawalHistoryAdapter
import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.NinjaResponse.PointHistoryResponse.PointHisWallet
import app.calreto.earning.payout.NinjaResponse.PointHistoryResponse.PointHistoryResponse
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.databinding.ActivityWithdrawHistoryBinding

import com.google.gson.Gson
import com.valmenex.ActionClickListener
import com.valmenex.ActionRunnable2
import com.valmenex.CallbackDispatcher

import kotlin.jvm.internal.Ref

/**
 * The fields are shared between the three methods: wallets only grows, and page is first the
 * requested page number and later an entry index.
 */
class WithdrawHistoryActivity : AppCompatActivity() {
    lateinit var binding: ActivityWithdrawHistoryBinding
    var page: Int = 1
    val wallets: ArrayList<PointHisWallet> = ArrayList()
    /**
     * Set after the first loadHistory call even when no ad was shown, so later responses never
     * show one.
     */
    var interstitialShown: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)


        window.statusBarColor = getColor(R.color.white)
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // The status bar height is looked up as a system dimension so that topView fills the area
        // the layout now draws under because of LAYOUT_FULLSCREEN.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = resources.getDimensionPixelSize(resourceId)
        val params = binding.topView.layoutParams
        params.height = height
        binding.topView.layoutParams = params
        binding.shimmer.startShimmer()
        binding.shimmerList.visibility = View.GONE

        val gson = Gson()
        val home: Home_Response = gson.fromJson(
            SSPCalreTo().getHomeData(),
            Home_Response::class.java
        )

        binding.back.setOnClickListener(ActionClickListener(this@WithdrawHistoryActivity, 3))

        val historyType: String =
            intent.getStringExtra("History_Type").toString()

        val activityName : String = intent.getStringExtra("Activity_Name").toString()
        binding.title.text = activityName

        // With DEFAULT_PAGE at 0 the first request asks for page 1.
        page = DEFAULT_PAGE + 1

        APIRepositry(this@WithdrawHistoryActivity).submitHistory(page, historyType)
        // The history type is handed over in a mutable holder so the listener uses the same type
        // as the first request.
        binding.nsv.setOnScrollChangeListener(
            CallbackDispatcher(
                3,
                this@WithdrawHistoryActivity,
                Ref.ObjectRef<String>().apply { element = historyType }
            )
        )
    }
    fun loadHistory(response: PointHistoryResponse, historyType: String) {
        try {
            // Only on the first call: "1" shows an interstitial, "2" a rewarded ad, and any other
            // value or null shows nothing.
            if (!interstitialShown && response.pointHisShowInterstitial != null) {
                if (response.pointHisShowInterstitial == "1") {
                    Ads().showInterstitialAd(this, null)
                } else if (!interstitialShown
                    && response.pointHisShowInterstitial != null
                    && response.pointHisShowInterstitial == "2"
                ) {
                    Ads().showRewardedAd(this@WithdrawHistoryActivity, null)
                }
            }
            interstitialShown = true
            // An active value of "2" shows the permission panel instead of the list, and this
            // response's entries are not added.
            if (response.active.equals("2")) {
                binding.layoutPermissionInformation.visibility = View.VISIBLE
            } else {
                binding.layoutPermissionInformation.visibility = View.GONE
                // A null wallet list adds nothing, so the delayed runnable below is still posted.
                wallets.addAll(response.pointHisWalletList.orEmpty())
                // A new adapter over the whole list is bound on every call, so entries from
                // earlier pages stay at the top.
                val adapter = WithdrawalHistoryAdapter(
                    this@WithdrawHistoryActivity,
                    wallets
                )
                binding.rcvHistory.adapter = adapter
                binding.rcvHistory.layoutManager =
                    LinearLayoutManager(this@WithdrawHistoryActivity, RecyclerView.VERTICAL, false)
            }

            // Posted after one second in both branches, but skipped if anything above throws,
            // since the catch is empty.
            window.decorView.postDelayed(ActionRunnable2(this@WithdrawHistoryActivity, 11), 1000)
        } catch (e: Exception) {
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                try {
                    // The result is applied only for request 1000 with RESULT_OK; page is used as
                    // the list index, and a missing extra or an index outside the list ends in the
                    // printed exception.
                    val wallet = wallets[page]
                    wallet.raisedTicketId = data!!.getStringExtra("ticketId")!!
                    binding.rcvHistory.adapter!!.notifyItemChanged(page)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Reset for every request code, so a later result cannot reuse the old index.
        page = -1
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
    companion object {
        private const val DEFAULT_PAGE = 0
    }
}
