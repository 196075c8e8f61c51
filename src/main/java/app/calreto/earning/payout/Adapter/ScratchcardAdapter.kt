/*
 * Shows scratch cards in a RecyclerView, where each item is either a static image tile or a card
 * in one of two states. getItemViewType picks the layout from each item's type, and
 * onCreateViewHolder inflates the matching one. onBindViewHolder fills only normal cards. An
 * unscratched card shows frontImage, and a scratched one shows backImage with its points, title
 * and a formatted scratch date. Both image URLs are shared by all cards and loaded with Glide, and
 * taps go to the caller's ClickListener, with separate callbacks for cards and static tiles.
 */
package app.calreto.earning.payout.Adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.calreto.earning.payout.R
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.ScartchCardResponse.ScratchCardItem

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * backImage and frontImage are single URLs used for every card, while listScratchCardItems drives
 * both the item count and each item's view type.
 */
class ScratchcardAdapter(
    private val context: Activity,
    private val backImage: String,
    private val frontImage: String,
    private val listScratchCardItems: ArrayList<ScratchCardItem>,
    private val clickListener: ClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_NORMAL = 0
        private const val VIEW_TYPE_IMAGE = 1
    }

    /**
     * Any viewType other than VIEW_TYPE_NORMAL gets the static image layout, which matches the two
     * values getItemViewType can return.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_NORMAL) {
            val view: View = inflater.inflate(R.layout.item_scratchcard_item, parent, false)
            ViewHolder(view)
        } else {
            val view: View = inflater.inflate(R.layout.item_scratchcard_name_item, parent, false)
            StaticImageViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Static image holders get nothing bound here; they only have the click handler set up in
        // StaticImageViewHolder.
        if (holder.itemViewType == VIEW_TYPE_NORMAL) {
            val viewHolder = holder as ViewHolder
            val curr = listScratchCardItems[position]
            viewHolder.progressBar.visibility = View.VISIBLE

            // Only the exact string "1" counts as scratched, so a blank, null or any other value
            // renders the card as unscratched.
            if (!NinjaFunction().isBlankText(curr.isScratched) && curr.isScratched == "1") {
                viewHolder.points.text = curr.scratchCardPoints
                viewHolder.points.visibility = View.VISIBLE
                // Every visibility is set in both branches because holders are recycled between
                // scratched and unscratched cards.
                viewHolder.title.visibility = View.VISIBLE
                viewHolder.container.visibility = View.VISIBLE
                viewHolder.date.visibility = View.VISIBLE
                viewHolder.frontImage.visibility = View.GONE
                viewHolder.backImage.visibility = View.VISIBLE
                viewHolder.title.text = curr.title ?: ""

                // The listener only hides the spinner; returning false leaves setting the image,
                // or handling the failure, to Glide.
                Glide.with(context).load(backImage)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            viewHolder.progressBar.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            viewHolder.progressBar.visibility = View.GONE
                            return false
                        }
                    }).into(viewHolder.backImage)

                val currentDate = curr.scratchedDate
                // A null or empty scratchedDate shows "Invalid date", and a string that does not
                // parse as yyyy-MM-dd HH:mm:ss shows "Invalid date format".
                var formattedDate = if (currentDate.isNullOrEmpty()) {
                    "Invalid date"
                } else {
                    try {
                        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val outputFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
                        val date: Date? = inputFormat.parse(currentDate)
                        if (date != null) {
                            val cal = Calendar.getInstance()
                            cal.time = date
                            // Days 11 to 13 take "th" before the last-digit rule is checked: 12
                            // gives "th", 22 gives 22 % 10 = 2 and so "nd", and 3 gives "rd".
                            val dayOfMonth = cal[Calendar.DAY_OF_MONTH]
                            // ordinal suffix for the day of month
                            val suffix: String = if (dayOfMonth in 11..13) {
                                "th"
                            } else when (dayOfMonth % 10) {
                                1 -> "st"
                                2 -> "nd"
                                3 -> "rd"
                                else -> "th"
                            }

                            // outputFormat yields day, month name and year, and substringAfter("
                            // ") drops its leading day number. The text becomes the day with its
                            // suffix followed by the month and year, so day 22 starts with "22nd".
                            val dateWithSuffix = dayOfMonth.toString() + suffix + " " + outputFormat.format(date)
                                .substringAfter(" ")
                            dateWithSuffix ?: "Invalid date format"
                        } else {
                            "Invalid date format"
                        }
                    } catch (e: ParseException) {
                        "Invalid date format"
                    }
                }
                viewHolder.date.text = formattedDate
            } else {
                // Unscratched cards hide every result field and show only the front image.
                viewHolder.container.visibility = View.GONE
                viewHolder.points.visibility = View.GONE
                viewHolder.title.visibility = View.GONE
                viewHolder.date.visibility = View.GONE
                viewHolder.frontImage.visibility = View.VISIBLE
                viewHolder.backImage.visibility = View.GONE

                Glide.with(context).load(frontImage)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            viewHolder.progressBar.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            viewHolder.progressBar.visibility = View.GONE
                            return false
                        }
                    }).into(viewHolder.frontImage)
            }
        }
    }

    override fun getItemCount(): Int = listScratchCardItems.size

    /**
     * Only the exact type "STATIC_IMAGE" selects the image layout; any other value is treated as a
     * normal card.
     */
    override fun getItemViewType(position: Int): Int {
        return if (listScratchCardItems[position].type == "STATIC_IMAGE") VIEW_TYPE_IMAGE else VIEW_TYPE_NORMAL
    }

    /**
     * Implemented by the caller. onItemClick receives the adapter position and the clicked view,
     * and onStaticImageClick receives only the view.
     */
    interface ClickListener {
        fun onItemClick(position: Int, view: View)
        fun onStaticImageClick(view: View)
    }

    /**
     * requireViewById throws if an id is absent, so item_scratchcard_item must contain all seven
     * of these views. The class is inner so that it can reach clickListener.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val container: LinearLayout = itemView.requireViewById(R.id.container)
        val points: TextView = itemView.requireViewById(R.id.points)
        val title: TextView = itemView.requireViewById(R.id.title)
        val date: TextView = itemView.requireViewById(R.id.date)
        val frontImage: ImageView = itemView.requireViewById(R.id.frontImage)
        val backImage: ImageView = itemView.requireViewById(R.id.backImage)
        val progressBar: ProgressBar = itemView.requireViewById(R.id.progressBar)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * adapterPosition is read at click time, so the listener gets the item's current place in
         * the adapter.
         */
        override fun onClick(view: View) {
            clickListener.onItemClick(adapterPosition, view)
        }
    }

    /**
     * Only the frontImg view inside item_scratchcard_name_item is made clickable, not the whole
     * row.
     */
    inner class StaticImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            val imageView: ImageView = itemView.requireViewById(R.id.frontImg)
            imageView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            clickListener.onStaticImageClick(view)
        }
    }
}
