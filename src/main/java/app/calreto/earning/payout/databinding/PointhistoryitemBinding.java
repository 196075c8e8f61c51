/*
 * Binds one point history row: bind looks up the row's ten child views by id under a root that is
 * already inflated, and wraps them with the root in a holder whose fields never change. The
 * lookups run one after another inside a labelled block. The first lookup that finds nothing
 * leaves the block, and the code after it throws with that view's resource name, so a row is
 * either fully bound or not bound at all. getRoot returns the root for the list to display.
 */
package app.calreto.earning.payout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

/**
 * Bound by PointHistoryAdapter to a view inflated from R.layout.pointhistoryitem.
 */
public final class PointhistoryitemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView couponCodeText;
    @NonNull
    public final RelativeLayout couponLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView historyImage;
    @NonNull
    public final TextView historyPointsText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView settleBalanceText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView historyTitleText;
    @NonNull
    public final RelativeLayout settleBalanceLayout;

    public PointhistoryitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView couponCodeText, @NonNull RelativeLayout couponLayout, @NonNull TextView dateText, @NonNull ImageView historyImage, @NonNull TextView historyPointsText, @NonNull ProgressBar progressBar, @NonNull TextView settleBalanceText, @NonNull TextView timeText, @NonNull TextView historyTitleText, @NonNull RelativeLayout settleBalanceLayout) {
        this.rootView = rootView;
        this.couponCodeText = couponCodeText;
        this.couponLayout = couponLayout;
        this.dateText = dateText;
        this.historyImage = historyImage;
        this.historyPointsText = historyPointsText;
        this.progressBar = progressBar;
        this.settleBalanceText = settleBalanceText;
        this.timeText = timeText;
        this.historyTitleText = historyTitleText;
        this.settleBalanceLayout = settleBalanceLayout;
    }

    /**
     * The view passed in must be the row's root and a RelativeLayout, because it is cast to that
     * type when the holder is built; any other root type fails with a ClassCastException once all
     * ids are found.
     */
    @NonNull
    public static PointhistoryitemBinding bind(@NonNull View view) {
        // id always holds the view being looked up, so the exception below names the first
        // one that is missing.
        int id;
        // The labelled block stands in for a chain of nested ifs: every break jumps past the
        // return straight to the throw, and control can't fall off the end because the block's
        // last statement returns.
        missingId:
        {
            id = R.id.couponCodeText;
            // Each lookup searches the views under the root; a layout without this id gives null
            // here rather than an exception.
            TextView couponCodeText = ViewBindings.findChildViewById(view, id);
            if (couponCodeText == null) {
                break missingId;
            }
            id = R.id.couponLayout;
            RelativeLayout couponLayout = ViewBindings.findChildViewById(view, id);
            if (couponLayout == null) {
                break missingId;
            }
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(view, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.historyImage;
            ImageView historyImage = ViewBindings.findChildViewById(view, id);
            if (historyImage == null) {
                break missingId;
            }
            id = R.id.historyPointsText;
            TextView historyPointsText = ViewBindings.findChildViewById(view, id);
            if (historyPointsText == null) {
                break missingId;
            }
            // The lookup is scoped to this row's root, so a progressBar id that other row layouts
            // share can't resolve to another row's bar.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.settleBalanceText;
            TextView settleBalanceText = ViewBindings.findChildViewById(view, id);
            if (settleBalanceText == null) {
                break missingId;
            }
            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(view, id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.historyTitleText;
            TextView historyTitleText = ViewBindings.findChildViewById(view, id);
            if (historyTitleText == null) {
                break missingId;
            }
            id = R.id.settleBalanceLayout;
            RelativeLayout settleBalanceLayout = ViewBindings.findChildViewById(view, id);
            if (settleBalanceLayout == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeeded, so every constructor argument is
            // non-null, as the annotations require.
            return new PointhistoryitemBinding((RelativeLayout) view, couponCodeText, couponLayout, dateText, historyImage, historyPointsText, progressBar, settleBalanceText, timeText, historyTitleText, settleBalanceLayout);
        }
        // Example: if dateText is absent, id still holds R.id.dateText, and the message names it
        // in the package:id/dateText form, which points straight at the view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
