/*
 * Fills a RecyclerView with withdrawal history rows, one per PointHisWallet in the list that
 * WithdrawHistoryActivity hands over. onCreateViewHolder inflates the row layout, looks up each
 * child view by numeric id and wraps the ones it uses in a WithdrawhistoryitemBinding held by
 * ViewHolder. onBindViewHolder reads the item at the given position and writes its date, time,
 * status, points, title, contact detail, transaction id, delivery date, coupon and icon into that
 * binding. Rows are recycled, so every optional section is hidden first and shown again only when
 * the item has data for it. Click listeners for the coupon copy icon and both link texts are
 * attached on each bind and receive this adapter with an action code.
 */
package app.calreto.earning.payout.Adapter

import android.graphics.Paint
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

import app.calreto.earning.payout.Activity.WithdrawHistoryActivity
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.PointHistoryResponse.PointHisWallet
import app.calreto.earning.payout.databinding.WithdrawhistoryitemBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valmenex.WithdrawHistoryClickListener
import com.valmenex.ActionClickListener

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * activity supplies the Glide request scope and the resources for status colours. historyData is
 * the backing list: onBindViewHolder reads it by position and getItemCount takes its size. The
 * cast to ArrayList<PointHisWallet> is unchecked because of generic erasure, so an element of
 * another type throws ClassCastException only when onBindViewHolder reads it.
 */
