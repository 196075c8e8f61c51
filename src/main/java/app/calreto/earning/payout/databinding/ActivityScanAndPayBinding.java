/*
 * Binds the activity_scan_and_pay layout to typed references. inflate builds the view tree with no
 * parent and looks up 46 descendant views by id in a fixed order. It passes them, with the root,
 * to the constructor, which stores each one in a final field. If any lookup returns null, the
 * search stops and a NullPointerException names the first missing id, so a binding that exists
 * always has every field filled. Callers read the fields directly and attach getRoot() themselves,
 * and each inflate call yields a fresh, independent tree that shares nothing with other instances.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.calreto.earning.payout.R;

/**
 * The root is rootLayout.
 */
public final class ActivityScanAndPayBinding implements ViewBinding {
    /**
     * Fields are listed alphabetically, which differs from the constructor and lookup order.
     * Declared as EditText, so the view with id amountEditText must be an EditText or a subclass;
     * a plain TextView there makes the assignment in inflate throw ClassCastException.
     */
    @NonNull
    public final EditText amountEditText;

    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView dateText;

    /**
     * Typed as plain View, so any widget with this id satisfies the lookup; only its presence is
     * enforced.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final LinearLayout layoutScreenShot;

    /**
     * LottieAnimationView comes from the Lottie library; the view created at id loadingAnimation
     * must be that class or a subclass, and the same holds for statusAnimation.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    /**
     * nameText and upiIdText are EditText while most text fields are TextView. Because EditText
     * extends TextView, an EditText may stand where a TextView is declared, but a TextView cannot
     * stand here.
     */
    @NonNull
    public final EditText nameText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final RelativeLayout payContainer;

    @NonNull
    public final RelativeLayout payLayout;

    @NonNull
    public final LinearLayout paymentDetailsLayout;

    @NonNull
    public final LinearLayout paymentFormLayout;

    @NonNull
    public final TextView paymentPartnerText;

    @NonNull
    public final LinearLayout paymentResultLayout;

    @NonNull
    public final TextView pointsInfoText;

    @NonNull
    public final ImageView poweredByImage;

    @NonNull
    public final TextView processingText;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final TextView receiptAmountText;

    @NonNull
    public final TextView receiptCopyableText;

    @NonNull
    public final TextView receiptInfoText;

    @NonNull
    public final TextView receiptNoteText;

    @NonNull
    public final TextView receiptRecipientDetailText;

    @NonNull
    public final TextView receiptRecipientNameText;

    @NonNull
    public final TextView receiptUpiIdText;

    @NonNull
    public final TextView recipientDetailText;

    @NonNull
    public final TextView resultAmountText;

    @NonNull
    public final TextView resultNameText;

    @NonNull
    public final TextView resultPointsText;

