/*
 * Binds the activity_splash layout, whose root must be a RelativeLayout containing a
 * LottieAnimationView with ID splashAnimation. inflate either returns a binding holding both views
 * or throws a NullPointerException naming the missing ID.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.calreto.earning.payout.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LottieAnimationView splashAnimation;

    public ActivitySplashBinding(@NonNull RelativeLayout relativeLayout, @NonNull LottieAnimationView lottieAnimationView) {
        this.rootLayout = relativeLayout;
        this.splashAnimation = lottieAnimationView;
    }

    /**
     * Inflates with no parent, so the root view comes back detached and has to be added to a
     * hierarchy by the caller.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_splash, null, false);
        // A single required lookup, so no id variable is needed; the throw below names
        // R.id.splashAnimation directly.
        LottieAnimationView splashAnimation = ViewBindings.findChildViewById(inflate, R.id.splashAnimation);
        if (splashAnimation != null) {
            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new ActivitySplashBinding((RelativeLayout) inflate, splashAnimation);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.splashAnimation)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
