/*
 * Inflates one item_watch_video row and binds its title, timer, completed and locked layouts,
 * status icon and button layout. inflate first builds the view against the optional parent and
 * attaches it only on request. It then looks up six required children in order, throwing an
 * exception named after the first one missing. Because the timer text is a final public field,
 * code holding the binding can update it without repeating the lookup. getRoot returns the row's
 * root RelativeLayout.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

/**
 * Inflated by WatchVideoAdapter. WatchVideoActivity updates txtTimer directly on each countdown
 * tick.
 */
public final class ItemWatchVideoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout completedLayout;
    @NonNull
    public final TextView txtTimer;
    @NonNull
    public final LinearLayout lockedLayout;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final RelativeLayout buttonLayout;

    public ItemWatchVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout completedLayout, @NonNull TextView txtTimer, @NonNull LinearLayout lockedLayout, @NonNull ImageView statusIcon, @NonNull RelativeLayout buttonLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.completedLayout = completedLayout;
        this.txtTimer = txtTimer;
        this.lockedLayout = lockedLayout;
        this.statusIcon = statusIcon;
        this.buttonLayout = buttonLayout;
    }

    @NonNull
    public static ItemWatchVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the root take layout params from the
        // parent's type, while still returning the row view itself rather than the parent. The
        // later cast depends on that.
        View view = layoutInflater.inflate(R.layout.item_watch_video, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        // id always holds the view being looked up, so the exception below names the first
        // one that is missing.
        int id;
        missingId:
        {
            // Before each search, its id is assigned to id. A break then reports exactly that
            // view; for example, a row lacking txtTimer reports txtTimer even though titleText and
            // completedLayout were found.
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.completedLayout;
            // completedLayout and lockedLayout are both LinearLayout and are passed to the
            // constructor by position. Swapping them compiles but binds each field to the other
            // layout.
            LinearLayout completedLayout = ViewBindings.findChildViewById(view, id);
            if (completedLayout == null) {
                break missingId;
            }
            id = R.id.txtTimer;
            TextView txtTimer = ViewBindings.findChildViewById(view, id);
            if (txtTimer == null) {
                break missingId;
            }
            id = R.id.lockedLayout;
            LinearLayout lockedLayout = ViewBindings.findChildViewById(view, id);
            if (lockedLayout == null) {
                break missingId;
            }
            id = R.id.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(view, id);
            if (statusIcon == null) {
                break missingId;
            }
            id = R.id.buttonLayout;
            RelativeLayout buttonLayout = ViewBindings.findChildViewById(view, id);
            if (buttonLayout == null) {
                break missingId;
            }
            // The cast requires the row layout's root element to be a RelativeLayout; otherwise a
            // ClassCastException is thrown.
            return new ItemWatchVideoBinding((RelativeLayout) view, titleText, completedLayout, txtTimer, lockedLayout, statusIcon, buttonLayout);
        }
        // This throw is reached only through a break. getResourceName converts the stored id into
        // its package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
