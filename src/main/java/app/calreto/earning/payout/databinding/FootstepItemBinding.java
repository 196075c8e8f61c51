/*
 * Binds one footstep_item row, a LinearLayout root holding a TextView with ID textView. The
 * two-argument inflate does the lookup, and the three-argument form adds an optional attach to the
 * parent.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

public final class FootstepItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    public FootstepItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.textView = textView;
    }

    /**
     * Passing viewGroup as the parent lets the root's layout_ attributes be resolved against it,
     * while false keeps the view detached.
     */
    @NonNull
    public static FootstepItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.footstep_item, viewGroup, false);
        TextView textView = ViewBindings.findChildViewById(inflate, R.id.textView);
        if (textView != null) {
            return new FootstepItemBinding((LinearLayout) inflate, textView);
        }
        // Thrown when no view with ID textView is found; the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.textView)));
    }

    /**
     * Builds the binding first and attaches it afterwards. A null viewGroup with attachToParent
     * set to true throws NullPointerException at addView.
     */
    @NonNull
    public static FootstepItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        FootstepItemBinding binding = inflate(layoutInflater, viewGroup);
        if (attachToParent) {
            // Adds the root at the end of the parent's children; with false, the caller must
            // attach it.
            viewGroup.addView(binding.rootView);
        }
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
