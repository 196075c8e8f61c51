/*
 * Holds the twenty-three child views of one withdrawal history row plus its root, so the adapter
 * can set each entry's texts, icons and optional sections without repeated lookups. There is no
 * bind or inflate method here; the only way in is the constructor, which stores the views exactly
 * as given. Several fields come in pairs of a text and the RelativeLayout around it, such as
 * tvTxnId and layoutTxnId, so both a section's value and its container can be reached.
 */
package app.calreto.earning.payout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Built by WithdrawalHistoryAdapter.onCreateViewHolder from layout 0x7f0d0134 (withdrawhistoryitem).
 */
public final class WithdrawhistoryitemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView tvEntryDate;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvMobileNo;
    @NonNull
    public final RelativeLayout layoutMobileNo;
    @NonNull
    public final TextView tvMobileNoKey;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final RelativeLayout layoutComment;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvPoints;
    /**
     * This row's progress bar is named progressIcon, while the other row bindings call theirs
     * progressBar.
     */
    @NonNull
    public final ProgressBar progressIcon;
    @NonNull
    public final TextView tvCouponCode;
    @NonNull
    public final ImageView ivCopyCoupon;
    @NonNull
    public final RelativeLayout layoutCouponCode;
    @NonNull
    public final TextView tvItemLink;
    @NonNull
    public final RelativeLayout layoutUpiHint;
    @NonNull
    public final RelativeLayout layoutStatus;
    @NonNull
    public final TextView tvGeneralLink;
    @NonNull
    public final TextView tvEntryTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDeliveryDate;
    @NonNull
    public final RelativeLayout layoutDeliveryDate;
    @NonNull
    public final TextView tvTxnId;
    @NonNull
    public final RelativeLayout layoutTxnId;

    /**
     * Arguments must follow the declared order. Many share the type TextView or RelativeLayout, so
     * swapping two of the same type still compiles but wires the wrong view to a field.
     */
    public WithdrawhistoryitemBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView tvEntryDate, @NonNull ImageView ivIcon, @NonNull TextView tvMobileNo, @NonNull RelativeLayout layoutMobileNo, @NonNull TextView tvMobileNoKey, @NonNull TextView tvComment, @NonNull RelativeLayout layoutComment, @NonNull TextView tvStatus, @NonNull TextView tvPoints, @NonNull ProgressBar progressIcon, @NonNull TextView tvCouponCode, @NonNull ImageView ivCopyCoupon, @NonNull RelativeLayout layoutCouponCode, @NonNull TextView tvItemLink, @NonNull RelativeLayout layoutUpiHint, @NonNull RelativeLayout layoutStatus, @NonNull TextView tvGeneralLink, @NonNull TextView tvEntryTime, @NonNull TextView tvTitle, @NonNull TextView tvDeliveryDate, @NonNull RelativeLayout layoutDeliveryDate, @NonNull TextView tvTxnId, @NonNull RelativeLayout layoutTxnId) {
        // The first argument becomes rootView, which is what getRoot returns to the list.
        this.rootView = relativeLayout;
        this.tvEntryDate = tvEntryDate;
        this.ivIcon = ivIcon;
        this.tvMobileNo = tvMobileNo;
        this.layoutMobileNo = layoutMobileNo;
        this.tvMobileNoKey = tvMobileNoKey;
        this.tvComment = tvComment;
        this.layoutComment = layoutComment;
        this.tvStatus = tvStatus;
        this.tvPoints = tvPoints;
        this.progressIcon = progressIcon;
        this.tvCouponCode = tvCouponCode;
        this.ivCopyCoupon = ivCopyCoupon;
        this.layoutCouponCode = layoutCouponCode;
        this.tvItemLink = tvItemLink;
        this.layoutUpiHint = layoutUpiHint;
        this.layoutStatus = layoutStatus;
        this.tvGeneralLink = tvGeneralLink;
        this.tvEntryTime = tvEntryTime;
        this.tvTitle = tvTitle;
        this.tvDeliveryDate = tvDeliveryDate;
        this.layoutDeliveryDate = layoutDeliveryDate;
        this.tvTxnId = tvTxnId;
        this.layoutTxnId = layoutTxnId;
    }

    /**
     * Returns the root that was passed as the first constructor argument; since all fields are
     * final, the binding never changes which views it holds.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
