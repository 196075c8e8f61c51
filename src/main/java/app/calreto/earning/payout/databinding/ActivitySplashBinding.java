package app.calreto.earning.payout.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LottieAnimationView splashAnimation;

    /**
     * The first argument becomes the root returned by getRoot. splashAnimation is kept for direct
     * access to the animation view.
     */
    public ActivitySplashBinding(@NonNull RelativeLayout relativeLayout, @NonNull LottieAnimationView lottieAnimationView) {
        this.rootLayout = relativeLayout;
        this.splashAnimation = lottieAnimationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