    /**
     * Not looked up by id. It is the top view returned by inflating the layout, cast to
     * RelativeLayout, and it is what getRoot hands back.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout scanAndPayLayout;

    @NonNull
    public final TextView scanHintText;

    @NonNull
    public final ImageView scanImage;

    @NonNull
    public final RelativeLayout scanPromptLayout;

    @NonNull
    public final Button scanQrButton;

    @NonNull
    public final LottieAnimationView statusAnimation;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView statusTitleText;

    @NonNull
    public final TextView transactionIdText;

    @NonNull
    public final LinearLayout upiDetailsLayout;

    @NonNull
    public final EditText upiIdText;

    @NonNull
    public final ImageView upiImage;

    public ActivityScanAndPayBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout contentLayout,
            @NonNull ImageView scanImage, @NonNull RelativeLayout scanPromptLayout, @NonNull Button scanQrButton,
            @NonNull RelativeLayout scanAndPayLayout, @NonNull LinearLayout upiDetailsLayout,
            @NonNull ImageView upiImage, @NonNull EditText nameText, @NonNull EditText upiIdText,
            @NonNull TextView recipientDetailText, @NonNull TextView noteText, @NonNull TextView infoText,
            @NonNull ImageView appLogo, @NonNull ImageView poweredByImage, @NonNull View divider,
            @NonNull LinearLayout paymentDetailsLayout, @NonNull LinearLayout paymentFormLayout,
            @NonNull EditText amountEditText, @NonNull TextView pointsInfoText, @NonNull TextView errorText,
            @NonNull RelativeLayout payContainer, @NonNull RelativeLayout payLayout,
            @NonNull RelativeLayout progressLayout, @NonNull LottieAnimationView loadingAnimation,
            @NonNull TextView processingText, @NonNull LinearLayout paymentResultLayout,
            @NonNull LottieAnimationView statusAnimation, @NonNull TextView statusTitleText,
            @NonNull TextView resultNameText, @NonNull TextView paymentPartnerText, @NonNull TextView transactionIdText,
            @NonNull TextView dateText, @NonNull TextView resultAmountText, @NonNull TextView resultPointsText,
            @NonNull Button doneButton, @NonNull TextView scanHintText, @NonNull RelativeLayout bottomLayout,
            @NonNull LinearLayout layoutScreenShot, @NonNull ImageView statusImage,
            @NonNull TextView receiptRecipientNameText, @NonNull TextView receiptRecipientDetailText,
            @NonNull TextView receiptCopyableText, @NonNull TextView receiptUpiIdText,
            @NonNull TextView receiptAmountText, @NonNull TextView receiptNoteText, @NonNull TextView receiptInfoText) {
        // The assignments copy references only. The views stay in the tree under rootLayout, so a
        // change made through any field shows in that tree.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.scanImage = scanImage;
        this.scanPromptLayout = scanPromptLayout;
        this.scanQrButton = scanQrButton;
        this.scanAndPayLayout = scanAndPayLayout;
        this.upiDetailsLayout = upiDetailsLayout;
        this.upiImage = upiImage;
        this.nameText = nameText;
        this.upiIdText = upiIdText;
        this.recipientDetailText = recipientDetailText;
        this.noteText = noteText;
        this.infoText = infoText;
        this.appLogo = appLogo;
        this.poweredByImage = poweredByImage;
        this.divider = divider;
        this.paymentDetailsLayout = paymentDetailsLayout;
        this.paymentFormLayout = paymentFormLayout;
        this.amountEditText = amountEditText;
        this.pointsInfoText = pointsInfoText;
        this.errorText = errorText;
        this.payContainer = payContainer;
        this.payLayout = payLayout;
        this.progressLayout = progressLayout;
        this.loadingAnimation = loadingAnimation;
        this.processingText = processingText;
        this.paymentResultLayout = paymentResultLayout;
        this.statusAnimation = statusAnimation;
        this.statusTitleText = statusTitleText;
        this.resultNameText = resultNameText;
        this.paymentPartnerText = paymentPartnerText;
        this.transactionIdText = transactionIdText;
        this.dateText = dateText;
        this.resultAmountText = resultAmountText;
        this.resultPointsText = resultPointsText;
        this.doneButton = doneButton;
        this.scanHintText = scanHintText;
        this.bottomLayout = bottomLayout;
        this.layoutScreenShot = layoutScreenShot;
        this.statusImage = statusImage;
        this.receiptRecipientNameText = receiptRecipientNameText;
        this.receiptRecipientDetailText = receiptRecipientDetailText;
        this.receiptCopyableText = receiptCopyableText;
        this.receiptUpiIdText = receiptUpiIdText;
        this.receiptAmountText = receiptAmountText;
        this.receiptNoteText = receiptNoteText;
        this.receiptInfoText = receiptInfoText;
    }

    @NonNull
    public static ActivityScanAndPayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's top view
        // detached, and the caller must attach getRoot() itself. With no parent given, the layout_
        // attributes on the XML root are not turned into LayoutParams here.
        View inflate = layoutInflater.inflate(R.layout.activity_scan_and_pay, null, false);
        // id is declared outside the labeled block so that its last value survives the break and
        // can be used to build the error message.
        int id;
        // Each step writes id before its lookup and breaks out of this block on null, so after a
        // break id is exactly the first missing view's id. For example, if contentLayout and
        // scanImage are found but scanPromptLayout is absent, the third check breaks with id equal
        // to R.id.scanPromptLayout, and the remaining 43 lookups never run.
        missingId: {
            id = R.id.contentLayout;
            // findChildViewById searches the root's descendants at any depth but not the root
            // itself, so a root carrying id contentLayout would not count. Its generic result is
            // cast to the declared local type at this assignment, which is where a type mismatch
            // in the layout surfaces as ClassCastException.
            RelativeLayout contentLayout = ViewBindings.findChildViewById(inflate, id);
            if (contentLayout == null) break missingId;
            id = R.id.scanImage;
            ImageView scanImage = ViewBindings.findChildViewById(inflate, id);
            if (scanImage == null) break missingId;
            id = R.id.scanPromptLayout;
            RelativeLayout scanPromptLayout = ViewBindings.findChildViewById(inflate, id);
            if (scanPromptLayout == null) break missingId;
            id = R.id.scanQrButton;
            Button scanQrButton = ViewBindings.findChildViewById(inflate, id);
            if (scanQrButton == null) break missingId;
            id = R.id.scanAndPayLayout;
            RelativeLayout scanAndPayLayout = ViewBindings.findChildViewById(inflate, id);
            if (scanAndPayLayout == null) break missingId;
            id = R.id.upiDetailsLayout;
            LinearLayout upiDetailsLayout = ViewBindings.findChildViewById(inflate, id);
            if (upiDetailsLayout == null) break missingId;
            id = R.id.upiImage;
            ImageView upiImage = ViewBindings.findChildViewById(inflate, id);
            if (upiImage == null) break missingId;
            id = R.id.nameText;
            // Lookups follow constructor order, not field order. Only the first absent id is
            // reported, so adding one missing view may reveal the next one on the following run.
            EditText nameText = ViewBindings.findChildViewById(inflate, id);
            if (nameText == null) break missingId;
            id = R.id.upiIdText;
            EditText upiIdText = ViewBindings.findChildViewById(inflate, id);
            if (upiIdText == null) break missingId;
            id = R.id.recipientDetailText;
            TextView recipientDetailText = ViewBindings.findChildViewById(inflate, id);
            if (recipientDetailText == null) break missingId;
            id = R.id.noteText;
            TextView noteText = ViewBindings.findChildViewById(inflate, id);
            if (noteText == null) break missingId;
            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(inflate, id);
            if (infoText == null) break missingId;
            id = R.id.appLogo;
            ImageView appLogo = ViewBindings.findChildViewById(inflate, id);
            if (appLogo == null) break missingId;
            id = R.id.poweredByImage;
            ImageView poweredByImage = ViewBindings.findChildViewById(inflate, id);
            if (poweredByImage == null) break missingId;
            id = R.id.divider;
            // Any View type passes here; this check only guards that an element with id divider
            // exists somewhere below the root.
            View divider = ViewBindings.findChildViewById(inflate, id);
            if (divider == null) break missingId;
            id = R.id.paymentDetailsLayout;
            LinearLayout paymentDetailsLayout = ViewBindings.findChildViewById(inflate, id);
            if (paymentDetailsLayout == null) break missingId;
            id = R.id.paymentFormLayout;
            LinearLayout paymentFormLayout = ViewBindings.findChildViewById(inflate, id);
            if (paymentFormLayout == null) break missingId;
            id = R.id.amountEditText;
            EditText amountEditText = ViewBindings.findChildViewById(inflate, id);
            if (amountEditText == null) break missingId;
            id = R.id.pointsInfoText;
            TextView pointsInfoText = ViewBindings.findChildViewById(inflate, id);
            if (pointsInfoText == null) break missingId;
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(inflate, id);
            if (errorText == null) break missingId;
            id = R.id.payContainer;
            RelativeLayout payContainer = ViewBindings.findChildViewById(inflate, id);
            if (payContainer == null) break missingId;
            id = R.id.payLayout;
            RelativeLayout payLayout = ViewBindings.findChildViewById(inflate, id);
            if (payLayout == null) break missingId;
            id = R.id.progressLayout;
            RelativeLayout progressLayout = ViewBindings.findChildViewById(inflate, id);
            if (progressLayout == null) break missingId;
            id = R.id.loadingAnimation;
            // The inflater constructs each view from its XML tag before these lookups run, so the
            // Lottie classes must be present when the layout is inflated, not just when this line
            // executes.
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(inflate, id);
            if (loadingAnimation == null) break missingId;
            id = R.id.processingText;
            TextView processingText = ViewBindings.findChildViewById(inflate, id);
            if (processingText == null) break missingId;
            id = R.id.paymentResultLayout;
            LinearLayout paymentResultLayout = ViewBindings.findChildViewById(inflate, id);
            if (paymentResultLayout == null) break missingId;
            id = R.id.statusAnimation;
            LottieAnimationView statusAnimation = ViewBindings.findChildViewById(inflate, id);
            if (statusAnimation == null) break missingId;
            id = R.id.statusTitleText;
            TextView statusTitleText = ViewBindings.findChildViewById(inflate, id);
            if (statusTitleText == null) break missingId;
            id = R.id.resultNameText;
            TextView resultNameText = ViewBindings.findChildViewById(inflate, id);
            if (resultNameText == null) break missingId;
            id = R.id.paymentPartnerText;
            TextView paymentPartnerText = ViewBindings.findChildViewById(inflate, id);
            if (paymentPartnerText == null) break missingId;
            id = R.id.transactionIdText;
            TextView transactionIdText = ViewBindings.findChildViewById(inflate, id);
            if (transactionIdText == null) break missingId;
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(inflate, id);
            if (dateText == null) break missingId;
            id = R.id.resultAmountText;
            TextView resultAmountText = ViewBindings.findChildViewById(inflate, id);
            if (resultAmountText == null) break missingId;
            id = R.id.resultPointsText;
            TextView resultPointsText = ViewBindings.findChildViewById(inflate, id);
            if (resultPointsText == null) break missingId;
            id = R.id.doneButton;
            Button doneButton = ViewBindings.findChildViewById(inflate, id);
            if (doneButton == null) break missingId;
            id = R.id.scanHintText;
            TextView scanHintText = ViewBindings.findChildViewById(inflate, id);
            if (scanHintText == null) break missingId;
            id = R.id.bottomLayout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(inflate, id);
            if (bottomLayout == null) break missingId;
            id = R.id.layoutScreenShot;
            LinearLayout layoutScreenShot = ViewBindings.findChildViewById(inflate, id);
            if (layoutScreenShot == null) break missingId;
            id = R.id.statusImage;
            // If the layout holds duplicate ids, findViewById returns the first match in its
            // depth-first walk, so each field gets one view and any other view with that id stays
            // unbound.
            ImageView statusImage = ViewBindings.findChildViewById(inflate, id);
            if (statusImage == null) break missingId;
            id = R.id.receiptRecipientNameText;
            TextView receiptRecipientNameText = ViewBindings.findChildViewById(inflate, id);
            if (receiptRecipientNameText == null) break missingId;
            id = R.id.receiptRecipientDetailText;
            TextView receiptRecipientDetailText = ViewBindings.findChildViewById(inflate, id);
            if (receiptRecipientDetailText == null) break missingId;
            id = R.id.receiptCopyableText;
            TextView receiptCopyableText = ViewBindings.findChildViewById(inflate, id);
            if (receiptCopyableText == null) break missingId;
            id = R.id.receiptUpiIdText;
            TextView receiptUpiIdText = ViewBindings.findChildViewById(inflate, id);
            if (receiptUpiIdText == null) break missingId;
            id = R.id.receiptAmountText;
            TextView receiptAmountText = ViewBindings.findChildViewById(inflate, id);
            if (receiptAmountText == null) break missingId;
            id = R.id.receiptNoteText;
            TextView receiptNoteText = ViewBindings.findChildViewById(inflate, id);
            if (receiptNoteText == null) break missingId;
            id = R.id.receiptInfoText;
            TextView receiptInfoText = ViewBindings.findChildViewById(inflate, id);
            // Getting past this check means all 46 lookups succeeded; it is the only way out of
            // the block other than a break.
            if (receiptInfoText == null) break missingId;
            // The cast assumes the layout's root element is a RelativeLayout; any other root type
            // throws ClassCastException here, after every child lookup has already passed. The
            // arguments follow the constructor's parameter order one for one.
            return new ActivityScanAndPayBinding((RelativeLayout) inflate, contentLayout, scanImage, scanPromptLayout,
                    scanQrButton, scanAndPayLayout, upiDetailsLayout, upiImage, nameText, upiIdText,
                    recipientDetailText, noteText, infoText, appLogo, poweredByImage, divider, paymentDetailsLayout,
                    paymentFormLayout, amountEditText, pointsInfoText, errorText, payContainer, payLayout,
                    progressLayout, loadingAnimation, processingText, paymentResultLayout, statusAnimation,
                    statusTitleText, resultNameText, paymentPartnerText, transactionIdText, dateText, resultAmountText,
                    resultPointsText, doneButton, scanHintText, bottomLayout, layoutScreenShot, statusImage,
                    receiptRecipientNameText, receiptRecipientDetailText, receiptCopyableText, receiptUpiIdText,
                    receiptAmountText, receiptNoteText, receiptInfoText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form, so in the example above the message ends with
        // id/scanPromptLayout. Throwing here means no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object passed as the first constructor argument; for a binding made by
        // inflate, that is the whole inflated tree.
        return this.rootLayout;
    }
}
