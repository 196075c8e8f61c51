/*
 * Groups twenty child views of the home screen, plus the root, into one holder whose fields are
 * all final. There is no inflate or bind method, so every view must already have been found when
 * the constructor is called. getRoot returns the root layout passed as the first argument. The
 * fields cover the balance and points texts, a shimmer loading container, Lottie and image views
 * for an offer area, a circular profile image, an action button and several layouts.
 */
package app.calreto.earning.payout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Built by HomeFragment.onCreateView, which looks the views up itself. The title card text is kept
 * only as TopTitle.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final RelativeLayout earningTitleLayout;
    @NonNull
    public final TextView earningTitleText;
    @NonNull
    public final ImageView homeBottomImage;
    @NonNull
    public final RelativeLayout homeBottomLayout;
    @NonNull
    public final RelativeLayout loaderLayout;
    @NonNull
    public final RelativeLayout hotOfferLayout;
    @NonNull
    public final LottieAnimationView hotOfferLottie;
    @NonNull
    public final ImageView hotOfferImage;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final LinearLayout sectionContainer;
    @NonNull
    public final TextView upToText;
    @NonNull
    public final CardView titleCardLayout;
    @NonNull
    public final TextView TopTitle;
    @NonNull
    public final TextView upToDescription;
    @NonNull
    public final TextView upToPointText;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout upToLayout;

    public FragmentHomeBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView balanceText, @NonNull RelativeLayout earningTitleLayout, @NonNull TextView earningTitleText, @NonNull ImageView homeBottomImage, @NonNull RelativeLayout homeBottomLayout, @NonNull RelativeLayout loaderLayout, @NonNull RelativeLayout hotOfferLayout, @NonNull LottieAnimationView hotOfferLottie, @NonNull ImageView hotOfferImage, @NonNull TextView pointsText, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout sectionContainer, @NonNull TextView upToText, @NonNull CardView titleCardLayout, @NonNull TextView topTitle, @NonNull TextView upToDescription, @NonNull TextView upToPointText, @NonNull CircleImageView profileImage, @NonNull Button actionButton, @NonNull LinearLayout upToLayout) {
        // The parameter named relativeLayout becomes rootView, which is what getRoot returns.
        this.rootView = relativeLayout;
        this.balanceText = balanceText;
        this.earningTitleLayout = earningTitleLayout;
        this.earningTitleText = earningTitleText;
        this.homeBottomImage = homeBottomImage;
        this.homeBottomLayout = homeBottomLayout;
        this.loaderLayout = loaderLayout;
        this.hotOfferLayout = hotOfferLayout;
        this.hotOfferLottie = hotOfferLottie;
        this.hotOfferImage = hotOfferImage;
        this.pointsText = pointsText;
        this.shimmerLayout = shimmerLayout;
        this.sectionContainer = sectionContainer;
        this.upToText = upToText;
        this.titleCardLayout = titleCardLayout;
        // Java names are case-sensitive, so the parameter topTitle and the field TopTitle are
        // distinct. This assignment is the only link between them.
        this.TopTitle = topTitle;
        this.upToDescription = upToDescription;
        this.upToPointText = upToPointText;
        this.profileImage = profileImage;
        this.actionButton = actionButton;
        this.upToLayout = upToLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root layout given to the constructor, never a newly created view.
        return this.rootView;
    }
}
