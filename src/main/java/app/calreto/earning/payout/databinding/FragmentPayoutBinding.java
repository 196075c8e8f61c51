/*
 * Holds the root and five views of the payout fragment: the amount and points texts and three
 * payout images. Nothing is looked up here. The constructor stores the views it is given, and
 * getRoot returns the first argument.
 */
package app.calreto.earning.payout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Built by PayoutFragment.onCreateView from layout 0x7f0d0075 (fragment_payout).
 */
public final class FragmentPayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final ImageView firstPayoutImage;
    @NonNull
    public final ImageView secondPayoutImage;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final ImageView thirdPayoutImage;

    /**
     * The three ImageView parameters and the two TextView parameters are positional. Swapping any
     * two of the same type compiles but binds the wrong view.
     */
    public FragmentPayoutBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView amountText, @NonNull ImageView firstPayoutImage, @NonNull ImageView secondPayoutImage, @NonNull TextView pointsText, @NonNull ImageView thirdPayoutImage) {
        this.rootView = relativeLayout;
        this.amountText = amountText;
        this.firstPayoutImage = firstPayoutImage;
        this.secondPayoutImage = secondPayoutImage;
        this.pointsText = pointsText;
        this.thirdPayoutImage = thirdPayoutImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
