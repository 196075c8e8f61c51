/*
 * Inflates the activity_profile layout and binds ten descendant views to final fields, including a
 * CircleImageView, two TextViews, five ImageViews and a LinearLayout. inflate resolves them in
 * order from topView to llCreatePartner, returning a binding or throwing with the first missing
 * id's name. getRoot returns the RelativeLayout root.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import app.calreto.earning.payout.R;

public final class ActivityProfileBinding implements ViewBinding {
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView ivBell;

    @NonNull
    public final ImageView ivFeedback;

    @NonNull
    public final ImageView ivQR;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final LinearLayout llCreatePartner;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Bound as a plain View, so only View members are available through this field.
     */
    @NonNull
    public final View topView;

    @NonNull
    public final TextView txtEmailAddress;

    @NonNull
    public final TextView userName;

    /**
     * The lookup below must find a CircleImageView under this id, not a plain ImageView.
     */
    @NonNull
    public final CircleImageView userPhoto;

    /**
     * ivBell, ivQR, ivFeedback and ivSettings are four consecutive ImageView parameters, so a
     * reordering among them compiles and silently rebinds the icons.
     */
    public ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull View topView, @NonNull ImageView imgBack,
            @NonNull CircleImageView userPhoto, @NonNull TextView userName, @NonNull TextView txtEmailAddress,
            @NonNull ImageView ivBell, @NonNull ImageView ivQR, @NonNull ImageView ivFeedback,
            @NonNull ImageView ivSettings, @NonNull LinearLayout llCreatePartner) {
        this.rootView = rootView;
        this.topView = topView;
        this.imgBack = imgBack;
        this.userPhoto = userPhoto;
        this.userName = userName;
        this.txtEmailAddress = txtEmailAddress;
        this.ivBell = ivBell;
        this.ivQR = ivQR;
        this.ivFeedback = ivFeedback;
        this.ivSettings = ivSettings;
        this.llCreatePartner = llCreatePartner;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation with no parent; the root has no container until the caller adds it.
        View inflate = layoutInflater.inflate(R.layout.activity_profile, null, false);
        int id;
        // If only llCreatePartner is missing, nine lookups succeed and the tenth breaks with id at
        // R.id.llCreatePartner, skipping the return.
        missingId: {
            id = R.id.topView;
            View topView = ViewBindings.findChildViewById(inflate, id);
            if (topView == null) break missingId;
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(inflate, id);
            if (imgBack == null) break missingId;
            id = R.id.userPhoto;
            // If the view under this id is a plain ImageView, this assignment throws
            // ClassCastException.
            CircleImageView userPhoto = ViewBindings.findChildViewById(inflate, id);
            if (userPhoto == null) break missingId;
            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(inflate, id);
            if (userName == null) break missingId;
            id = R.id.txtEmailAddress;
            TextView txtEmailAddress = ViewBindings.findChildViewById(inflate, id);
            if (txtEmailAddress == null) break missingId;
            id = R.id.ivBell;
            ImageView ivBell = ViewBindings.findChildViewById(inflate, id);
            if (ivBell == null) break missingId;
            id = R.id.ivQR;
            ImageView ivQR = ViewBindings.findChildViewById(inflate, id);
            if (ivQR == null) break missingId;
            id = R.id.ivFeedback;
            ImageView ivFeedback = ViewBindings.findChildViewById(inflate, id);
            if (ivFeedback == null) break missingId;
            id = R.id.ivSettings;
            ImageView ivSettings = ViewBindings.findChildViewById(inflate, id);
            if (ivSettings == null) break missingId;
            id = R.id.llCreatePartner;
            LinearLayout llCreatePartner = ViewBindings.findChildViewById(inflate, id);
            if (llCreatePartner == null) break missingId;
            // The cast requires the layout's top element to be a RelativeLayout, or
            // ClassCastException is thrown.
            return new ActivityProfileBinding((RelativeLayout) inflate, topView, imgBack, userPhoto, userName,
                    txtEmailAddress, ivBell, ivQR, ivFeedback, ivSettings, llCreatePartner);
        }
        // Reached only through a break, with the failing id turned into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
