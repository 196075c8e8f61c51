/*
 * Binds the views of the activity_ninja_offer_details layout to typed final fields so callers can
 * reach them without their own lookups. The static inflate method inflates the layout with no
 * parent and finds each of its 33 required child views by ID, in a fixed order. It stops at the
 * first view that is missing and throws a NullPointerException naming that view's resource. When
 * every view is found, it passes them all, with the root cast to RelativeLayout, to the
 * constructor, which only stores them. getRoot then returns that root view.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.calreto.earning.payout.R;

/**
 * Holds references only and never adds, removes or replaces views, so each field points at the
 * same view for the life of the binding. Each field is final and non-null once an instance exists,
 * because inflate refuses to construct one when any lookup fails. That also makes every ID below
 * required: a layout that drops any one of them cannot be inflated through this class at all.
 */
public final class ActivityNinjaOfferDetailsBinding implements ViewBinding {
    /**
     * Found under R.id.actionButton, and the only Button this binding exposes, so any click
     * listener for it has to be set on this field.
     */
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
     * One of two WebView fields. htmlWebView and webView are looked up under different IDs and are
     * separate views, so settings, clients or content applied to one do not carry over to the
     * other.
     */
    @NonNull
    public final WebView htmlWebView;
    /**
     * Bound from R.id.linearLayout and separate from buttonsLayout, although both are
     * LinearLayouts; the field name alone does not say which region it is.
     */
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * A LottieAnimationView from the Lottie library, looked up like any other child. Nothing in
     * this class loads or starts an animation on it.
     */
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

    /**
     * bannerLayout, progressLayout and the other RelativeLayout fields share one type, which is
     * why the constructor's parameter order matters: swapping them would still compile.
     */
    @NonNull
    public final RelativeLayout bannerLayout;

    @NonNull
    public final RelativeLayout progressLayout;
    /**
     * progressBar and progressLayout are separate lookups, so a layout that has the bar but not
     * the progressLayout ID still fails in inflate.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    @NonNull
    public final TextView priceTextView;
    @NonNull
    public final TextView pointsTextView;
    /**
     * relatedRecyclerView and stepsRecyclerView come back with no adapter or layout manager set by
     * this class. A RecyclerView shows no items until a layout manager and adapter are attached,
     * so the caller has to set both.
     */
    @NonNull
    public final RecyclerView relatedRecyclerView;
    @NonNull
    public final TextView rewardTextView;
    /**
     * The inflated root itself rather than a child found by ID. It is the only field not looked
     * up, and it is what getRoot returns.
     */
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
     * Stores each argument as given, without checks. The parameter order differs from the field
     * declaration order, and many parameters share a type, such as the TextViews and
     * RelativeLayouts. Passing two same-typed arguments in the wrong slots would compile but bind
     * views to the wrong fields, so any caller must follow this exact parameter list.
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

