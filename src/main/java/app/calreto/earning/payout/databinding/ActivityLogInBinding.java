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

/**
 * LogIn reads the views by letter, LogInClickListener by name: b and layoutReferralApplied, c and
 * layoutLogin, d and editReferralCode, e and textAppliedCode, j and layoutAddReferral, k and layoutReferral
 * each hold the same view. The root is a.
 */
public final class ActivityLogInBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout a;

    @NonNull
    public final RelativeLayout b;

    @NonNull
    public final RelativeLayout c;

    @NonNull
    public final EditText d;

    @NonNull
    public final TextView e;

    @NonNull
    public final EditText editReferralCode;

    @NonNull
    public final Button f;

    @NonNull
    public final Button g;

    @NonNull
    public final ImageView h;

    @NonNull
    public final TextView i;

    @NonNull
    public final RelativeLayout j;

    @NonNull
    public final RelativeLayout k;

    @NonNull
    public final View l;

    @NonNull
    public final RelativeLayout layoutAddReferral;

    @NonNull
    public final RelativeLayout layoutLogin;

    @NonNull
    public final RelativeLayout layoutReferral;

    @NonNull
    public final RelativeLayout layoutReferralApplied;

    @NonNull
    public final TextView textAppliedCode;

    public ActivityLogInBinding(@NonNull RelativeLayout a, @NonNull RelativeLayout b, @NonNull RelativeLayout c,
            @NonNull EditText d, @NonNull TextView e, @NonNull Button f, @NonNull Button g, @NonNull ImageView h,
            @NonNull TextView i, @NonNull RelativeLayout j, @NonNull RelativeLayout k, @NonNull View l) {
        this.a = a;
        this.b = b;
        this.layoutReferralApplied = b;
        this.c = c;
        this.layoutLogin = c;
        this.d = d;
        this.editReferralCode = d;
        this.e = e;
        this.textAppliedCode = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.layoutAddReferral = j;
        this.k = k;
        this.layoutReferral = k;
        this.l = l;
    }

    @NonNull
    public static ActivityLogInBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_log_in, null, false);
        int id;
        missingId: {
            id = R.id.layoutReferralApplied;
            RelativeLayout layoutReferralApplied = ViewBindings.findChildViewById(inflate, id);
            if (layoutReferralApplied == null) break missingId;
            id = R.id.layoutLogin;
            RelativeLayout layoutLogin = ViewBindings.findChildViewById(inflate, id);
            if (layoutLogin == null) break missingId;
            id = R.id.editReferralCode;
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
            return new ActivityLogInBinding((RelativeLayout) inflate, layoutReferralApplied, layoutLogin,
                    editReferralCode, textAppliedCode, signInButton, applyReferralButton, referralBackButton,
                    addReferralButton, layoutAddReferral, layoutReferral, statusBarView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.a;
    }
}
