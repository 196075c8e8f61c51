/*
 * Binds point-history entries to rows of a RecyclerView list shown in PointsHistoryActivity. Each
 * element of historyData is cast to PointHisWallet. onBindViewHolder then fills the row from it:
 * title, coupon code, date and time, signed points, an optional balance line, an image and the
 * coupon area. Images load through Glide, and a listener hides the progress bar once a load ends.
 * Any exception during binding is swallowed, so a row that fails part way keeps whatever its
 * recycled views last showed for the steps not reached.
 */
package app.calreto.earning.payout.Adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calreto.earning.payout.Activity.PointsHistoryActivity
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.PointHistoryResponse.PointHisWallet
import app.calreto.earning.payout.R
import app.calreto.earning.payout.databinding.PointhistoryitemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * historyData is untyped, and every element is expected to be a PointHisWallet. An element of any
 * other type makes the cast throw, which ends that row's binding in the catch. historyType is only
 * ever compared to "0", which turns on the balance line.
 */
class PointHistoryAdapter(
    private val activity: PointsHistoryActivity,
    private val historyData: ArrayList<*>,
    private val historyType: String
) : RecyclerView.Adapter<PointHistoryAdapter.ViewHolder>() {

    /**
     * Reads historyData[position] again and casts it at each use. Steps run top to bottom, and the
     * first one that throws stops all later steps for this row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val points = holder.binding.historyPointsText
            holder.binding.historyTitleText.text = (historyData[position] as PointHisWallet).title
            points.isSelected = true
            holder.binding.couponCodeText.text = (historyData[position] as PointHisWallet).couponCode

            // formatTimeStamp's result is parsed back with srcDf, so it must be English text in
            // the form "dd MMM yyyy, hh:mm a". Text in any other form makes parse throw, which
            // leaves the date, time, points, balance, image and coupon views as a previous bind
            // left them.
            val formattedTime = NinjaFunction()
                .formatTimeStamp((historyData[position] as PointHisWallet).entryDate)
            val srcDf: DateFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH)
            val dateDf: DateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
            val timeDf: DateFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            val date = srcDf.parse(formattedTime)!!
            // One parsed instant is split in two: dateDf gives the date part and timeDf the
            // 12-hour time with AM/PM.
            val formattedDate: String = dateDf.format(date)
            val timeOfDay: String = timeDf.format(date)
            holder.binding.dateText.text = formattedDate
            holder.binding.timeText.text = timeOfDay

            // An entry counts as a deduction when type is "2" or withdraw_type is "10"; either
            // test alone is enough. Deductions get the failedtxt colour and a "- " prefix, and all
            // other entries get completetxt and "+ ". For example, points "50" shows as "- 50" or
            // "+ 50".
            if ((historyData[position] as PointHisWallet).type == "2" ||
                (historyData[position] as PointHisWallet).withdraw_type == "10"
            ) {
                points.setTextColor(activity.resources.getColor(R.color.failedtxt))
                points.text = "- " + (historyData[position] as PointHisWallet).points
            } else {
                points.setTextColor(activity.resources.getColor(R.color.completetxt))
                points.text = "+ " + (historyData[position] as PointHisWallet).points
            }
            // Only historyType "0" touches settleBalanceLayout; for any other type its visibility
            // stays as the layout or an earlier bind set it. A settleAmount of "120" gives
            // "Balance : 120 Points".
            if (historyType == "0") {
                holder.binding.settleBalanceLayout.visibility = View.VISIBLE
                holder.binding.settleBalanceText.text =
                    "Balance : " + (historyData[position] as PointHisWallet).settleAmount + " Points"
            }
            // progressBar shows while a load is pending. Both Glide callbacks hide it, and a failed load
            // also hides historyImage.
            holder.binding.progressBar.visibility = View.VISIBLE
            holder.binding.historyImage.visibility = View.GONE

            // Withdrawals of type "10" show their icon when present; otherwise the entry image is used
            if ((historyData[position] as PointHisWallet).withdraw_type == "10" &&
                !NinjaFunction().isBlankText((historyData[position] as PointHisWallet).icon)
            ) {
                val image = (historyData[position] as PointHisWallet).icon
                holder.binding.historyImage.visibility = View.VISIBLE
                // The listener returns false from both callbacks, which tells Glide the event was
                // not handled. Glide therefore still applies the loaded drawable, or its own
                // failure handling, to historyImage.
                Glide.with(activity)
                    .load(image)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.binding.progressBar.visibility = View.GONE
                            holder.binding.historyImage.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.binding.progressBar.visibility = View.GONE
                            holder.binding.historyImage.visibility = View.VISIBLE
                            return false
                        }
                    })
                    .into(holder.binding.historyImage)
            } else if (!NinjaFunction().isBlankText((historyData[position] as PointHisWallet).image)) {
                val image = (historyData[position] as PointHisWallet).image
                holder.binding.historyImage.visibility = View.VISIBLE
                Glide.with(activity)
                    .load(image)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.binding.progressBar.visibility = View.GONE
                            holder.binding.historyImage.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.binding.progressBar.visibility = View.GONE
                            holder.binding.historyImage.visibility = View.VISIBLE
                            return false
                        }
                    })
                    .into(holder.binding.historyImage)
            } else {
                // Without a usable image, neither progressBar nor historyImage is shown.
                holder.binding.progressBar.visibility = View.GONE
                holder.binding.historyImage.visibility = View.GONE
            }
            // The coupon view is shown only when couponCode is not blank.
            if (!NinjaFunction().isBlankText((historyData[position] as PointHisWallet).couponCode)) {
                holder.binding.couponLayout.visibility = View.VISIBLE
            } else {
                holder.binding.couponLayout.visibility = View.GONE
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Holds the row's view binding so onBindViewHolder can reach each child view directly.
     */
    class ViewHolder(val binding: PointhistoryitemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflating with attachToRoot false lets RecyclerView attach the row itself, while parent
         * still supplies the layout params; bind then wraps the inflated root.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pointhistoryitem, parent, false)
        val binding = PointhistoryitemBinding.bind(view)
        return ViewHolder(binding)
    }

    /**
     * Counts every element of historyData, including any that would fail the PointHisWallet cast
     * and so bind nothing.
     */
    override fun getItemCount(): Int {
        return historyData.size
    }
}
