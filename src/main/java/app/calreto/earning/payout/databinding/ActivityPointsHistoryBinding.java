/*
 * Inflates the activity_points_history layout and binds eleven descendant views to final fields,
 * including a TabLayout, a ViewPager2, a NestedScrollView and a RecyclerView. inflate looks them
 * up from statusBarView through recyclerHistory and returns a full binding or throws with the
 * first missing id. The binding adds no link between tabLayout and viewPager; it only holds both
 * references. getRoot returns the RelativeLayout root.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import app.calreto.earning.payout.R;

public final class ActivityPointsHistoryBinding implements ViewBinding {
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final RelativeLayout layoutInactive;

    @NonNull
    public final LinearLayout layoutTabs;

    @NonNull
    public final RecyclerView recyclerHistory;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Bound as a plain View, so only View members are reachable through it without a cast.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores references only. layoutContainer and layoutInactive share the RelativeLayout type
     * with the root, so their positions must be kept when constructing by hand; a swap compiles
     * and crosses the two fields.
     */
    public ActivityPointsHistoryBinding(@NonNull RelativeLayout rootView, @NonNull View statusBarView,
            @NonNull ImageView imgBack, @NonNull TextView txtTitle, @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull RelativeLayout layoutContainer, @NonNull LinearLayout layoutTabs, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager, @NonNull NestedScrollView scrollView, @NonNull RelativeLayout layoutInactive,
            @NonNull RecyclerView recyclerHistory) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.imgBack = imgBack;
        this.txtTitle = txtTitle;
        this.shimmerLayout = shimmerLayout;
        this.layoutContainer = layoutContainer;
        this.layoutTabs = layoutTabs;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.scrollView = scrollView;
        this.layoutInactive = layoutInactive;
        this.recyclerHistory = recyclerHistory;
    }

    @NonNull
    public static ActivityPointsHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated without a parent and not attached; placing the root is left to the caller.
        View inflate = layoutInflater.inflate(R.layout.activity_points_history, null, false);
        int id;
        // statusBarView is looked up first, so if it and any later view are both missing, the
        // message names statusBarView; the check order decides which single id is reported.
        missingId: {
            id = R.id.statusBarView;
            View statusBarView = ViewBindings.findChildViewById(inflate, id);
            if (statusBarView == null) break missingId;
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(inflate, id);
            if (imgBack == null) break missingId;
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(inflate, id);
            if (txtTitle == null) break missingId;
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(inflate, id);
            if (shimmerLayout == null) break missingId;
            id = R.id.layoutContainer;
            RelativeLayout layoutContainer = ViewBindings.findChildViewById(inflate, id);
            if (layoutContainer == null) break missingId;
            id = R.id.layoutTabs;
            LinearLayout layoutTabs = ViewBindings.findChildViewById(inflate, id);
            if (layoutTabs == null) break missingId;
            id = R.id.tabLayout;
            // The TabLayout type comes from the assignment, so a view of another class with this
            // id throws ClassCastException here.
            TabLayout tabLayout = ViewBindings.findChildViewById(inflate, id);
            if (tabLayout == null) break missingId;
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(inflate, id);
            if (viewPager == null) break missingId;
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(inflate, id);
            if (scrollView == null) break missingId;
            id = R.id.layoutInactive;
            RelativeLayout layoutInactive = ViewBindings.findChildViewById(inflate, id);
            if (layoutInactive == null) break missingId;
            id = R.id.recyclerHistory;
            RecyclerView recyclerHistory = ViewBindings.findChildViewById(inflate, id);
            if (recyclerHistory == null) break missingId;
            // The root must be a RelativeLayout for this cast to succeed; otherwise
            // ClassCastException is thrown after all lookups pass.
            return new ActivityPointsHistoryBinding((RelativeLayout) inflate, statusBarView, imgBack, txtTitle,
                    shimmerLayout, layoutContainer, layoutTabs, tabLayout, viewPager, scrollView, layoutInactive,
                    recyclerHistory);
        }
        // Only a break reaches this throw, and the message names the id resource that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
