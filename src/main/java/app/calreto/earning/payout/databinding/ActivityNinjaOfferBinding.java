/*
 * Inflates the activity_ninja_offer layout and binds nine descendant views to final fields,
 * including a SwipeRefreshLayout, a RecyclerView, a NestedScrollView and a ShimmerFrameLayout.
 * inflate checks each id in turn and returns a binding only when all nine resolve. Otherwise it
 * throws with the first missing id's resource name. The constructor stores references only, and
 * getRoot exposes the RelativeLayout root.
 */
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

public final class ActivityNinjaOfferBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final RecyclerView offerRecyclerView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final View statusBarView;

    /**
     * Performs no validation. emptyLayout and contentLayout share the RelativeLayout type with the
     * root, so passing them in each other's slots compiles but swaps which view each field names.
     */
    public ActivityNinjaOfferBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout emptyLayout,
            @NonNull TextView linkText, @NonNull SwipeRefreshLayout swipeToRefresh,
            @NonNull RecyclerView offerRecyclerView, @NonNull ImageView backImage,
            @NonNull NestedScrollView scrollView, @NonNull RelativeLayout contentLayout,
            @NonNull ShimmerFrameLayout shimmer, @NonNull View statusBarView) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.linkText = linkText;
        this.swipeToRefresh = swipeToRefresh;
        this.offerRecyclerView = offerRecyclerView;
        this.backImage = backImage;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.shimmer = shimmer;
        this.statusBarView = statusBarView;
    }

    @NonNull
    public static ActivityNinjaOfferBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation: the returned root has no parent until the caller attaches it.
        View inflate = layoutInflater.inflate(R.layout.activity_ninja_offer, null, false);
        int id;
        // The lookups run in the same order as the constructor's parameters after the root, so the
        // reported id is the earliest absent one in that order; with shimmer and statusBarView
        // both absent, the message names shimmer.
        missingId: {
            id = R.id.emptyLayout;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(inflate, id);
            if (emptyLayout == null) break missingId;
            id = R.id.linkText;
            TextView linkText = ViewBindings.findChildViewById(inflate, id);
            if (linkText == null) break missingId;
            id = R.id.swipeToRefresh;
            // The SwipeRefreshLayout type is taken from the assignment, so a view of another class
            // with this id throws ClassCastException at this line.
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
        // Runs only after a break, naming the resource of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
