/*
 * Holds direct references to the nine views of one offer list row, so the row can be filled
 * without searching the view tree each time. The constructor is the only way in, and it stores
 * every view exactly as given without checking it, so the caller must pass the matching views.
 * getRoot returns the row's outer RelativeLayout, which the list uses as the item view.
 */
package app.calreto.earning.payout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Built by NinjaOffersAdapter.onCreateViewHolder from layout 0x7f0d0103 (ninjaofferitem).
 */
public final class NinjaofferitemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout shareLayout;
    @NonNull
    public final RelativeLayout cardLayout;
    @NonNull
    public final TextView shareText;

    /**
     * The first argument becomes rootView, so it must be the outermost layout of the row, the one
     * that contains the other eight views.
     */
    public NinjaofferitemBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView pointsText, @NonNull TextView descriptionText, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull ProgressBar progressBar, @NonNull RelativeLayout shareLayout, @NonNull RelativeLayout cardLayout, @NonNull TextView shareText) {
        this.rootView = relativeLayout;
        this.pointsText = pointsText;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.shareLayout = shareLayout;
        this.cardLayout = cardLayout;
        this.shareText = shareText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
