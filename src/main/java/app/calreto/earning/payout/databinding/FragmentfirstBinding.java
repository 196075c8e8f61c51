/*
 * Holds the root of the first history fragment with its empty-state layout, history list, scroll
 * view, content layout and shimmer loading container. The constructor only stores views already
 * found by the caller, and getRoot returns the first argument.
 */
package app.calreto.earning.payout.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Built by FragmentFirst.onCreateView from layout 0x7f0d0077 (fragmentfirst).
 */
public final class FragmentfirstBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout noDataLayout;
    @NonNull
    public final RecyclerView historyRecyclerView;
    @NonNull
    public final NestedScrollView historyScrollView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * noDataLayout and contentLayout are both RelativeLayout and are passed by position. Passing
     * them in swapped order compiles but attaches each field to the other layout.
     */
    public FragmentfirstBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout noDataLayout, @NonNull RecyclerView historyRecyclerView, @NonNull NestedScrollView historyScrollView, @NonNull RelativeLayout contentLayout, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = relativeLayout;
        this.noDataLayout = noDataLayout;
        this.historyRecyclerView = historyRecyclerView;
        this.historyScrollView = historyScrollView;
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
