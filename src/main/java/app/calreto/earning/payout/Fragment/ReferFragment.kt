/*
 * Shows referral details behind a shimmer placeholder: the user's code, referral count and income,
 * minimum referral points, the button label and a "how to earn" list. onCreateView verifies the
 * required child views and stores the binding in a companion-object field. onViewCreated starts
 * the shimmer, hides the content and sizes a status-bar spacer. Content appears only when
 * bindReferData is called with a ReferResponse. That call also wires the navigation and refer
 * click handlers and posts an ActionRunnable one second later. Because the binding is static,
 * bindReferData always writes into the most recently created view.
 */
package app.calreto.earning.payout.Fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.calreto.earning.payout.Adapter.HowToEarnAdapter
import app.calreto.earning.payout.NinjaResponse.ReferResponse.ReferResponse
import app.calreto.earning.payout.databinding.FragmentReferBinding

import com.facebook.shimmer.ShimmerFrameLayout
import com.valmenex.ActionRunnable
import com.valmenex.NavigationClickListener
import com.valmenex.ReferClickListener

class ReferFragment : Fragment() {

    companion object{
        @SuppressLint("StaticFieldLeak")
        lateinit var binding: FragmentReferBinding
        var lastClickTime: Long = 0
        /**
         * Copies the response fields straight into the views, with MiniReferalPoint shown in two
         * places, and swallows any exception. Nothing here stops the shimmer or reveals
         * contentLayout directly; the only deferred step is the ActionRunnable posted at the end.
         */
        fun bindReferData(activity: Activity, referResponse: ReferResponse) {
            try {
                // Indexes 1 and 2 tell NavigationClickListener which of the two layouts was
                // tapped.
                binding.firstNavigationLayout.setOnClickListener(NavigationClickListener(activity, 1))
                binding.secondNavigationLayout.setOnClickListener(NavigationClickListener(activity, 2))
                binding.firstMinReferralPointText.text = referResponse.MiniReferalPoint
                binding.secondMinReferralPointText.text = referResponse.MiniReferalPoint
                binding.referralCodeText.text = referResponse.referralCode
                binding.buttonNameText.text = referResponse.btnName
                binding.totalReferralsText.text = referResponse.totalReferrals
                binding.totalReferralIncomeText.text = referResponse.totalReferralIncome
                // A new adapter is built from howToWork on every call and laid out vertically, not
                // reversed.
                val referAdapter = HowToEarnAdapter(activity, referResponse.howToWork)
                binding.howToEarnRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                binding.howToEarnRecycler.adapter = referAdapter
                // Both listeners get the whole response; 0 marks the image and 1 the button.
                binding.referImage.setOnClickListener(ReferClickListener(activity,referResponse,0))
                binding.referButtonLayout.setOnClickListener(ReferClickListener(activity,referResponse,1))
                // Posting on the decor view runs ActionRunnable(3) on the main thread after about
                // 1000 ms, by which time the views above are filled.
                activity.window.decorView.postDelayed(ActionRunnable(3), 1000)
            }catch (_: Exception){}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, as the fragment manager adds the returned view.
        val view = inflater.inflate(2131558518, container, false)
        // Every required child view must be present; the first missing one is reported by its resource name.
        var id = 2131361815
        // Same scheme as in PayoutFragment: 27 lookups, with 14 kept for the binding and the rest
        // only checked for presence; a null leaves the block with id naming the failed view.
        run {
            val referImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131361853
            ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = 2131361871
            val howToEarnRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = 2131361885
            val firstMinReferralPointText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131361886
            val secondMinReferralPointText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131361940
            ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = 2131361968
            val referralCodeText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131361969
            ViewBindings.findChildViewById<CardView>(view, id) ?: return@run
            id = 2131361970
            val secondNavigationLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = 2131361974
            val firstNavigationLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = 2131361977
            ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = 2131361979
            val contentLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = 2131362006
            val buttonNameText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131362011
            val referButtonLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = 2131362016
            val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@run
            id = 2131362039
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131362040
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131362049
            val statusBarView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131362051
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131362055
            val totalReferralsText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131362056
            val totalReferralIncomeText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131362352
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131362353
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131362420
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131362512
            ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = 2131362546
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363147
            ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            // Arguments must follow FragmentReferBinding's parameter order; secondNavigationLayout
            // and firstNavigationLayout share a type, so swapping them would compile but miswire
            // their clicks.
            binding = FragmentReferBinding(
                view as RelativeLayout,
                referImage, howToEarnRecycler, firstMinReferralPointText, secondMinReferralPointText, referralCodeText,
                secondNavigationLayout, firstNavigationLayout, contentLayout, buttonNameText,
                referButtonLayout, shimmerLayout, statusBarView, totalReferralsText, totalReferralIncomeText
            )
            return binding.rootView
        }
        // Reached only after a failed lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer runs and the content stays hidden until bindReferData fills the views.
        binding.shimmerLayout.startShimmer()
        binding.contentLayout.visibility = View.GONE
        // Size the spacer view to the system status bar height.
        val statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
        // The params are set again because changing height on the existing object alone does not
        // request a new layout.
        val layoutParams = binding.statusBarView.layoutParams
        layoutParams.height = statusBarHeight
        binding.statusBarView.layoutParams = layoutParams
    }
}
