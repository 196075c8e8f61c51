/*
 * Turns an already inflated digitalplatform item view into typed references to its progress bar,
 * icon and Lottie animation view. bind does no inflating; it only searches the given view for
 * three required children in a fixed order. It returns a binding only when all three are found,
 * and throws an exception naming the first missing one otherwise. The given view itself becomes
 * the root, so the caller keeps ownership of inflating and attaching it.
 */
package app.calreto.earning.payout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Bound by DigitalPlatformAdapter to a view inflated from R.layout.digitalplatform.
 */
public final class DigitalplatformBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView apptwInsatllIcon;
    @NonNull
    public final LottieAnimationView bottomGridAnimationView;

    public DigitalplatformBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar, @NonNull ImageView apptwInsatllIcon, @NonNull LottieAnimationView bottomGridAnimationView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.apptwInsatllIcon = apptwInsatllIcon;
        this.bottomGridAnimationView = bottomGridAnimationView;
    }

    /**
     * bind takes a view tree the caller already inflated, so it may be called with any view whose
     * layout holds these ids. The view passed in is stored as the root, not copied.
     */
    @NonNull
    public static DigitalplatformBinding bind(@NonNull View view) {
        // id always holds the view being looked up, so the exception below names the first
        // one that is missing.
        int id;
        missingId:
        {
            id = R.id.progressBar;
            // The declared ProgressBar type fixes the generic return type of findChildViewById. A
            // view of another class under this id fails with ClassCastException rather than the
            // missing-view message.
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.apptwInsatllIcon;
            ImageView apptwInsatllIcon = ViewBindings.findChildViewById(view, id);
            if (apptwInsatllIcon == null) {
                break missingId;
            }
            id = R.id.bottomGridAnimationView;
            // The Lottie animation view is looked up last. A layout missing both the icon and this
            // view therefore reports the icon.
            LottieAnimationView bottomGridAnimationView = ViewBindings.findChildViewById(view, id);
            if (bottomGridAnimationView == null) {
                break missingId;
            }
            // The cast requires the view passed to bind to be a RelativeLayout. Any other root
            // throws ClassCastException here.
            return new DigitalplatformBinding((RelativeLayout) view, progressBar, apptwInsatllIcon, bottomGridAnimationView);
        }
        // getResourceName converts the numeric id left by the break into its package:type/name
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
