/*
 * Shows a list of offers, loaded page by page. onCreate resets page and offers, starts a shimmer
 * placeholder and requests the current page from APIRepositry. showOffers appends a response's
 * task offers to the shared offers list, then installs a fresh adapter and layout manager over the
 * whole list. Scroll changes go to CallbackAdapter with index 1, and the companion holds two
 * counters shared by every instance.
 */
package app.calreto.earning.payout.Activity

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.Adapter.NinjaOffersAdapter
import app.calreto.earning.payout.NinjaResponse.NinjaOfferResponse.NinjaOfferResponse
import app.calreto.earning.payout.R
import app.calreto.earning.payout.databinding.ActivityNinjaOfferBinding

import com.valmenex.CallbackAdapter
import com.valmenex.NinjaOfferClickListener
import com.valmenex.ActionRunnable2
import com.valmenex.MultiFunction1

class NinjaOffer : AppCompatActivity() {

    lateinit var binding: ActivityNinjaOfferBinding
    /**
     * Starts at 1 and is reset to 1 in onCreate before the first request.
     */
    var page = 1
    /**
     * Grows with every showOffers call and is cleared only in onCreate, so pages pile up in one
     * list.
     */
    val offers = ArrayList<Any>()

    /**
     * A null response throws at the !! below, and the empty catch swallows it after the content
     * layout is already shown. With 10 offers held and a response of 5, the new adapter covers all
     * 15 items.
     */
    fun showOffers(response: NinjaOfferResponse?) {
        try {
            binding.contentLayout.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
            offers.addAll(response!!.taskOffers)
            val adapter = NinjaOffersAdapter(
                this,
                offers,
                MultiFunction1(
                    this,
                    0
                )
            )
            binding.offerRecyclerView.layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.offerRecyclerView.adapter = adapter

            // After one second, ActionRunnable2 with index 7 is posted to the decor view.
            window.decorView.postDelayed(
                ActionRunnable2(
                    this,
                    7
                ), 1000
            )
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNinjaOfferBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        window.statusBarColor = getColor(R.color.colorPrimaryDark)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Size the top spacer to the status bar height
        val resourceId = resources.getIdentifier(
            "status_bar_height",
            "dimen", "android"
        )
        val statusbarHeight = resources.getDimensionPixelSize(resourceId)

        val layoutParams: ViewGroup.LayoutParams =
            binding.statusBarView.layoutParams
        layoutParams.height = statusbarHeight
        binding.statusBarView.layoutParams = layoutParams

        binding.linkText.paintFlags = binding.linkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Starts in a loading state, with the shimmer running and the swipe-to-refresh view
        // hidden.
        binding.shimmer.startShimmer()
        binding.swipeToRefresh.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        binding.backImage.setOnClickListener(
            NinjaOfferClickListener(
                this,
                0
            )
        )

        binding.linkText.setOnClickListener(
            NinjaOfferClickListener(
                this,
                1
            )
        )

        page = 1
        offers.clear()
        // Requests page 1 right after the list is cleared, so a recreated activity starts from an
        // empty list.
        APIRepositry(this@NinjaOffer).submitMojinjoy(page)

        binding.scrollView.setOnScrollChangeListener(
            CallbackAdapter(
                this,
                1
            )
        )

    }

    companion object {

        /**
         * Being in the companion, both values are shared across all instances and survive activity
         * recreation; each starts at 1.
         */
        var rowBackground = 1
        var detailsTheme = 1

    }
}