class WithdrawalHistoryAdapter(

    val activity: WithdrawHistoryActivity,

    historyData: ArrayList<*>

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    // WithdrawHistoryActivity hands over its ArrayList<Any>; every element is a PointHisWallet
    @Suppress("UNCHECKED_CAST")
    val historyData = historyData as ArrayList<PointHisWallet>

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches it itself. Every
     * id is looked up, including views that are not kept, so a layout without any of them fails
     * here through missingView and not later during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(2131558708, parent, false)

        val tvEntryDate = ViewBindings.findChildViewById<TextView>(view, 2131361823) ?: missingView(view, 2131361823)
        val ivIcon = ViewBindings.findChildViewById<ImageView>(view, 2131361875) ?: missingView(view, 2131361875)
        val tvMobileNo = ViewBindings.findChildViewById<TextView>(view, 2131361889) ?: missingView(view, 2131361889)
        val layoutMobileNo = ViewBindings.findChildViewById<RelativeLayout>(view, 2131361890) ?: missingView(view, 2131361890)
        val tvMobileNoKey = ViewBindings.findChildViewById<TextView>(view, 2131361892) ?: missingView(view, 2131361892)
        // Lookups without a variable only check that the view is present; their result is not
        // passed to the binding.
        ViewBindings.findChildViewById<View>(view, 2131361891) ?: missingView(view, 2131361891)
        val tvComment = ViewBindings.findChildViewById<TextView>(view, 2131361906) ?: missingView(view, 2131361906)
        val layoutComment = ViewBindings.findChildViewById<RelativeLayout>(view, 2131361908) ?: missingView(view, 2131361908)
        ViewBindings.findChildViewById<TextView>(view, 2131361909) ?: missingView(view, 2131361909)
        ViewBindings.findChildViewById<View>(view, 2131361910) ?: missingView(view, 2131361910)
        val tvStatus = ViewBindings.findChildViewById<TextView>(view, 2131361928) ?: missingView(view, 2131361928)
        val tvPoints = ViewBindings.findChildViewById<TextView>(view, 2131361935) ?: missingView(view, 2131361935)
        val progressIcon = ViewBindings.findChildViewById<ProgressBar>(view, 2131361951) ?: missingView(view, 2131361951)
        ViewBindings.findChildViewById<TextView>(view, 2131361960) ?: missingView(view, 2131361960)
        val tvCouponCode = ViewBindings.findChildViewById<TextView>(view, 2131361964) ?: missingView(view, 2131361964)
        val ivCopyCoupon = ViewBindings.findChildViewById<ImageView>(view, 2131361965) ?: missingView(view, 2131361965)
        val layoutCouponCode = ViewBindings.findChildViewById<RelativeLayout>(view, 2131361962) ?: missingView(view, 2131361962)
        ViewBindings.findChildViewById<RelativeLayout>(view, 2131361966) ?: missingView(view, 2131361966)
        val tvItemLink = ViewBindings.findChildViewById<TextView>(view, 2131362000) ?: missingView(view, 2131362000)
        ViewBindings.findChildViewById<RelativeLayout>(view, 2131362001) ?: missingView(view, 2131362001)
        val layoutUpiHint = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362002) ?: missingView(view, 2131362002)
        ViewBindings.findChildViewById<TextView>(view, 2131362003) ?: missingView(view, 2131362003)
        val layoutStatus = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362028) ?: missingView(view, 2131362028)
        ViewBindings.findChildViewById<TextView>(view, 2131362029) ?: missingView(view, 2131362029)
        ViewBindings.findChildViewById<View>(view, 2131362030) ?: missingView(view, 2131362030)
        val tvGeneralLink = ViewBindings.findChildViewById<TextView>(view, 2131362042) ?: missingView(view, 2131362042)
        val tvEntryTime = ViewBindings.findChildViewById<TextView>(view, 2131362043) ?: missingView(view, 2131362043)
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131362044) ?: missingView(view, 2131362044)
        val tvDeliveryDate = ViewBindings.findChildViewById<TextView>(view, 2131362065) ?: missingView(view, 2131362065)
        val layoutDeliveryDate = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362062) ?: missingView(view, 2131362062)
        val tvTxnId = ViewBindings.findChildViewById<TextView>(view, 2131362066) ?: missingView(view, 2131362066)
        val layoutTxnId = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362064) ?: missingView(view, 2131362064)
        ViewBindings.findChildViewById<View>(view, 2131362067) ?: missingView(view, 2131362067)
        ViewBindings.findChildViewById<View>(view, 2131362068) ?: missingView(view, 2131362068)
        ViewBindings.findChildViewById<ImageView>(view, 2131362383) ?: missingView(view, 2131362383)
        ViewBindings.findChildViewById<TextView>(view, 2131362384) ?: missingView(view, 2131362384)
        ViewBindings.findChildViewById<CardView>(view, 2131362463) ?: missingView(view, 2131362463)
        ViewBindings.findChildViewById<ImageView>(view, 2131362578) ?: missingView(view, 2131362578)
        ViewBindings.findChildViewById<View>(view, 2131362610) ?: missingView(view, 2131362610)
        ViewBindings.findChildViewById<RelativeLayout>(view, 2131363015) ?: missingView(view, 2131363015)
        ViewBindings.findChildViewById<LinearLayout>(view, 2131363017) ?: missingView(view, 2131363017)
        ViewBindings.findChildViewById<ImageView>(view, 2131363125) ?: missingView(view, 2131363125)
        ViewBindings.findChildViewById<RelativeLayout>(view, 2131363146) ?: missingView(view, 2131363146)
        ViewBindings.findChildViewById<TextView>(view, 2131363191) ?: missingView(view, 2131363191)

        // The root must be a RelativeLayout, or the cast throws ClassCastException. The arguments
        // must follow the binding constructor's parameter order, since many share the type
        // TextView or RelativeLayout and a swapped pair would still compile.
        val binding : WithdrawhistoryitemBinding = WithdrawhistoryitemBinding(
            view as RelativeLayout,
            tvEntryDate, ivIcon, tvMobileNo, layoutMobileNo, tvMobileNoKey,
            tvComment, layoutComment, tvStatus, tvPoints, progressIcon,
            tvCouponCode, ivCopyCoupon, layoutCouponCode, tvItemLink, layoutUpiHint,
            layoutStatus, tvGeneralLink, tvEntryTime, tvTitle, tvDeliveryDate,
            layoutDeliveryDate, tvTxnId, layoutTxnId
        )

        return ViewHolder(binding)
    }

    // Fails the same way a generated view binding does when a required child view is absent
    private fun missingView(view: View, id: Int): Nothing {
        // getResourceName throws Resources.NotFoundException for an id the app does not define, so
        // the descriptive message appears only for known ids.
        val resourceName: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Binding runs in a fixed order: underline flags, then date and time, then a reset of optional
     * sections, then the status branch with contact and status, then points, title and delivery
     * date, a second status pass, the icon, the coupon and the link listeners. A later write to a
     * view replaces an earlier one, so the second status pass sets the final status text, and the
     * colour set in the first branch stays.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ViewHolder and the adapter has a
        // single view type.
        val viewHolder: ViewHolder = holder as ViewHolder

        // OR-ing keeps the existing paint flags and adds underline; repeating it on a recycled
        // view changes nothing, since the bit is already set.
        viewHolder.binding.tvPoints.setPaintFlags(viewHolder.binding.tvPoints.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        viewHolder.binding.tvItemLink.setPaintFlags(viewHolder.binding.tvItemLink.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        viewHolder.binding.tvGeneralLink.setPaintFlags(viewHolder.binding.tvGeneralLink.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        viewHolder.binding.tvStatus.setPaintFlags(viewHolder.binding.tvStatus.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

        var entryDate: String? = null
        var entryTime: String? = null

        // The result of formatTimeStamp is parsed again with sdf below, so it must match the
        // English pattern of day, abbreviated month, year, comma, then 12-hour time with an AM/PM
        // marker.
        var formattedEntryDate: String? = NinjaFunction().formatTimeStamp(
            historyData[position].entryDate
        )


        var currentDate: Date? = null
        // Locale.ENGLISH fixes month names and AM/PM markers, so parsing and formatting do not
        // depend on the device locale.
        val sdf: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH)

        val dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)


        val timeFormat: SimpleDateFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)

        // SimpleDateFormat.parse throws ParseException when the text does not match the pattern,
        // and nothing here catches it, so an entryDate that formats to another shape ends the bind
        // with an exception.
        currentDate = sdf.parse(formattedEntryDate)!!
        // Date and time are both formatted from the same parsed Date, so the two labels always
        // describe one instant; the hour keeps its two-digit 12-hour form with the marker.
        entryDate = dateFormat.format(currentDate)
        entryTime = timeFormat.format(currentDate)


        viewHolder.binding.tvEntryDate.setText(entryDate)
        viewHolder.binding.tvEntryTime.setText(entryTime)
        // Each optional section is hidden before the branches below, so a recycled row never keeps
        // a section that was shown for an earlier item.
        viewHolder.binding.layoutStatus.setVisibility(View.GONE)

        viewHolder.binding.layoutTxnId.setVisibility(View.GONE)
        viewHolder.binding.layoutDeliveryDate.setVisibility(View.GONE)
        viewHolder.binding.layoutMobileNo.setVisibility(View.GONE)
        viewHolder.binding.layoutCouponCode.setVisibility(View.GONE)
        viewHolder.binding.layoutUpiHint.setVisibility(View.GONE)
        viewHolder.binding.layoutComment.setVisibility(View.GONE)

        // isBlankText decides whether the comment shows; the else branch hides again a section
        // that was already hidden above.
        if (!NinjaFunction().isBlankText(historyData[position].comment)) {
            viewHolder.binding.layoutComment.setVisibility(View.VISIBLE)

            var comment = historyData[position].comment

            viewHolder.binding.tvComment.setText(comment)

        } else {
            viewHolder.binding.layoutComment.setVisibility(View.GONE)
        }
        // isDeliverd is compared as a string: "1", "2" and "3" each choose a branch, and any other
        // value, null included, falls to the last branch. In every branch withdraw_type chooses
        // the label for mobileNo: "8" and "10" give "UPI Id : ", "12" and "2" give "Email Id : ",
        // and all other values give "Mobile No : ". Only "10" also shows layoutUpiHint, and
        // nothing shows when mobileNo is blank.
        if (historyData[position].isDeliverd == "1") {

            if (historyData[position].withdraw_type == "8") {
                if (!NinjaFunction().isBlankText(historyData[position].mobileNo)) {
                    viewHolder.binding.layoutMobileNo.setVisibility(View.VISIBLE)
                    viewHolder.binding.tvMobileNo.setText(
                        historyData[position].mobileNo
                    )
                    // A TextView set to marquee ellipsizing scrolls only while selected;
                    // setSelected(true) makes long values scroll instead of staying cut off.
                    viewHolder.binding.tvMobileNo.setSelected(true)
                    viewHolder.binding.tvMobileNoKey.setText("UPI Id : ")
                }
            } else if (historyData[position].withdraw_type == "10") {
                if (!NinjaFunction().isBlankText(historyData[position].mobileNo)) {
                    viewHolder.binding.layoutMobileNo.setVisibility(View.VISIBLE)
                    viewHolder.binding.tvMobileNo.setText(
                        historyData[position].mobileNo
                    )
                    viewHolder.binding.tvMobileNo.setSelected(true)
                    viewHolder.binding.tvMobileNoKey.setText("UPI Id : ")
                    viewHolder.binding.layoutUpiHint.setVisibility(View.VISIBLE)
                }
            } else if (historyData[position].withdraw_type == "12" || historyData[position].withdraw_type == "2") {
                if (!NinjaFunction().isBlankText(historyData[position].mobileNo)) {
                    viewHolder.binding.layoutMobileNo.setVisibility(View.VISIBLE)

                    viewHolder.binding.tvMobileNo.setText(
                        historyData[position].mobileNo
                    )
                    viewHolder.binding.tvMobileNo.setSelected(true)
                    viewHolder.binding.tvMobileNoKey.setText("Email Id : ")
                }
            } else {
                if (!NinjaFunction().isBlankText(historyData[position].mobileNo)) {
                    viewHolder.binding.layoutMobileNo.setVisibility(View.VISIBLE)
                    viewHolder.binding.tvMobileNo.setText(
                        historyData[position].mobileNo
                    )
                    viewHolder.binding.tvMobileNo.setSelected(true)
                    viewHolder.binding.tvMobileNoKey.setText("Mobile No : ")
                }
            }
            // Only the "1" branch shows the transaction id and delivery date rows, and each only
            // when its value is not blank.
            if (!NinjaFunction().isBlankText(historyData[position].txnID)) {
                viewHolder.binding.layoutTxnId.setVisibility(View.VISIBLE)
                viewHolder.binding.tvTxnId.setText(
                    historyData[position].txnID
                )
                viewHolder.binding.tvTxnId.setSelected(true)
            }
            if (!NinjaFunction().isBlankText(historyData[position].deliveryDate)) {
                viewHolder.binding.layoutDeliveryDate.setVisibility(View.VISIBLE)
                viewHolder.binding.tvDeliveryDate.setText(
                    NinjaFunction().formatTimeStamp(historyData[position].deliveryDate)
                )
                viewHolder.binding.tvDeliveryDate.setSelected(true)
            }
            // getColor takes a colour resource id. This colour stays on the row because the later
            // status pass changes only text and visibility.
            viewHolder.binding.layoutStatus.setVisibility(View.VISIBLE)
            viewHolder.binding.tvStatus.setText("Success")
            viewHolder.binding.tvStatus.setTextColor(activity.getResources().getColor(2131099853))
        } else if (historyData[position].isDeliverd == "2") {
            if (historyData[position].withdraw_type == "8") {
                if (!NinjaFunction().isBlankText(historyData[position].mobileNo)) {
                    viewHolder.binding.layoutMobileNo.setVisibility(View.VISIBLE)
                    viewHolder.binding.tvMobileNo.setText(
                        historyData[position].mobileNo
                    )
                    viewHolder.binding.tvMobileNo.setSelected(true)
                    viewHolder.binding.tvMobileNoKey.setText("UPI Id : ")
                }
            } else if (historyData[position].withdraw_type == "10") {
                if (!NinjaFunction().isBlankText(historyData[position].mobileNo)) {
                    viewHolder.binding.layoutMobileNo.setVisibility(View.VISIBLE)
                    viewHolder.binding.layoutUpiHint.setVisibility(View.VISIBLE)
                    viewHolder.binding.tvMobileNo.setText(
                        historyData[position].mobileNo
                    )
                    viewHolder.binding.tvMobileNo.setSelected(true)
                    viewHolder.binding.tvMobileNoKey.setText("UPI Id : ")
                }
            } else if (historyData[position].withdraw_type == "12" || historyData[position].withdraw_type == "2") {
                if (!NinjaFunction().isBlankText(historyData[position].mobileNo)) {
                    viewHolder.binding.layoutMobileNo.setVisibility(View.VISIBLE)
                    viewHolder.binding.tvMobileNo.setText(
                        historyData[position].mobileNo
                    )
                    viewHolder.binding.tvMobileNo.setSelected(true)
                    viewHolder.binding.tvMobileNoKey.setText("Email Id : ")
                }
            } else {
                if (!NinjaFunction().isBlankText(historyData[position].mobileNo)) {
                    viewHolder.binding.layoutMobileNo.setVisibility(View.VISIBLE)
                    viewHolder.binding.tvMobileNo.setText(
                        historyData[position].mobileNo
                    )
                    viewHolder.binding.tvMobileNo.setSelected(true)
                    viewHolder.binding.tvMobileNoKey.setText("Mobile No : ")
                }
            }
            viewHolder.binding.layoutStatus.setVisibility(View.VISIBLE)
            // The later status pass replaces this text with "Cancelled", so this string is never
            // left on screen.
            viewHolder.binding.tvStatus.setText("Canceled")
            viewHolder.binding.tvStatus.setTextColor(activity.getResources().getColor(2131100584))
        } else if (historyData[position].isDeliverd == "3") {
            if (historyData[position].withdraw_type == "8") {
                if (!NinjaFunction().isBlankText(historyData[position].mobileNo)) {
                    viewHolder.binding.layoutMobileNo.setVisibility(View.VISIBLE)
                    viewHolder.binding.tvMobileNo.setText(
                        historyData[position].mobileNo
                    )
                    viewHolder.binding.tvMobileNo.setSelected(true)
                    viewHolder.binding.tvMobileNoKey.setText("UPI Id : ")
                }
            } else if (historyData[position].withdraw_type == "10") {
                if (!NinjaFunction().isBlankText(historyData[position].mobileNo)) {
                    viewHolder.binding.layoutMobileNo.setVisibility(View.VISIBLE)
                    viewHolder.binding.layoutUpiHint.setVisibility(View.VISIBLE)
                    viewHolder.binding.tvMobileNo.setText(
                        historyData[position].mobileNo
                    )
                    viewHolder.binding.tvMobileNo.setSelected(true)
                    viewHolder.binding.tvMobileNoKey.setText("UPI Id : ")
                }
            } else if (historyData[position].withdraw_type == "12" || historyData[position].withdraw_type == "2") {
                if (!NinjaFunction().isBlankText(historyData[position].mobileNo)) {
                    viewHolder.binding.layoutMobileNo.setVisibility(View.VISIBLE)
                    viewHolder.binding.tvMobileNo.setText(
                        historyData[position].mobileNo
                    )
                    viewHolder.binding.tvMobileNo.setSelected(true)
                    viewHolder.binding.tvMobileNoKey.setText("Email Id : ")
                }
            } else {
                if (!NinjaFunction().isBlankText(historyData[position].mobileNo)) {
                    viewHolder.binding.layoutMobileNo.setVisibility(View.VISIBLE)
                    viewHolder.binding.tvMobileNo.setText(
                        historyData[position].mobileNo
                    )
                    viewHolder.binding.tvMobileNo.setSelected(true)
                    viewHolder.binding.tvMobileNoKey.setText("Mobile No : ")
                }
            }

            viewHolder.binding.layoutStatus.setVisibility(View.VISIBLE)
            viewHolder.binding.tvStatus.setText("Refund")
            viewHolder.binding.tvStatus.setTextColor(activity.getResources().getColor(2131099783))
        } else {
            if (historyData[position].withdraw_type == "8") {
                if (!NinjaFunction().isBlankText(historyData[position].mobileNo)) {
                    viewHolder.binding.layoutMobileNo.setVisibility(View.VISIBLE)
                    viewHolder.binding.tvMobileNo.setText(
                        historyData[position].mobileNo
                    )
                    viewHolder.binding.tvMobileNo.setSelected(true)
                    viewHolder.binding.tvMobileNoKey.setText("UPI Id : ")
                }
            } else if (historyData[position].withdraw_type == "10") {
                if (!NinjaFunction().isBlankText(historyData[position].mobileNo)) {
                    viewHolder.binding.layoutMobileNo.setVisibility(View.VISIBLE)
                    viewHolder.binding.layoutUpiHint.setVisibility(View.VISIBLE)
                    viewHolder.binding.tvMobileNo.setText(
                        historyData[position].mobileNo
                    )
                    viewHolder.binding.tvMobileNo.setSelected(true)
                    viewHolder.binding.tvMobileNoKey.setText("UPI Id : ")
                }
            } else if (historyData[position].withdraw_type == "12" || historyData[position].withdraw_type == "2") {
                if (!NinjaFunction().isBlankText(historyData[position].mobileNo)) {
                    viewHolder.binding.layoutMobileNo.setVisibility(View.VISIBLE)
                    viewHolder.binding.tvMobileNo.setText(
                        historyData[position].mobileNo
                    )
                    viewHolder.binding.tvMobileNo.setSelected(true)
                    viewHolder.binding.tvMobileNoKey.setText("Email Id : ")
                }
            } else {
                if (!NinjaFunction().isBlankText(historyData[position].mobileNo)) {
                    viewHolder.binding.layoutMobileNo.setVisibility(View.VISIBLE)
                    viewHolder.binding.tvMobileNo.setText(
                        historyData[position].mobileNo
                    )
                    viewHolder.binding.tvMobileNo.setSelected(true)
                    viewHolder.binding.tvMobileNoKey.setText("Mobile No : ")
                }
            }
            viewHolder.binding.layoutStatus.setVisibility(View.VISIBLE)
            viewHolder.binding.tvStatus.setText("Pending")
            viewHolder.binding.tvStatus.setTextColor(activity.getResources().getColor(2131099748))
        }
        // Points and title are written for every status; points is set as the item's string
        // without formatting.
        viewHolder.binding.tvPoints.setText(
            historyData[position].points
        )
        viewHolder.binding.tvTitle.setText(
            historyData[position].title
        )
        viewHolder.binding.tvTitle.setSelected(true)

        // deliveryDate is formatted and written for every item whatever its status, but
        // layoutDeliveryDate stays hidden unless the "1" branch showed it, so the text is seen
        // only on delivered rows.
        viewHolder.binding.tvDeliveryDate.setText(
            NinjaFunction().formatTimeStamp(historyData[position].deliveryDate)
        )
        viewHolder.binding.tvDeliveryDate.setSelected(true)

        // The status decision runs again. Because it runs last, its strings are what the row
        // finally shows, while the text colour chosen in the first branch remains.
        if (historyData[position].isDeliverd == "1") {
            viewHolder.binding.layoutStatus.setVisibility(View.VISIBLE)
            viewHolder.binding.tvStatus.setText("Success")
        } else if (historyData[position].isDeliverd == "2") {
            viewHolder.binding.layoutStatus.setVisibility(View.VISIBLE)
            viewHolder.binding.tvStatus.setText("Cancelled")
        } else if (historyData[position].isDeliverd == "3") {
            viewHolder.binding.layoutStatus.setVisibility(View.VISIBLE)
            viewHolder.binding.tvStatus.setText("Refund")
        } else {
            viewHolder.binding.layoutStatus.setVisibility(View.VISIBLE)
            viewHolder.binding.tvStatus.setText("Pending")
        }
        // The progress bar is shown before each load. It is hidden only when Glide reports the
        // image ready; after a failure or a blank URL it stays visible and ivIcon is hidden.
        viewHolder.binding.progressIcon.setVisibility(View.VISIBLE)
        val item_icon_url: String = historyData[position].icon


        if (!NinjaFunction().isBlankText(item_icon_url)) {
            // Glide.with(activity) ties the request to the activity lifecycle, and into(ivIcon)
            // replaces any earlier request on that recycled ImageView, so a slow load for an
            // earlier item does not land in this row.
            Glide.with(activity).load(item_icon_url).listener(object :
                RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    viewHolder.binding.progressIcon.visibility = View.VISIBLE
                    viewHolder.binding.ivIcon.visibility = View.GONE
                    // Returning false lets Glide go on with its own failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    viewHolder.binding.progressIcon.visibility = View.GONE
                    viewHolder.binding.ivIcon.visibility = View.VISIBLE
                    // Returning false lets Glide put the drawable into ivIcon itself; the listener
                    // only switches visibility.
                    return false
                }
            }).into(
                viewHolder.binding.ivIcon
            )
        } else {
            // clear cancels any load still running for this recycled ImageView and empties it, so
            // an icon from an earlier item cannot arrive after the row was rebound without a URL.
            Glide.with(activity).clear(viewHolder.binding.ivIcon)
            viewHolder.binding.progressIcon.visibility = View.VISIBLE
            viewHolder.binding.ivIcon.visibility = View.GONE
        }


        // The copy listener is set only when a coupon code exists. It receives this adapter, the
        // bound position and action code 0; the position is fixed at bind time, so it is the list
        // index from the row's last bind.
        if (!NinjaFunction().isBlankText(historyData[position].couponeCode)) {
            viewHolder.binding.layoutCouponCode.setVisibility(View.VISIBLE)

            viewHolder.binding.tvCouponCode.setText(
                historyData[position].couponeCode
            )
            viewHolder.binding.tvCouponCode.setSelected(true)

            viewHolder.binding.ivCopyCoupon.setOnClickListener(
                WithdrawHistoryClickListener(
                    this@WithdrawalHistoryAdapter,
                    position, 0
                )
            )
        }

        // The item link passes action code 1 with the position. The general link uses
        // ActionClickListener with the adapter and code 5 only, so it carries no position.
        viewHolder.binding.tvItemLink.setOnClickListener(
            WithdrawHistoryClickListener(
                this@WithdrawalHistoryAdapter,
                position, 1
            )
        )
        viewHolder.binding.tvGeneralLink.setOnClickListener(
            ActionClickListener(
                this@WithdrawalHistoryAdapter, 5
            )
        )
    }

    /**
     * The row count follows historyData directly, so every position that onBindViewHolder receives
     * indexes into the same list.
     */
    override fun getItemCount(): Int {
        return historyData.size
    }


    /**
     * Holds the binding so onBindViewHolder reaches child views without repeated lookups;
     * binding.root is the row view inflated in onCreateViewHolder.
     */
    class ViewHolder(val binding: WithdrawhistoryitemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
