/*
 * Lists point history for the type passed in "History_Type". Types "13" and "16" show two fragment
 * tabs in a ViewPager. Any other type shows a scroll view, requests page 1 through
 * APIRepositry.submitHistory and registers a scroll listener that shares the history type.
 * populateHistory handles each response: it may show one ad, appends the entries to historyItems
 * and rebinds the list. Both paths post ActionRunnable2 with code 8 after one second.
 */
package app.calreto.earning.payout.Activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import app.calreto.earning.payout.R
import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.Adapter.FragmentAdapter
import app.calreto.earning.payout.Adapter.PointHistoryAdapter
import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.NinjaResponse.PointHistoryResponse.PointHistoryResponse
import app.calreto.earning.payout.RefreHistoryFragment.FragmentFirst
import app.calreto.earning.payout.RefreHistoryFragment.FragmentSecond
import app.calreto.earning.payout.databinding.ActivityPointsHistoryBinding

import com.google.android.material.tabs.TabLayoutMediator
import com.valmenex.ActionClickListener
import com.valmenex.TabConfigStrategy
import com.valmenex.ActionRunnable2
import com.valmenex.CallbackDispatcher

import kotlin.jvm.internal.Ref

class PointsHistoryActivity : AppCompatActivity() {

    /**
     * Collects the entries from every response; each rebind gives the adapter this whole list.
     */
    val historyItems = ArrayList<Any>()
    var page = 1
    /**
     * Set after the first response that gets past the ad check, whether or not an ad was shown, so
     * later responses never show an ad.
     */
    var interstitialShown = false

    lateinit var binding: ActivityPointsHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointsHistoryBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())


        window.statusBarColor = getColor(R.color.app_bg)
        // LAYOUT_FULLSCREEN lets content draw under the status bar, so statusBarView is sized to
        // the platform's status bar height to keep content below it.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(statusBarId)
        
        val layoutParams = binding.statusBarView.layoutParams
        layoutParams.height = statusBarHeight
        binding.statusBarView.layoutParams = layoutParams


        binding.txtTitle.isSelected = true
        // Shimmer runs and the container is hidden while data loads.
        binding.shimmerLayout.startShimmer()
        binding.layoutContainer.visibility = View.GONE

        binding.imgBack.setOnClickListener(ActionClickListener(this, 0))

        // Shared reference handed to the scroll listener
        val historyType = Ref.ObjectRef<String>()
        // A missing extra becomes the string "null" through toString, which leads to the else
        // branch and a request for type "null".
        historyType.element = intent.getStringExtra("History_Type").toString()
        val activityName = intent.getStringExtra("Activity_Name").toString()

        binding.txtTitle.text = activityName

        if (historyType.element == "13" || historyType.element == "16") {
            binding.layoutTabs.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE

            val fragmentList = listOf(FragmentFirst(), FragmentSecond())
            val fragmentAdapter = FragmentAdapter(this, fragmentList)
            binding.viewPager.adapter = fragmentAdapter

            TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigStrategy(9)).attach()
            // The tabs load their own pages: the container is shown as populateHistory shows it.
            window.decorView.postDelayed(ActionRunnable2(this, 8), 1000L)
        } else {
            binding.layoutTabs.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            // The first request always uses page 1.
            APIRepositry(this).submitHistory(page, historyType.element)

            // The listener gets the same Ref object as this method, so both read the same history
            // type.
            binding.scrollView.setOnScrollChangeListener(CallbackDispatcher(1, this, historyType))
        }

    }

    fun populateHistory(pointHistoryResponse: PointHistoryResponse, historyType: String) {
        run {
         try {
             // For example, "1" shows an interstitial, "2" shows a rewarded ad, and null or any
             // other value shows nothing.
             if ((!interstitialShown && pointHistoryResponse.pointHisShowInterstitial != null && pointHistoryResponse.pointHisShowInterstitial == "1")) {
                 Ads().showInterstitialAd(this, null)
             } else if (!interstitialShown && pointHistoryResponse.pointHisShowInterstitial != null && pointHistoryResponse.pointHisShowInterstitial == "2") {
                 Ads().showRewardedAd(this, null)
             }
            interstitialShown = true
                // When active is "2", the inactive layout is shown and this response's entries are
                // not added.
                if (pointHistoryResponse.active == "2") {
                    binding.layoutInactive.visibility = View.VISIBLE
                } else {
                    binding.layoutInactive.visibility = View.GONE

                historyItems.addAll(pointHistoryResponse.pointHisWalletList)


                // A new adapter is built on each response over the growing list.
                val pointHistoryAdapter = PointHistoryAdapter(this, historyItems, historyType)
                binding.recyclerHistory.adapter = pointHistoryAdapter
                binding.recyclerHistory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                }
            }catch (e: Exception){
                // Returning here means the delayed runnable below is not posted for this response.
                return
            }

            try{
                // Posted on every response that reaches this point, not only the first.
                window.decorView.postDelayed(ActionRunnable2(this, 8), 1000L)
            }
            catch (e:Exception){}
        }
    }

    override fun onBackPressed() {
        // Only the default back handling runs; finish is not called here.
        super.onBackPressed()
    }

}
