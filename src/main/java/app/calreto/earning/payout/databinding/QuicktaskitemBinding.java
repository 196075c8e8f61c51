/*
 * Binds one quick task row: bind finds the eight child views by id under an inflated root and
 * keeps them, with the root, as final fields for the adapter to fill. The row carries a show and a
 * hide button layout, each with its own points text, and both pairs are required. Lookups stop at
 * the first id that isn't found, and the code after the labelled block throws naming it, so a
 * half-filled binding is never returned.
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
 * Bound by QuickTaskAdapter to a view inflated from R.layout.quicktaskitem.
 */
public final class QuicktaskitemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout quickTaskHideButton;
    @NonNull
    public final TextView quickTaskHidePointsText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView quickTaskInfoText;
    @NonNull
    public final ImageView quickTaskIcon;
    @NonNull
    public final TextView quickTaskTitleText;
    @NonNull
    public final RelativeLayout quickTaskShowButton;
    @NonNull
    public final TextView quickTaskShowPointsText;

    public QuicktaskitemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout quickTaskHideButton, @NonNull TextView quickTaskHidePointsText, @NonNull ProgressBar progressBar, @NonNull TextView quickTaskInfoText, @NonNull ImageView quickTaskIcon, @NonNull TextView quickTaskTitleText, @NonNull RelativeLayout quickTaskShowButton, @NonNull TextView quickTaskShowPointsText) {
        this.rootView = rootView;
        this.quickTaskHideButton = quickTaskHideButton;
        this.quickTaskHidePointsText = quickTaskHidePointsText;
        this.progressBar = progressBar;
        this.quickTaskInfoText = quickTaskInfoText;
        this.quickTaskIcon = quickTaskIcon;
        this.quickTaskTitleText = quickTaskTitleText;
        this.quickTaskShowButton = quickTaskShowButton;
        this.quickTaskShowPointsText = quickTaskShowPointsText;
    }

    /**
     * Precondition: view is the root of this row layout and is a RelativeLayout. The cast comes at
     * the end, after the lookups, so a wrong root type shows up only once every child has been
     * found.
     */
    @NonNull
    public static QuicktaskitemBinding bind(@NonNull View view) {
        // id always holds the view being looked up, so the exception below names the first
        // one that is missing.
        int id;
        // A break from any step skips the remaining lookups and the return, so the order of the
        // steps decides which view is reported when several are absent.
        missingId:
        {
            id = R.id.quickTaskHideButton;
            // Lookups follow the field order, not the screen layout; for example, if both button
            // layouts are missing, quickTaskHideButton is reported because it is checked first.
            RelativeLayout quickTaskHideButton = ViewBindings.findChildViewById(view, id);
            if (quickTaskHideButton == null) {
                break missingId;
            }
            id = R.id.quickTaskHidePointsText;
            TextView quickTaskHidePointsText = ViewBindings.findChildViewById(view, id);
            if (quickTaskHidePointsText == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.quickTaskInfoText;
            TextView quickTaskInfoText = ViewBindings.findChildViewById(view, id);
            if (quickTaskInfoText == null) {
                break missingId;
            }
            id = R.id.quickTaskIcon;
            ImageView quickTaskIcon = ViewBindings.findChildViewById(view, id);
            if (quickTaskIcon == null) {
                break missingId;
            }
            id = R.id.quickTaskTitleText;
            TextView quickTaskTitleText = ViewBindings.findChildViewById(view, id);
            if (quickTaskTitleText == null) {
                break missingId;
            }
            id = R.id.quickTaskShowButton;
            RelativeLayout quickTaskShowButton = ViewBindings.findChildViewById(view, id);
            if (quickTaskShowButton == null) {
                break missingId;
            }
            id = R.id.quickTaskShowPointsText;
            TextView quickTaskShowPointsText = ViewBindings.findChildViewById(view, id);
            if (quickTaskShowPointsText == null) {
                break missingId;
            }
            // Reached only with all eight children non-null; the root is stored as rootView, so
            // getRoot returns the same object that was passed in.
            return new QuicktaskitemBinding((RelativeLayout) view, quickTaskHideButton, quickTaskHidePointsText, progressBar, quickTaskInfoText, quickTaskIcon, quickTaskTitleText, quickTaskShowButton, quickTaskShowPointsText);
        }
        // The message carries the resource name rather than the raw int, so the missing view can
        // be matched to the layout, for example package:id/quickTaskIcon.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
