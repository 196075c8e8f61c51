/*
 * Inflates one withdrawal type tile and binds its progress bar, Lottie animation view and image,
 * returning them with the root as a holder. inflate makes the tile without attaching it, adds it
 * to parent only on request, then looks up the three children in order and throws naming the first
 * one it can't find.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Inflated by WithdrawalTypeAdapter.
 */
public final class WithdrawitemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Found by the same generic lookup as the other children, so the layout's view with this id
     * must be a LottieAnimationView; otherwise the assignment fails with a ClassCastException.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView typeImage;

    public WithdrawitemBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar, @NonNull LottieAnimationView animationView, @NonNull ImageView typeImage) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.animationView = animationView;
        this.typeImage = typeImage;
    }

    @NonNull
    public static WithdrawitemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the check below, so view stays the tile root that is cast and
        // returned.
        View view = layoutInflater.inflate(R.layout.withdrawitem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id always holds the view being looked up, so the exception below names the first
        // one that is missing.
        int id;
        missingId:
        {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.typeImage;
            ImageView typeImage = ViewBindings.findChildViewById(view, id);
            if (typeImage == null) {
                break missingId;
            }
            // All three children are non-null here, and the root must be a RelativeLayout for the
            // cast.
            return new WithdrawitemBinding((RelativeLayout) view, progressBar, animationView, typeImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
