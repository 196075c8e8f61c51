package app.calreto.earning.payout.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the offer details layout. Every field is final and set once by the
 * constructor, so a view cannot be swapped after construction.
 */
public final class ActivityNinjaOfferDetailsBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView arrowImageView;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView dateTextView;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final CardView detailsCardView;
    @NonNull
    public final TextView endTextView;
    @NonNull
    public final TextView footerTextView;
    @NonNull
    public final RelativeLayout headerLayout;
    /**
     * This is one of two WebView fields, alongside webView. Each must keep pointing at its own
     * view in the layout.
     */
    @NonNull
    public final WebView htmlWebView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LottieAnimationView lottieAnimation;
    @NonNull
    public final CardView infoCardView;

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView closeImageView;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final RelativeLayout bannerLayout;

    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    @NonNull
    public final TextView priceTextView;
    @NonNull
    public final TextView pointsTextView;
    @NonNull
    public final RecyclerView relatedRecyclerView;
    @NonNull
    public final TextView rewardTextView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout stepsLayout;
    @NonNull
    public final RecyclerView stepsRecyclerView;
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView termsTextView;
    @NonNull
    public final TextView timerTextView;
    @NonNull
    public final TextView titleTextView;

    /**
     * The parameter order differs from the field order. Many parameters share a type: twelve
     * TextViews, six RelativeLayouts, five ImageViews, and two each of WebView, RecyclerView,
     * CardView and LinearLayout. Swapping two of the same type still compiles but binds the wrong
     * view. Callers must follow this exact order.
     */
    public ActivityNinjaOfferDetailsBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView arrowImageView,
                                            @NonNull LinearLayout buttonsLayout, @NonNull TextView dateTextView, @NonNull RelativeLayout bannerLayout,
                                            @NonNull Button actionButton, @NonNull LottieAnimationView lottieAnimation, @NonNull RelativeLayout contentLayout,
                                            @NonNull ImageView closeImageView, @NonNull RelativeLayout headerLayout, @NonNull TextView descriptionTextView,
                                            @NonNull TextView endTextView, @NonNull ImageView iconImageView, @NonNull RelativeLayout progressLayout,
                                            @NonNull TextView footerTextView, @NonNull ImageView imageView, @NonNull TextView pointsTextView,
                                            @NonNull RelativeLayout stepsLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView relatedRecyclerView,
                                            @NonNull RecyclerView stepsRecyclerView, @NonNull ImageView logoImageView, @NonNull TextView priceTextView,
                                            @NonNull LinearLayout linearLayout, @NonNull TextView rewardTextView, @NonNull TextView statusTextView,
                                            @NonNull TextView subtitleTextView, @NonNull CardView detailsCardView, @NonNull TextView termsTextView,
                                            @NonNull TextView timerTextView, @NonNull WebView htmlWebView, @NonNull WebView webView,
                                            @NonNull CardView infoCardView, @NonNull TextView titleTextView) {
        // The first parameter becomes the root, so getRoot returns exactly the layout the caller
        // passed first.
        this.rootLayout = rootLayout;
        this.arrowImageView = arrowImageView;
        this.buttonsLayout = buttonsLayout;
        this.dateTextView = dateTextView;
        this.bannerLayout = bannerLayout;
        this.actionButton = actionButton;
        this.lottieAnimation = lottieAnimation;
        this.contentLayout = contentLayout;
        this.closeImageView = closeImageView;
        this.headerLayout = headerLayout;
        this.descriptionTextView = descriptionTextView;
        this.endTextView = endTextView;
        this.iconImageView = iconImageView;
        this.progressLayout = progressLayout;
        this.footerTextView = footerTextView;
        this.imageView = imageView;
        this.pointsTextView = pointsTextView;
        this.stepsLayout = stepsLayout;
        this.progressBar = progressBar;
        this.relatedRecyclerView = relatedRecyclerView;
        this.stepsRecyclerView = stepsRecyclerView;
        this.logoImageView = logoImageView;
        this.priceTextView = priceTextView;
        this.linearLayout = linearLayout;
        this.rewardTextView = rewardTextView;
        this.statusTextView = statusTextView;
        this.subtitleTextView = subtitleTextView;
        this.detailsCardView = detailsCardView;
        this.termsTextView = termsTextView;
        this.timerTextView = timerTextView;
        this.htmlWebView = htmlWebView;
        this.webView = webView;
        this.infoCardView = infoCardView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
