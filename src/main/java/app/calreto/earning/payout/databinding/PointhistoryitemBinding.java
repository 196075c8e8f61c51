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
 * Bound by PointHistoryAdapter to a view inflated from R.layout.pointhistoryitem. The adapter reads the
 * views under single-letter names; the id each one is found by says what it shows.
 */
public final class PointhistoryitemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView b;
    @NonNull
    public final RelativeLayout c;
    @NonNull
    public final TextView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final ProgressBar g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView j;
    @NonNull
    public final RelativeLayout k;

    public PointhistoryitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView b, @NonNull RelativeLayout c, @NonNull TextView d, @NonNull ImageView e, @NonNull TextView f, @NonNull ProgressBar g, @NonNull TextView h, @NonNull TextView i, @NonNull TextView j, @NonNull RelativeLayout k) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    @NonNull
    public static PointhistoryitemBinding bind(@NonNull View view) {
        // id always holds the view being looked up, so the exception below names the first
        // one that is missing.
        int id;
        missingId:
        {
            id = R.id.couponCodeText;
            TextView b = ViewBindings.findChildViewById(view, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.couponLayout;
            RelativeLayout c = ViewBindings.findChildViewById(view, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.dateText;
            TextView d = ViewBindings.findChildViewById(view, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.historyImage;
            ImageView e = ViewBindings.findChildViewById(view, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.historyPointsText;
            TextView f = ViewBindings.findChildViewById(view, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar g = ViewBindings.findChildViewById(view, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.settleBalanceText;
            TextView h = ViewBindings.findChildViewById(view, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.timeText;
            TextView i = ViewBindings.findChildViewById(view, id);
            if (i == null) {
                break missingId;
            }
            id = R.id.historyTitleText;
            TextView j = ViewBindings.findChildViewById(view, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.settleBalanceLayout;
            RelativeLayout k = ViewBindings.findChildViewById(view, id);
            if (k == null) {
                break missingId;
            }
            return new PointhistoryitemBinding((RelativeLayout) view, b, c, d, e, f, g, h, i, j, k);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
