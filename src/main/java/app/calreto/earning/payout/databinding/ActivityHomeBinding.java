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
 * The payout tab's icon, layout and label are e, f and g for Home and payoutIcon, payoutLayout and
 * payoutNameText for NavigationClickListener: each pair holds the same view.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    public final ImageView b;

    @NonNull
    public final RelativeLayout c;

    @NonNull
    public final TextView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final RelativeLayout f;

    @NonNull
    public final TextView g;

    @NonNull
    public final ImageView h;

    @NonNull
    public final RelativeLayout i;

    @NonNull
    public final TextView j;

    @NonNull
    public final RelativeLayout k;

    @NonNull
    public final ImageView l;

    @NonNull
    public final ProgressBar m;

    @NonNull
    public final LottieAnimationView n;

    @NonNull
    public final ImageView payoutIcon;

    @NonNull
    public final RelativeLayout payoutLayout;

    @NonNull
    public final TextView payoutNameText;

    @NonNull
    public final RelativeLayout rootView;

    public ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView b, @NonNull RelativeLayout c,
            @NonNull TextView d, @NonNull ImageView e, @NonNull RelativeLayout f, @NonNull TextView g,
            @NonNull ImageView h, @NonNull RelativeLayout i, @NonNull TextView j, @NonNull RelativeLayout k,
            @NonNull ImageView l, @NonNull ProgressBar m, @NonNull LottieAnimationView n) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.payoutIcon = e;
        this.f = f;
        this.payoutLayout = f;
        this.g = g;
        this.payoutNameText = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_home, null, false);
        int id;
        missingId: {
            id = R.id.homeIcon;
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
            return new ActivityHomeBinding((RelativeLayout) inflate, homeIcon, homeLayout, homeName, payoutIcon,
                    payoutLayout, payoutNameText, referIcon, referLayout, referName, scanPayLayout, scanPayImage,
                    scanPayLoader, scanPayLottie);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
