/*
 * Inflates the activity_log_in layout and binds eleven of its descendant views, among them the
 * sign-in and referral controls, to final fields. inflate resolves the ids one at a time, from
 * layoutReferralApplied through statusBarView. It returns a populated binding only when all are
 * found and otherwise throws with the name of the first missing id. getRoot returns the
 * RelativeLayout root that inflate cast and passed to the constructor.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

public final class ActivityLogInBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layoutReferralApplied;

    @NonNull
    public final RelativeLayout layoutLogin;

    @NonNull
    public final EditText editReferralCode;

    @NonNull
    public final TextView textAppliedCode;

    @NonNull
    public final Button signInButton;

    @NonNull
    public final Button applyReferralButton;

    @NonNull
    public final ImageView referralBackButton;

    /**
     * Typed as TextView rather than Button, so only TextView and View members are available on it
     * without a cast.
     */
    @NonNull
    public final TextView addReferralButton;

    @NonNull
    public final RelativeLayout layoutAddReferral;

    @NonNull
    public final RelativeLayout layoutReferral;

    /**
     * Bound as a plain View, so only View members such as visibility and layout parameters are
     * reachable through this field.
     */
    @NonNull
    public final View statusBarView;

    /**
     * Only stores references. Five parameters are RelativeLayouts counting the root, two are
     * Buttons and two are TextViews, so callers building a binding by hand must keep this exact
     * order; a swap of same-typed arguments is not caught by the compiler.
     */
    public ActivityLogInBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layoutReferralApplied, @NonNull RelativeLayout layoutLogin,
            @NonNull EditText editReferralCode, @NonNull TextView textAppliedCode,
            @NonNull Button signInButton, @NonNull Button applyReferralButton,
            @NonNull ImageView referralBackButton, @NonNull TextView addReferralButton,
            @NonNull RelativeLayout layoutAddReferral, @NonNull RelativeLayout layoutReferral,
            @NonNull View statusBarView) {
        this.rootView = rootView;
        this.layoutReferralApplied = layoutReferralApplied;
        this.layoutLogin = layoutLogin;
        this.editReferralCode = editReferralCode;
        this.textAppliedCode = textAppliedCode;
        this.signInButton = signInButton;
        this.applyReferralButton = applyReferralButton;
        this.referralBackButton = referralBackButton;
        this.addReferralButton = addReferralButton;
        this.layoutAddReferral = layoutAddReferral;
        this.layoutReferral = layoutReferral;
        this.statusBarView = statusBarView;
    }

    @NonNull
    public static ActivityLogInBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller decides where the returned root
        // is placed.
        View inflate = layoutInflater.inflate(R.layout.activity_log_in, null, false);
        int id;
        // A break from any lookup skips the constructor call and lands on the throw below with id
        // still set to the failing lookup. If both editReferralCode and signInButton were missing,
        // only editReferralCode would be reported because it is checked first.
        missingId: {
            id = R.id.layoutReferralApplied;
            RelativeLayout layoutReferralApplied = ViewBindings.findChildViewById(inflate, id);
            if (layoutReferralApplied == null) break missingId;
            id = R.id.layoutLogin;
            RelativeLayout layoutLogin = ViewBindings.findChildViewById(inflate, id);
            if (layoutLogin == null) break missingId;
            id = R.id.editReferralCode;
            // Assigning to EditText fixes the type findChildViewById returns; a different view
            // class under this id fails with ClassCastException rather than a null.
            EditText editReferralCode = ViewBindings.findChildViewById(inflate, id);
            if (editReferralCode == null) break missingId;
            id = R.id.textAppliedCode;
            TextView textAppliedCode = ViewBindings.findChildViewById(inflate, id);
            if (textAppliedCode == null) break missingId;
            id = R.id.signInButton;
            Button signInButton = ViewBindings.findChildViewById(inflate, id);
            if (signInButton == null) break missingId;
            id = R.id.applyReferralButton;
            Button applyReferralButton = ViewBindings.findChildViewById(inflate, id);
            if (applyReferralButton == null) break missingId;
            id = R.id.referralBackButton;
            ImageView referralBackButton = ViewBindings.findChildViewById(inflate, id);
            if (referralBackButton == null) break missingId;
            id = R.id.addReferralButton;
            TextView addReferralButton = ViewBindings.findChildViewById(inflate, id);
            if (addReferralButton == null) break missingId;
            id = R.id.layoutAddReferral;
            RelativeLayout layoutAddReferral = ViewBindings.findChildViewById(inflate, id);
            if (layoutAddReferral == null) break missingId;
            id = R.id.layoutReferral;
            RelativeLayout layoutReferral = ViewBindings.findChildViewById(inflate, id);
            if (layoutReferral == null) break missingId;
            id = R.id.statusBarView;
            View statusBarView = ViewBindings.findChildViewById(inflate, id);
            if (statusBarView == null) break missingId;
            // The root cast assumes the layout's top element is a RelativeLayout; otherwise it
            // throws ClassCastException after all lookups pass.
            return new ActivityLogInBinding((RelativeLayout) inflate, layoutReferralApplied, layoutLogin,
                    editReferralCode, textAppliedCode, signInButton, applyReferralButton, referralBackButton,
                    addReferralButton, layoutAddReferral, layoutReferral, statusBarView);
        }
        // Only reachable through a break; the resource name makes the message identify the view by
        // its XML id rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
