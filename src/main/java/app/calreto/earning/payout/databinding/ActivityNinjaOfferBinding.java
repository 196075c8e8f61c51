package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.calreto.earning.payout.R;

/**
 * NinjaOffer reads the views by letter; ActionRunnable2 and NinjaRepositryResponse by name: b and
 * emptyLayout, d and swipeToRefresh, h and contentLayout, i and shimmer each hold the same view. The root is a.
 */
public final class ActivityNinjaOfferBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout a;

    @NonNull
    public final RelativeLayout b;

    @NonNull
    public final TextView c;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final SwipeRefreshLayout d;

    @NonNull
    public final RecyclerView e;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final ImageView f;

    @NonNull
    public final NestedScrollView g;

    @NonNull
    public final RelativeLayout h;

    @NonNull
    public final ShimmerFrameLayout i;

    @NonNull
    public final View j;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    public ActivityNinjaOfferBinding(@NonNull RelativeLayout a, @NonNull RelativeLayout b, @NonNull TextView c,
            @NonNull SwipeRefreshLayout d, @NonNull RecyclerView e, @NonNull ImageView f, @NonNull NestedScrollView g,
            @NonNull RelativeLayout h, @NonNull ShimmerFrameLayout i, @NonNull View j) {
        this.a = a;
        this.b = b;
        this.emptyLayout = b;
        this.c = c;
        this.d = d;
        this.swipeToRefresh = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.contentLayout = h;
        this.i = i;
        this.shimmer = i;
        this.j = j;
    }

    @NonNull
    public static ActivityNinjaOfferBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_ninja_offer, null, false);
        int id;
        missingId: {
            id = R.id.emptyLayout;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(inflate, id);
            if (emptyLayout == null) break missingId;
            id = R.id.linkText;
            TextView linkText = ViewBindings.findChildViewById(inflate, id);
            if (linkText == null) break missingId;
            id = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(inflate, id);
            if (swipeToRefresh == null) break missingId;
            id = R.id.offerRecyclerView;
            RecyclerView offerRecyclerView = ViewBindings.findChildViewById(inflate, id);
            if (offerRecyclerView == null) break missingId;
            id = R.id.backImage;
            ImageView backImage = ViewBindings.findChildViewById(inflate, id);
            if (backImage == null) break missingId;
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(inflate, id);
            if (scrollView == null) break missingId;
            id = R.id.contentLayout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(inflate, id);
            if (contentLayout == null) break missingId;
            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(inflate, id);
            if (shimmer == null) break missingId;
            id = R.id.statusBarView;
            View statusBarView = ViewBindings.findChildViewById(inflate, id);
            if (statusBarView == null) break missingId;
            return new ActivityNinjaOfferBinding((RelativeLayout) inflate, emptyLayout, linkText, swipeToRefresh,
                    offerRecyclerView, backImage, scrollView, contentLayout, shimmer, statusBarView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.a;
    }
}
