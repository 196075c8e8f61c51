/*
 * Binds the dialog_how_to_scratch_card layout. inflate checks that five child views exist, in
 * nested order: button, image_view, linearLayout, recyclerView and dividerView. Only when all five
 * are present does it construct the binding, which keeps four of those views plus the root. Any
 * missing view leads to one NullPointerException that names the first absent ID.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

public final class DialogHowToScratchCardBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as plain View, so any view class under R.id.dividerView satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Stores the views as given; the root comes first and is what getRoot returns.
     */
    public DialogHowToScratchCardBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppCompatButton appCompatButton, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull View divider) {
        this.rootView = relativeLayout;
        this.button = appCompatButton;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.dividerView = divider;
    }

    /**
     * Inflates with no parent, so the returned root is detached and must be added to a hierarchy
     * by the caller.
     */
    @NonNull
    public static DialogHowToScratchCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_how_to_scratch_card, null, false);
        // id always holds the ID being looked up. The exception below therefore names the first
        // view that was missing.
        int id = R.id.button;
        AppCompatButton appCompatButton = ViewBindings.findChildViewById(inflate, R.id.button);
        if (appCompatButton != null) {
            // Each nested level reassigns id before its lookup, so a failure deeper in the nesting
            // overwrites the earlier value.
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.image_view);
            if (imageView != null) {
                id = R.id.linearLayout;
                // Only the presence of this view is checked. Its absence still aborts inflate, but
                // the found view is not passed to the constructor.
                if (ViewBindings.findChildViewById(inflate, R.id.linearLayout) != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                    if (recyclerView != null) {
                        id = R.id.dividerView;
                        View dividerView = ViewBindings.findChildViewById(inflate, R.id.dividerView);
                        if (dividerView != null) {
                            // The cast requires the layout's root to be a RelativeLayout; any
                            // other root class throws ClassCastException.
                            return new DialogHowToScratchCardBinding((RelativeLayout) inflate, appCompatButton, imageView, recyclerView, dividerView);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since success returns from inside the
        // innermost branch.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Returns the root stored at construction, the inflated RelativeLayout itself.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
