/*
 * Shows the user's point total and its rupee value, and gives three payout images their click
 * handlers. onCreateView inflates the layout, checks each required child view in turn, and stores
 * the binding in a companion-object field that every instance and the static showEarnings share.
 * Because of that, showEarnings, onViewCreated and onResume all depend on onCreateView having run
 * first. The points and amount texts are refreshed when the view is created, on every resume, and
 * whenever showEarnings is called.
 */
package app.calreto.earning.payout.Fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.databinding.FragmentPayoutBinding

import com.valmenex.PayoutClickListener

class PayoutFragment : Fragment() {

    companion object{

        @SuppressLint("StaticFieldLeak")
        lateinit var binding: FragmentPayoutBinding
        var lastClickTime: Long = 0
        /**
         * Rebuilds both texts from SSPCalreTo, and any exception is swallowed; this includes an
         * uninitialised binding, so a call before onCreateView changes nothing.
         */
        fun showEarnings(activity: Activity) {
            try {
                binding.pointsText.text = SSPCalreTo().getAllPoints()
                // The point total and the per-point value go to formatRewardAmount with a rupee
                // prefix to build the amount label.
                val fString: String =  NinjaFunction().formatRewardAmount(SSPCalreTo().getAllPoints(),SSPCalreTo().getPointValue(),"₹ ","","")
                binding.amountText.text = fString
            } catch (_: Exception) {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, so the fragment manager adds the view itself; container only
        // supplies layout params.
        val view = inflater.inflate(2131558517, container, false)
        // Every required child view must be present; the first missing one is reported by its resource name.
        var id = 2131361799
        // Each lookup leaves the run block on null with id still naming the failed view; lookups
        // whose result is not kept still act as presence checks, and only when all succeed is the
        // binding built and returned.
        run {
            val amountText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131361800
            ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = 2131361803
            ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = 2131361854
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131361936
            val firstPayoutImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131361940
            ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = 2131361963
            val secondPayoutImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131362053
            val pointsText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131362054
            ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = 2131362095
            val thirdPayoutImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131362355
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131362604
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            // The root must be a RelativeLayout, and the shared binding is replaced on every view
            // creation.
            binding = FragmentPayoutBinding(view as RelativeLayout, amountText, firstPayoutImage, secondPayoutImage, pointsText, thirdPayoutImage)
            return binding.rootView
        }
        // Reached only after a failed lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same refresh as showEarnings but without a try, so an exception from SSPCalreTo or the
        // formatter propagates out of this callback.
        binding.pointsText.text = SSPCalreTo().getAllPoints()
        val fString: String =  NinjaFunction().formatRewardAmount(SSPCalreTo().getAllPoints(),SSPCalreTo().getPointValue(),"₹ ","","")
        binding.amountText.text = fString
        // Indexes 0, 1 and 2 let PayoutClickListener tell the three payout images apart.
        binding.firstPayoutImage.setOnClickListener(PayoutClickListener(this,0))
        binding.secondPayoutImage.setOnClickListener(PayoutClickListener(this,1))
        binding.thirdPayoutImage.setOnClickListener(PayoutClickListener(this,2))
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume shows points that changed while the fragment was paused.
        binding.pointsText.text = SSPCalreTo().getAllPoints()
        val fString: String =  NinjaFunction().formatRewardAmount(SSPCalreTo().getAllPoints(),SSPCalreTo().getPointValue(),"₹ ","","")
        binding.amountText.text = fString
    }

}
