/*
 * Holds typed references to the views of the activity_withdraw layout, so callers do not have to
 * repeat findViewById lookups. The static inflate method builds the view tree with no parent. It
 * then finds six required child views by id in a fixed order and passes them, with the root, to
 * the constructor. If any id is missing, it throws an exception naming that id. Every field is
 * final and set once, so one binding always describes exactly one inflated tree, and getRoot
 * returns that tree's root.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

public final class ActivityWithdrawBinding implements ViewBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView btnHistory;

    @NonNull
    public final ImageView img;

    @NonNull
    public final View layoutTop;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RelativeLayout rootView;

    public ActivityWithdrawBinding(@NonNull RelativeLayout rootView, @NonNull View layoutTop, @NonNull ImageView back,
            @NonNull TextView btnHistory, @NonNull ImageView img, @NonNull ProgressBar progress,
            @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.layoutTop = layoutTop;
        this.back = back;
        this.btnHistory = btnHistory;
        this.img = img;
        this.progress = progress;
        this.recyclerview = recyclerview;
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating with a null parent and attachToRoot false returns the layout root itself,
        // which the RelativeLayout cast below needs. The root's own layout params are not resolved
        // against any parent at this point.
        View inflate = layoutInflater.inflate(R.layout.activity_withdraw, null, false);
        int id;
        // Each lookup stores its resource id in id before searching, so a break leaves id naming
        // the view that was absent. For example, if back is not found, id holds R.id.back and the
        // exception message names back rather than layoutTop.
        missingId: {
            id = R.id.layoutTop;
            View layoutTop = ViewBindings.findChildViewById(inflate, id);
            if (layoutTop == null) break missingId;
            id = R.id.back;
            // findChildViewById is generic, so the declared type of the local decides the cast. A
            // view of another class under this id fails with ClassCastException here, not with the
            // missing-view message.
            ImageView back = ViewBindings.findChildViewById(inflate, id);
            if (back == null) break missingId;
            id = R.id.btnHistory;
            TextView btnHistory = ViewBindings.findChildViewById(inflate, id);
            if (btnHistory == null) break missingId;
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(inflate, id);
            if (img == null) break missingId;
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(inflate, id);
            if (progress == null) break missingId;
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(inflate, id);
            if (recyclerview == null) break missingId;
            // The cast assumes the layout's root element is a RelativeLayout. Any other root type
            // throws ClassCastException at this line.
            return new ActivityWithdrawBinding((RelativeLayout) inflate, layoutTop, back, btnHistory, img, progress,
                    recyclerview);
        }
        // This line is reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
