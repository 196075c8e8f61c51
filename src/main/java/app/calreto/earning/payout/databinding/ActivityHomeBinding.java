/*
 * Inflates the activity_home layout and looks up thirteen of its descendant views by id, keeping
 * each in a final field so callers can reach them without searching the tree again. Control enters
 * through the static inflate. It builds the view tree and resolves every id in a fixed order. It
 * then either returns a fully populated binding or throws, naming the first id it could not find.
 * The constructor only stores what it is given, and getRoot returns the top-level RelativeLayout
 * that holds all the fields.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.calreto.earning.payout.R;

/**
 * Every field is final and assigned once in the constructor, so a binding never changes which
 * views it points at, although the views themselves stay mutable.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    public final ImageView homeIcon;

    @NonNull
    public final RelativeLayout homeLayout;

    @NonNull
    public final TextView homeName;

    @NonNull
    public final ImageView payoutIcon;

    @NonNull
    public final RelativeLayout payoutLayout;

    @NonNull
    public final TextView payoutNameText;

    @NonNull
    public final ImageView referIcon;

    @NonNull
    public final RelativeLayout referLayout;

    @NonNull
    public final TextView referName;

    @NonNull
    public final RelativeLayout scanPayLayout;

    @NonNull
    public final ImageView scanPayImage;

    @NonNull
    public final ProgressBar scanPayLoader;

    @NonNull
    public final LottieAnimationView scanPayLottie;

    /**
     * Top-level view of the inflated layout; when the binding is built by inflate, every other
     * field refers to a view inside it.
     */
    @NonNull
    public final RelativeLayout rootView;

    public ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView homeIcon,
            @NonNull RelativeLayout homeLayout, @NonNull TextView homeName, @NonNull ImageView payoutIcon,
            @NonNull RelativeLayout payoutLayout, @NonNull TextView payoutNameText, @NonNull ImageView referIcon,
            @NonNull RelativeLayout referLayout, @NonNull TextView referName, @NonNull RelativeLayout scanPayLayout,
            @NonNull ImageView scanPayImage, @NonNull ProgressBar scanPayLoader,
            @NonNull LottieAnimationView scanPayLottie) {
        this.rootView = rootView;
        this.homeIcon = homeIcon;
        this.homeLayout = homeLayout;
        this.homeName = homeName;
        this.payoutIcon = payoutIcon;
        this.payoutLayout = payoutLayout;
        this.payoutNameText = payoutNameText;
        this.referIcon = referIcon;
        this.referLayout = referLayout;
        this.referName = referName;
        this.scanPayLayout = scanPayLayout;
        this.scanPayImage = scanPayImage;
        this.scanPayLoader = scanPayLoader;
        this.scanPayLottie = scanPayLottie;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the layout's root unattached, so the
        // root's XML layout parameters are not applied until it is added to a container.
        View inflate = layoutInflater.inflate(R.layout.activity_home, null, false);
        // Declared outside the labeled block so it still holds the id being tried when a break
        // leaves the block, which is what the exception message reports.
        int id;
        // Each lookup breaks out on the first null. The only normal exit from this block is the
        // return, so reaching its end always means a view was missing. For example, if homeName is
        // absent, id equals R.id.homeName at the break and the later lookups never run.
        missingId: {
            id = R.id.homeIcon;
            // The element type comes from the assignment target, so a view of another class under
            // this id throws ClassCastException here instead of producing null.
            ImageView homeIcon = ViewBindings.findChildViewById(inflate, id);
            if (homeIcon == null) break missingId;
            id = R.id.homeLayout;
            RelativeLayout homeLayout = ViewBindings.findChildViewById(inflate, id);
            if (homeLayout == null) break missingId;
            id = R.id.homeName;
            TextView homeName = ViewBindings.findChildViewById(inflate, id);
            if (homeName == null) break missingId;
            id = R.id.payoutIcon;
            ImageView payoutIcon = ViewBindings.findChildViewById(inflate, id);
            if (payoutIcon == null) break missingId;
            id = R.id.payoutLayout;
            RelativeLayout payoutLayout = ViewBindings.findChildViewById(inflate, id);
            if (payoutLayout == null) break missingId;
            id = R.id.payoutNameText;
            TextView payoutNameText = ViewBindings.findChildViewById(inflate, id);
            if (payoutNameText == null) break missingId;
            id = R.id.referIcon;
            ImageView referIcon = ViewBindings.findChildViewById(inflate, id);
            if (referIcon == null) break missingId;
            id = R.id.referLayout;
            RelativeLayout referLayout = ViewBindings.findChildViewById(inflate, id);
            if (referLayout == null) break missingId;
            id = R.id.referName;
            TextView referName = ViewBindings.findChildViewById(inflate, id);
            if (referName == null) break missingId;
            id = R.id.scanPayLayout;
            RelativeLayout scanPayLayout = ViewBindings.findChildViewById(inflate, id);
            if (scanPayLayout == null) break missingId;
            id = R.id.scanPayImage;
            ImageView scanPayImage = ViewBindings.findChildViewById(inflate, id);
            if (scanPayImage == null) break missingId;
            id = R.id.scanPayLoader;
            ProgressBar scanPayLoader = ViewBindings.findChildViewById(inflate, id);
            if (scanPayLoader == null) break missingId;
            id = R.id.scanPayLottie;
            LottieAnimationView scanPayLottie = ViewBindings.findChildViewById(inflate, id);
            if (scanPayLottie == null) break missingId;
            // Casts the inflated root to RelativeLayout; if the layout's top element is another
            // class this throws ClassCastException even after every child was found.
            return new ActivityHomeBinding((RelativeLayout) inflate, homeIcon, homeLayout, homeName, payoutIcon,
                    payoutLayout, payoutNameText, referIcon, referLayout, referName, scanPayLayout, scanPayImage,
                    scanPayLoader, scanPayLottie);
        }
        // getResourceName converts the numeric id into its package:type/name string so the message
        // names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
