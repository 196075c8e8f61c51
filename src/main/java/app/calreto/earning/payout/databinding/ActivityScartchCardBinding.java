/*
 * Binds the activity_scartch_card layout to typed references. inflate creates the tree detached
 * and finds imageView, textView, relativeLayout and recyclerView below the root, in that order. It
 * throws a NullPointerException naming the first id that is absent. When all four exist, the
 * RelativeLayout root and the views go into final fields, and getRoot returns the root.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

public final class ActivityScartchCardBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;

    /**
     * Only the reference is held; no adapter or layout manager is set here, and a RecyclerView
     * shows no items without both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView textView;

    public ActivityScartchCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView textView, @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityScartchCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_scartch_card, null, false);
        int id;
        // id is reassigned before each lookup, so a break leaves it on the absent view. For
        // example, with imageView present but textView absent, the message names id textView and
        // the last two lookups are skipped.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(inflate, id);
            if (imageView == null) break missingId;
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(inflate, id);
            if (textView == null) break missingId;
            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(inflate, id);
            if (relativeLayout == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, id);
            if (recyclerView == null) break missingId;
            // The cast requires the layout's root element to be a RelativeLayout; otherwise
            // ClassCastException is thrown here.
            return new ActivityScartchCardBinding((RelativeLayout) inflate, imageView, textView, relativeLayout,
                    recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the detached root from inflate; it must be attached by the caller to appear on
        // screen.
        return this.rootView;
    }
}
