/*
 * Inflates one referral history row and binds its five child views. inflate creates the row, adds
 * it to the parent if asked, then looks up each child by id and returns a holder whose fields
 * never change. A missing child makes it throw with that child's resource name, so callers get
 * either a complete binding or an exception. getRoot hands back the inflated root.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

/**
 * Inflated by ReferHistoryAdapter.
 */
public final class ReferhistoryitemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView points;
    @NonNull
    public final TextView date;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView image;

    public ReferhistoryitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView title, @NonNull TextView points, @NonNull TextView date, @NonNull ProgressBar progressBar, @NonNull ImageView image) {
        this.rootView = rootView;
        this.title = title;
        this.points = points;
        this.date = date;
        this.progressBar = progressBar;
        this.image = image;
    }

    @NonNull
    public static ReferhistoryitemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent set to false keeps the returned view as the row root,
        // since inflating with true would return parent instead; parent still supplies the layout
        // params for the root.
        View view = layoutInflater.inflate(R.layout.referhistoryitem, parent, false);
        // When true, the row joins parent before its children are checked, and this case needs a
        // non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // id always holds the view being looked up, so the exception below names the first
        // one that is missing.
        int id;
        missingId:
        {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.points;
            TextView points = ViewBindings.findChildViewById(view, id);
            if (points == null) {
                break missingId;
            }
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(view, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }
            // This cast requires the layout's root element to be a RelativeLayout.
            return new ReferhistoryitemBinding((RelativeLayout) view, title, points, date, progressBar, image);
        }
        // Example: with title and points present but date absent, the third step breaks out and
        // the message names the date id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
