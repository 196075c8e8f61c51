/*
 * Holds the root and eight views of one code list item: a progress bar, the code, title and
 * more-info texts, lock, copy and icon images, and a code layout. Nothing is looked up here. The
 * constructor stores the views passed to it, and getRoot returns the first argument.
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
 * Built by NinjaCodeAdapter.onCreateViewHolder from layout 0x7f0d0102 (ninjacodeitem).
 */
public final class NinjacodeitemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final ImageView lockImage;
    @NonNull
    public final TextView moreInfoText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout codeLayout;
    @NonNull
    public final ImageView copyImage;
    @NonNull
    public final ImageView iconImage;

    public NinjacodeitemBinding(@NonNull RelativeLayout relativeLayout, @NonNull ProgressBar progressBar, @NonNull TextView codeText, @NonNull ImageView lockImage, @NonNull TextView moreInfoText, @NonNull TextView titleText, @NonNull RelativeLayout codeLayout, @NonNull ImageView copyImage, @NonNull ImageView iconImage) {
        this.rootView = relativeLayout;
        this.progressBar = progressBar;
        this.codeText = codeText;
        this.lockImage = lockImage;
        this.moreInfoText = moreInfoText;
        this.titleText = titleText;
        this.codeLayout = codeLayout;
        this.copyImage = copyImage;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
