/*
 * Holds the root and fourteen views of the refer fragment. These are referral code and count
 * texts, minimum-point texts, navigation and button layouts, a how-to-earn list, a shimmer loading
 * container and a status bar spacer. The class has no lookup of its own; the constructor only
 * stores the views passed in. getRoot returns the first argument, so all the other views are
 * expected to sit inside that root.
 */
package app.calreto.earning.payout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Built by ReferFragment.onCreateView from layout 0x7f0d0076 (fragment_refer).
 */
public final class FragmentReferBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView referImage;
    @NonNull
    public final RecyclerView howToEarnRecycler;
    @NonNull
    public final TextView firstMinReferralPointText;
    @NonNull
    public final TextView secondMinReferralPointText;
    @NonNull
    public final TextView referralCodeText;
    @NonNull
    public final RelativeLayout secondNavigationLayout;
    @NonNull
    public final RelativeLayout firstNavigationLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView buttonNameText;
    @NonNull
    public final RelativeLayout referButtonLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final TextView totalReferralsText;
    @NonNull
    public final TextView totalReferralIncomeText;

    public FragmentReferBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView referImage, @NonNull RecyclerView howToEarnRecycler, @NonNull TextView firstMinReferralPointText, @NonNull TextView secondMinReferralPointText, @NonNull TextView referralCodeText, @NonNull RelativeLayout secondNavigationLayout, @NonNull RelativeLayout firstNavigationLayout, @NonNull RelativeLayout contentLayout, @NonNull TextView buttonNameText, @NonNull RelativeLayout referButtonLayout, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View statusBarView, @NonNull TextView totalReferralsText, @NonNull TextView totalReferralIncomeText) {
        // The parameter relativeLayout is stored as rootView and is the view getRoot returns.
        this.rootView = relativeLayout;
        this.referImage = referImage;
        this.howToEarnRecycler = howToEarnRecycler;
        this.firstMinReferralPointText = firstMinReferralPointText;
        this.secondMinReferralPointText = secondMinReferralPointText;
        this.referralCodeText = referralCodeText;
        this.secondNavigationLayout = secondNavigationLayout;
        this.firstNavigationLayout = firstNavigationLayout;
        this.contentLayout = contentLayout;
        this.buttonNameText = buttonNameText;
        this.referButtonLayout = referButtonLayout;
        this.shimmerLayout = shimmerLayout;
        // statusBarView is typed as plain View, so only View methods such as sizing or visibility
        // are available on it without a cast.
        this.statusBarView = statusBarView;
        this.totalReferralsText = totalReferralsText;
        this.totalReferralIncomeText = totalReferralIncomeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
