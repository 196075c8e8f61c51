/*
 * Inflates one row of the withdrawal option list and binds its six children: the card layout, an
 * icon, a progress bar, the points and amount texts, and a withdraw button typed as a TextView.
 * inflate creates the row detached, adds it to parent only when attachToParent is true, and checks
 * the children in field order. It throws on the first child that is missing; otherwise it returns
 * a holder whose fields never change.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

/**
 * Inflated by WithdrawListAdapter.
 */
public final class WithdrawtypelistitemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout cardLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView amountText;
    /**
     * Typed as TextView, so the layout may use any TextView subclass here, Button included, and
     * clicks are handled through the plain View listener.
     */
    @NonNull
    public final TextView withdrawButton;

    public WithdrawtypelistitemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cardLayout, @NonNull ImageView iconImage, @NonNull ProgressBar progressBar, @NonNull TextView pointsText, @NonNull TextView amountText, @NonNull TextView withdrawButton) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.pointsText = pointsText;
        this.amountText = amountText;
        this.withdrawButton = withdrawButton;
    }

    @NonNull
    public static WithdrawtypelistitemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with false so that it returns the row root; with true it would return
        // parent, and the children would then be searched under the wrong view.
        View view = layoutInflater.inflate(R.layout.withdrawtypelistitem, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        // id always holds the view being looked up, so the exception below names the first
        // one that is missing.
        int id;
        missingId:
        {
            id = R.id.cardLayout;
            RelativeLayout cardLayout = ViewBindings.findChildViewById(view, id);
            if (cardLayout == null) {
                break missingId;
            }
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.pointsText;
            TextView pointsText = ViewBindings.findChildViewById(view, id);
            if (pointsText == null) {
                break missingId;
            }
            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(view, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.withdrawButton;
            TextView withdrawButton = ViewBindings.findChildViewById(view, id);
            if (withdrawButton == null) {
                break missingId;
            }
            // The holder keeps the views in constructor order, and the cast needs the row root to
            // be a RelativeLayout.
            return new WithdrawtypelistitemBinding((RelativeLayout) view, cardLayout, iconImage, progressBar, pointsText, amountText, withdrawButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
