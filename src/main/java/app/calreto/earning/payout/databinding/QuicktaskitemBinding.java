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
 * Bound by QuickTaskAdapter to a view inflated from R.layout.quicktaskitem. The adapter reads the
 * views under single-letter names; the id each one is found by says what it shows.
 */
public final class QuicktaskitemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout b;
    @NonNull
    public final TextView c;
    @NonNull
    public final ProgressBar d;
    @NonNull
    public final TextView e;
    @NonNull
    public final ImageView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final RelativeLayout h;
    @NonNull
    public final TextView i;

    public QuicktaskitemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout b, @NonNull TextView c, @NonNull ProgressBar d, @NonNull TextView e, @NonNull ImageView f, @NonNull TextView g, @NonNull RelativeLayout h, @NonNull TextView i) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @NonNull
    public static QuicktaskitemBinding bind(@NonNull View view) {
        // id always holds the view being looked up, so the exception below names the first
        // one that is missing.
        int id;
        missingId:
        {
            id = R.id.quickTaskHideButton;
            RelativeLayout b = ViewBindings.findChildViewById(view, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.quickTaskHidePointsText;
            TextView c = ViewBindings.findChildViewById(view, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar d = ViewBindings.findChildViewById(view, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.quickTaskInfoText;
            TextView e = ViewBindings.findChildViewById(view, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.quickTaskIcon;
            ImageView f = ViewBindings.findChildViewById(view, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.quickTaskTitleText;
            TextView g = ViewBindings.findChildViewById(view, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.quickTaskShowButton;
            RelativeLayout h = ViewBindings.findChildViewById(view, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.quickTaskShowPointsText;
            TextView i = ViewBindings.findChildViewById(view, id);
            if (i == null) {
                break missingId;
            }
            return new QuicktaskitemBinding((RelativeLayout) view, b, c, d, e, f, g, h, i);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
