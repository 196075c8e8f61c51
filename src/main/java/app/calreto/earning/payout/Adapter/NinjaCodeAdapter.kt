/*
 * Shows a list of coupon entries in a RecyclerView, one row per item, each item cast to
 * GiveCouponCode when it is bound. onCreateViewHolder inflates the row layout, looks up each
 * required child view by id and wraps them in a NinjacodeitemBinding, throwing if any is absent.
 * onBindViewHolder then fills that binding from the item at the position and loads its icon with
 * Glide, whose listener swaps a progress bar for the image. Taps on the lock and copy images go to
 * CouponCodeClickListener together with this adapter, the row position and a flag of 0 or 1.
 */
package app.calreto.earning.payout.Adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.NinjaCodeResponse.GiveCouponCode
import app.calreto.earning.payout.databinding.NinjacodeitemBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valmenex.CouponCodeClickListener

/**
 * couponCodeList is untyped, but every entry must be a GiveCouponCode, because each bind casts it
 * and any other type throws ClassCastException. The activity serves as the Glide context and as
 * the source of resource colours.
 */
class NinjaCodeAdapter(val activity: Activity, val couponCodeList: List<Any>)  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(val binding:NinjacodeitemBinding):
        RecyclerView.ViewHolder(binding.root)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       /**
        * The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        * viewType is ignored.
        */
       var viewHolder:NinjaCodeAdapter.ViewHolder = holder as NinjaCodeAdapter.ViewHolder


           val binding= viewHolder.binding
            /**
             * Each bind starts with the spinner shown and the icon hidden. A recycled row would
             * otherwise keep the previous item's icon state until the new load finishes.
             */
            binding.progressBar!!.visibility=View.VISIBLE
            binding.iconImage!!.visibility=View.GONE
        val image:String?=(couponCodeList[position] as GiveCouponCode).digitalicon
        if (!NinjaFunction().isBlankText(image))
        {
            Glide.with(activity)
                .load(image)
                .addListener(object : RequestListener<Drawable> {
                    // On failure the spinner stays visible and the icon stays hidden. Returning
                    // false leaves the event unconsumed, so Glide goes on with its own failure
                    // handling.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        viewHolder.binding.progressBar!!.visibility=View.VISIBLE
                        viewHolder.binding.iconImage!!.visibility=View.GONE


                        return false
                    }

                    // Returning false lets Glide still place the drawable into iconImage itself.
                    // The listener only toggles visibility.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        viewHolder.binding.progressBar!!.visibility=View.GONE
                        viewHolder.binding.iconImage!!.visibility=View.VISIBLE

                        return false
                    }

                })
                .into(binding.iconImage!!)
        }else
        {
            // Clearing cancels any request still pending on this recycled ImageView from an
            // earlier bind, so a late result cannot fill a row whose item has no icon.
            Glide.with(activity).clear(binding.iconImage!!)
            binding.progressBar!!.visibility=View.GONE
            binding.iconImage!!.visibility=View.GONE

        }


            /**
             * All three texts are rewritten on every bind, so no text carries over from the item
             * previously shown in a recycled row.
             */
            binding!!.moreInfoText!!.text=(couponCodeList[position] as GiveCouponCode).couponMoreInfo
            binding!!.titleText!!.text=(couponCodeList[position] as GiveCouponCode).couponTitle
            binding!!.codeText!!.text=(couponCodeList[position] as GiveCouponCode).giveCouponCode


        /**
         * The listener captures the position at bind time. Flag 0 marks the lock image, and the
         * copy image further down uses flag 1.
         */
        binding.lockImage!!.setOnClickListener(CouponCodeClickListener(this,position,0))


        // alternate the colours of consecutive rows
        if (position % 2 == 0)
            {
                // The choice depends on position, not bind order, so a row keeps the same colours
                // when it is rebound. For example, positions 0 and 2 take this set and position 1
                // takes the other.
                binding!!.codeLayout!!.setBackgroundResource(2131231385)
                binding!!.copyImage!!.setImageResource(2131231003)
                binding!!.codeText!!.setTextColor(activity.resources.getColor(2131099768))
                binding!!.lockImage!!.setImageResource(2131231042)
            }else
            {
                binding!!.codeLayout!!.setBackgroundResource(2131231386)
                binding!!.copyImage!!.setImageResource(2131231374)
                binding!!.codeText!!.setTextColor(activity.resources.getColor(2131099769))
                binding!!.lockImage!!.setImageResource(2131231041)
            }

        /**
         * The copy image is shown only when the item's buttonName is not blank. Its click listener
         * is attached either way.
         */
        if (NinjaFunction().isBlankText((couponCodeList[position] as GiveCouponCode).buttonName)) {
            binding!!.copyImage!!.visibility = View.GONE
        }else
        {
            binding!!.copyImage!!.visibility = View.VISIBLE
        }


            binding.copyImage!!.setOnClickListener(CouponCodeClickListener(this,position,1))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(2131558658, parent, false)
        // id of the first required child view that is missing
        var missingId = 2131361951
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131361951)
        if (progressBar != null) {
            missingId = 2131361982
            val codeText = ViewBindings.findChildViewById<TextView>(view, 2131361982)
            if (codeText != null) {
                missingId = 2131361983
                val lockImage = ViewBindings.findChildViewById<ImageView>(view, 2131361983)
                if (lockImage != null) {
                    missingId = 2131361984
                    val moreInfoText = ViewBindings.findChildViewById<TextView>(view, 2131361984)
                    if (moreInfoText != null) {
                        missingId = 2131361985
                        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131361985)
                        if (titleText != null) {
                            missingId = 2131362354
                            val codeLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362354)
                            if (codeLayout != null) {
                                missingId = 2131362358
                                val copyImage = ViewBindings.findChildViewById<ImageView>(view, 2131362358)
                                if (copyImage != null) {
                                    missingId = 2131362521
                                    val iconImage = ViewBindings.findChildViewById<ImageView>(view, 2131362521)
                                    if (iconImage != null) {
                                        missingId = 2131362533
                                        // These two RelativeLayouts are only checked for presence,
                                        // and neither is passed to the binding.
                                        if (ViewBindings.findChildViewById<RelativeLayout>(view, 2131362533) != null) {
                                            missingId = 2131362629
                                            if (ViewBindings.findChildViewById<RelativeLayout>(view, 2131362629) != null) {
                                                val binding = NinjacodeitemBinding(view as RelativeLayout,
                                                    progressBar, codeText, lockImage, moreInfoText, titleText,
                                                    codeLayout, copyImage, iconImage)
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
        // missingId holds the id of the last lookup tried, which is the one that returned null.
        // getResourceName turns that id into a readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The row count always equals the list size, so any position handed to onBindViewHolder
     * indexes couponCodeList directly.
     */
    override fun getItemCount(): Int {
          return couponCodeList.size
    }



}