    /**
     * Builds the binding in one pass. If all lookups succeed, the result is a fully populated
     * instance; otherwise nothing is constructed and an exception is thrown.
     */
    @NonNull
    public static ActivityNinjaOfferDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating with a null parent and attachToParent set to false leaves the returned view
        // detached, and the layout_ attributes on its root are not resolved against any parent.
        // Whoever takes the view from getRoot must add it to a hierarchy.
        View inflate = layoutInflater.inflate(R.layout.activity_ninja_offer_details, null, false);
        // Declared outside the labeled block so the throw after the block can still read the last
        // ID that was tried.
        int id;
        // Any break inside this labeled block skips the constructor call and falls through to the
        // throw. Lookups run strictly in this order, so the first absent view decides the message.
        // For example, if arrowImageView is found but buttonsLayout is not, id holds
        // R.id.buttonsLayout when the break runs, and no later view is searched.
        missingId: {
            // Each step assigns id before searching, so at the moment of a break it names the view
            // that was just looked for.
            id = R.id.arrowImageView;
            // findChildViewById searches the inflated root's descendants and returns null when no
            // view has this ID. The generic result is cast at this assignment, so a view of
            // another class under this ID fails with ClassCastException rather than reaching the
            // null check.
            ImageView arrowImageView = ViewBindings.findChildViewById(inflate, id);
            if (arrowImageView == null) break missingId;
            id = R.id.buttonsLayout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(inflate, id);
            if (buttonsLayout == null) break missingId;
            id = R.id.dateTextView;
            TextView dateTextView = ViewBindings.findChildViewById(inflate, id);
            if (dateTextView == null) break missingId;
            id = R.id.bannerLayout;
            RelativeLayout bannerLayout = ViewBindings.findChildViewById(inflate, id);
            if (bannerLayout == null) break missingId;
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(inflate, id);
            if (actionButton == null) break missingId;
            id = R.id.lottieAnimation;
            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(inflate, id);
            if (lottieAnimation == null) break missingId;
            id = R.id.contentLayout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(inflate, id);
            if (contentLayout == null) break missingId;
            id = R.id.closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(inflate, id);
            if (closeImageView == null) break missingId;
            id = R.id.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(inflate, id);
            if (headerLayout == null) break missingId;
            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(inflate, id);
            if (descriptionTextView == null) break missingId;
            id = R.id.endTextView;
            TextView endTextView = ViewBindings.findChildViewById(inflate, id);
            if (endTextView == null) break missingId;
            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(inflate, id);
            if (iconImageView == null) break missingId;
            id = R.id.progressLayout;
            RelativeLayout progressLayout = ViewBindings.findChildViewById(inflate, id);
            if (progressLayout == null) break missingId;
            id = R.id.footerTextView;
            TextView footerTextView = ViewBindings.findChildViewById(inflate, id);
            if (footerTextView == null) break missingId;
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(inflate, id);
            if (imageView == null) break missingId;
            id = R.id.pointsTextView;
            TextView pointsTextView = ViewBindings.findChildViewById(inflate, id);
            if (pointsTextView == null) break missingId;
            id = R.id.stepsLayout;
            RelativeLayout stepsLayout = ViewBindings.findChildViewById(inflate, id);
            if (stepsLayout == null) break missingId;
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(inflate, id);
            if (progressBar == null) break missingId;
            id = R.id.relatedRecyclerView;
            RecyclerView relatedRecyclerView = ViewBindings.findChildViewById(inflate, id);
            if (relatedRecyclerView == null) break missingId;
            id = R.id.stepsRecyclerView;
            RecyclerView stepsRecyclerView = ViewBindings.findChildViewById(inflate, id);
            if (stepsRecyclerView == null) break missingId;
            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(inflate, id);
            if (logoImageView == null) break missingId;
            id = R.id.priceTextView;
            TextView priceTextView = ViewBindings.findChildViewById(inflate, id);
            if (priceTextView == null) break missingId;
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, id);
            if (linearLayout == null) break missingId;
            id = R.id.rewardTextView;
            TextView rewardTextView = ViewBindings.findChildViewById(inflate, id);
            if (rewardTextView == null) break missingId;
            id = R.id.statusTextView;
            TextView statusTextView = ViewBindings.findChildViewById(inflate, id);
            if (statusTextView == null) break missingId;
            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(inflate, id);
            if (subtitleTextView == null) break missingId;
            id = R.id.detailsCardView;
            CardView detailsCardView = ViewBindings.findChildViewById(inflate, id);
            if (detailsCardView == null) break missingId;
            id = R.id.termsTextView;
            TextView termsTextView = ViewBindings.findChildViewById(inflate, id);
            if (termsTextView == null) break missingId;
            id = R.id.timerTextView;
            TextView timerTextView = ViewBindings.findChildViewById(inflate, id);
            if (timerTextView == null) break missingId;
            id = R.id.htmlWebView;
            WebView htmlWebView = ViewBindings.findChildViewById(inflate, id);
            if (htmlWebView == null) break missingId;
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(inflate, id);
            if (webView == null) break missingId;
            id = R.id.infoCardView;
            CardView infoCardView = ViewBindings.findChildViewById(inflate, id);
            if (infoCardView == null) break missingId;
            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(inflate, id);
            if (titleTextView == null) break missingId;
            // Reached only when every lookup above has succeeded. The cast assumes the layout's
            // root element is a RelativeLayout; any other root class throws ClassCastException
            // here. The arguments follow the constructor's parameter order, not the field order.
            return new ActivityNinjaOfferDetailsBinding((RelativeLayout) inflate, arrowImageView, buttonsLayout,
                    dateTextView, bannerLayout, actionButton, lottieAnimation, contentLayout, closeImageView,
                    headerLayout, descriptionTextView, endTextView, iconImageView, progressLayout, footerTextView,
                    imageView, pointsTextView, stepsLayout, progressBar, relatedRecyclerView, stepsRecyclerView,
                    logoImageView, priceTextView, linearLayout, rewardTextView, statusTextView, subtitleTextView,
                    detailsCardView, termsTextView, timerTextView, htmlWebView, webView, infoCardView, titleTextView);
        }
        // getResourceName turns the int ID into a name of the form package:type/entry. If
        // buttonsLayout was the first missing view, for example, the message ends with
        // id/buttonsLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Returns the same rootLayout that was passed to the constructor, never one of the child
     * views.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
