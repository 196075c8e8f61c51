/*
 * Binds the activity_withdraw_history layout into one immutable holder of eight required child
 * views plus the root. inflate creates the tree without a parent and looks the children up in
 * declaration order. The first absent id stops the lookup and becomes the exception message, so a
 * partly bound object is never returned. The result exposes a Shimmer placeholder container, a
 * scroll view, a separate information panel and the history list side by side, all together on one
 * root.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.calreto.earning.payout.R;

public final class ActivityWithdrawHistoryBinding implements ViewBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final RelativeLayout layoutPermissionInformation;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final RecyclerView rcvHistory;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final RelativeLayout shimmerList;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topView;

    public ActivityWithdrawHistoryBinding(@NonNull RelativeLayout rootView, @NonNull View topView,
            @NonNull ImageView back, @NonNull TextView title, @NonNull ShimmerFrameLayout shimmer,
            @NonNull RelativeLayout shimmerList, @NonNull NestedScrollView nsv,
            @NonNull RelativeLayout layoutPermissionInformation, @NonNull RecyclerView rcvHistory) {
        this.rootView = rootView;
        this.topView = topView;
        this.back = back;
        this.title = title;
        this.shimmer = shimmer;
        this.shimmerList = shimmerList;
        this.nsv = nsv;
        this.layoutPermissionInformation = layoutPermissionInformation;
        this.rcvHistory = rcvHistory;
    }

    @NonNull
    public static ActivityWithdrawHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing no parent means the returned view is the layout's own root, which is then cast
        // to RelativeLayout. No layout params from a container are applied.
        View inflate = layoutInflater.inflate(R.layout.activity_withdraw_history, null, false);
        int id;
        // id is overwritten just before every lookup. When the labelled block is left early, it
        // identifies the view that came back null.
        missingId: {
            id = R.id.topView;
            View topView = ViewBindings.findChildViewById(inflate, id);
            if (topView == null) break missingId;
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(inflate, id);
            if (back == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(inflate, id);
            if (title == null) break missingId;
            id = R.id.shimmer;
            // The local's declared type ShimmerFrameLayout fixes the generic return type of
            // findChildViewById. If the layout puts a different view class under this id, a
            // ClassCastException is thrown instead of the missing-view exception.
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(inflate, id);
            if (shimmer == null) break missingId;
            id = R.id.shimmerList;
            // shimmerList and layoutPermissionInformation are both RelativeLayout, and the
            // constructor takes them as separate positional arguments. Passing them in swapped
            // order would still compile and would bind the wrong view to each field.
            RelativeLayout shimmerList = ViewBindings.findChildViewById(inflate, id);
            if (shimmerList == null) break missingId;
            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(inflate, id);
            if (nsv == null) break missingId;
            id = R.id.layoutPermissionInformation;
            RelativeLayout layoutPermissionInformation = ViewBindings.findChildViewById(inflate, id);
            if (layoutPermissionInformation == null) break missingId;
            id = R.id.rcvHistory;
            RecyclerView rcvHistory = ViewBindings.findChildViewById(inflate, id);
            if (rcvHistory == null) break missingId;
            // Only reached when all eight lookups succeeded. The cast requires the root element of
            // the layout to be a RelativeLayout.
            return new ActivityWithdrawHistoryBinding((RelativeLayout) inflate, topView, back, title, shimmer,
                    shimmerList, nsv, layoutPermissionInformation, rcvHistory);
        }
        // id still holds the last id assigned before the break. getResourceName converts it into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same root instance created in inflate, never a new view.
        return this.rootView;
    }
}
