/*
 * Shows task offers for the NinjaOffer screen as RecyclerView cards, each item cast to TaskOffers
 * at bind time. onCreateViewHolder builds a NinjaofferitemBinding from a chain of required view
 * lookups and throws if any is missing. onBindViewHolder attaches a click listener to the whole
 * row and picks a card background from NinjaOffer.rowBackground, a value held on NinjaOffer and
 * advanced on every bind. It then loads the icon with Glide and fills the title, description,
 * points and the optional share strip. The whole bind runs inside a try, so an exception stops
 * filling the row part way.
 */
package app.calreto.earning.payout.Adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.calreto.earning.payout.Activity.NinjaOffer
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.NinjaOfferResponse.TaskOffers
import app.calreto.earning.payout.databinding.NinjaofferitemBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valmenex.OfferItemClickListener
import com.valmenex.MultiFunction1

/**
 * taskOffers is a star-projected list, and each element read by a bind must be a TaskOffers or the
 * cast throws. activity is the Glide context.
 */
class NinjaOffersAdapter(
    private val activity: NinjaOffer, private val taskOffers: ArrayList<*>,val itemClickListener: MultiFunction1) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(val binding: NinjaofferitemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * The view is inflated without attaching to parent, because RecyclerView adds it itself.
         */
        val view = LayoutInflater.from(parent.context).inflate(2131558659, parent, false)
        // id of the first required child view that is missing
        var missingId = 2131361804
        val pointsText = ViewBindings.findChildViewById<TextView>(view, 2131361804)
        if (pointsText != null) {
            missingId = 2131361921
            val descriptionText = ViewBindings.findChildViewById<TextView>(view, 2131361921)
            if (descriptionText != null) {
                missingId = 2131361922
                val iconImage = ViewBindings.findChildViewById<ImageView>(view, 2131361922)
                if (iconImage != null) {
                    missingId = 2131361923
                    val titleText = ViewBindings.findChildViewById<TextView>(view, 2131361923)
                    if (titleText != null) {
                        missingId = 2131361924
                        // This LinearLayout, the CardView and the View further down are only
                        // checked for presence and are not stored in the binding.
                        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131361924) != null) {
                            missingId = 2131361951
                            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131361951)
                            if (progressBar != null) {
                                missingId = 2131362008
                                val shareLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362008)
                                if (shareLayout != null) {
                                    missingId = 2131362024
                                    if (ViewBindings.findChildViewById<CardView>(view, 2131362024) != null) {
                                        missingId = 2131362025
                                        val cardLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362025)
                                        if (cardLayout != null) {
                                            missingId = 2131362610
                                            if (ViewBindings.findChildViewById<View>(view, 2131362610) != null) {
                                                missingId = 2131363026
                                                val shareText = ViewBindings.findChildViewById<TextView>(view, 2131363026)
                                                if (shareText != null) {
                                                    val binding = NinjaofferitemBinding(view as RelativeLayout,
                                                        pointsText, descriptionText, iconImage, titleText,
                                                        progressBar, shareLayout, cardLayout, shareText)
                                                    return ViewHolder(binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        /**
         * missingId names the lookup that failed, and getResourceName makes it readable in the
         * message.
         */
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder returning only this ViewHolder type.
        val viewHolder = holder as ViewHolder

        try {
        // The listener gets this adapter, the bind-time position and the flag 5, and covers the
        // whole row rather than a single child view.
        holder.itemView.setOnClickListener(OfferItemClickListener(this,position,5))

        val binding = viewHolder.binding
        // cycle through the card backgrounds row by row
        if (NinjaOffer.rowBackground == 1) {
            // rowBackground runs 1→2→3→4→5→1, and any value outside 1–4 falls to the last branch and
            // restarts at 1. Starting from 1, the sixth row bound reuses the first background. The
            // choice follows bind order, not position.
            binding.cardLayout!!.setBackgroundResource(2131231405)
            // Every branch hides the share strip, so a recycled row that showed it starts hidden.
            // Only the isShareTask check below shows it again.
            binding.shareLayout.visibility = View.GONE
            // The write goes to the value held on NinjaOffer, not to adapter state, so the next
            // bind anywhere reads the advanced value.
            NinjaOffer.rowBackground=2
        } else if (NinjaOffer.rowBackground==2)
        {
            binding.cardLayout!!.setBackgroundResource(2131231408)
            binding.shareLayout.visibility = View.GONE
            NinjaOffer.rowBackground=3

        }else if (NinjaOffer.rowBackground==3)
        {
            binding.cardLayout.setBackgroundResource(2131231410)
            binding.shareLayout.visibility = View.GONE
            NinjaOffer.rowBackground=4

        }else if (NinjaOffer.rowBackground==4)
        {
            binding.cardLayout!!.setBackgroundResource(2131231407)
            binding.shareLayout.visibility = View.GONE
            NinjaOffer.rowBackground=5

        }else {
            binding.cardLayout!!.setBackgroundResource(2131231406)
            binding.shareLayout.visibility = View.GONE
            NinjaOffer.rowBackground=1
        }
        // The spinner is shown before the icon request, and the Glide listener or the blank-icon
        // branch decides its final state.
        binding.progressBar!!.visibility = View.VISIBLE
        // Marking the text views selected is what lets a TextView set up for marquee scrolling
        // start moving. shareText gets the same treatment below.
        binding.titleText!!.isSelected=true
        binding.descriptionText!!.isSelected=true

        val image:String?=(taskOffers[position] as TaskOffers).icon
        if (!NinjaFunction().isBlankText(image))
        {
            Glide.with(activity)
                .load(image)
                .addListener(object : RequestListener<Drawable> {
                    // A failed load keeps the spinner showing and the icon hidden. Returning false
                    // leaves Glide's own failure handling in place.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        binding.progressBar!!.visibility=View.VISIBLE
                        binding.iconImage!!.visibility=View.GONE


                        return false
                    }

                    // Returning false lets Glide still set the drawable on iconImage. This
                    // callback only swaps visibility.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        binding.progressBar!!.visibility=View.GONE
                        binding.iconImage!!.visibility=View.VISIBLE

                        return false
                    }
                })
                .into(binding.iconImage!!)
        }else
        {
            // When there is no icon URL, both the spinner and the icon are hidden, leaving the
            // icon area empty.
            binding.progressBar!!.visibility=View.GONE
            binding.iconImage!!.visibility=View.GONE
        }


        // A blank title or description clears the view's text.
        if (!NinjaFunction().isBlankText((taskOffers[position] as TaskOffers).title))
        {
            binding.titleText!!.text =(taskOffers[position] as TaskOffers).title
        }else
        {
            binding.titleText!!.text = ""
        }
        if (!NinjaFunction().isBlankText((taskOffers[position] as TaskOffers).description))
        {
            binding.descriptionText!!.text =(taskOffers[position] as TaskOffers).description
        }else
        {
            binding.descriptionText!!.text = ""
        }

        // points is assigned with no blank check, unlike title and description.
        binding.pointsText.text =(taskOffers[position] as TaskOffers).points

        // Comparing the string form accepts both the number 1 and the text "1". Any other value,
        // and in Kotlin a null (which becomes "null"), leaves the strip hidden.
        if ((taskOffers[position] as TaskOffers).isShareTask.toString()=="1")
        {
            binding.shareLayout.visibility = View.VISIBLE
            // For example, a shareTaskPoint of 10 gives "Share and earn +10 Points".
            binding.shareText!!.text="Share and earn +"+(taskOffers[position] as TaskOffers).shareTaskPoint.toString()+" Points"
            binding.shareText!!.isSelected=true
        }
        } catch (e: Exception) {
            // a row that fails to bind is left as it is
        }
    }


    /**
     * The count follows taskOffers.size, so every bound position is a valid index into the list.
     */
    override fun getItemCount(): Int {
        return taskOffers.size
    }
}
