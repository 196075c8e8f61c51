/*
 * Binds the activity_watch_video layout to typed references. inflate creates the tree with no
 * parent and looks up seven descendant views in constructor order, stopping at the first null. In
 * that case it throws a NullPointerException naming the absent id. Otherwise the views and the
 * RelativeLayout root are stored in final fields, so every field of a returned binding is non-null
 * and getRoot gives the root.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

public final class ActivityWatchVideoBinding implements ViewBinding {
    /**
     * Typed TextView, so a Button tag satisfies it as well, since Button extends TextView.
     */
    @NonNull
    public final TextView btnTask;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout layoutNoData;

    @NonNull
    public final RelativeLayout layoutTask;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Only the reference is kept; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvVideos;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final TextView tvTaskNote;

    /**
     * The parameters share types in groups: tvLink, tvTaskNote and btnTask are TextView, while
     * layoutTask and layoutNoData are RelativeLayout. A swapped argument in the call from inflate
     * therefore compiles but binds the wrong view.
     */
    public ActivityWatchVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView tvLink, @NonNull RelativeLayout layoutTask, @NonNull TextView tvTaskNote,
            @NonNull TextView btnTask, @NonNull RecyclerView rvVideos, @NonNull RelativeLayout layoutNoData) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvLink = tvLink;
        this.layoutTask = layoutTask;
        this.tvTaskNote = tvTaskNote;
        this.btnTask = btnTask;
        this.rvVideos = rvVideos;
        this.layoutNoData = layoutNoData;
    }

    @NonNull
    public static ActivityWatchVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_watch_video, null, false);
        int id;
        // Each id is stored before its lookup so that a break leaves the first missing id in
        // place. With ivBack and tvLink found but layoutTask absent, the message names layoutTask.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(inflate, id);
            if (ivBack == null) break missingId;
            id = R.id.tvLink;
            TextView tvLink = ViewBindings.findChildViewById(inflate, id);
            if (tvLink == null) break missingId;
            id = R.id.layoutTask;
            RelativeLayout layoutTask = ViewBindings.findChildViewById(inflate, id);
            if (layoutTask == null) break missingId;
            id = R.id.tvTaskNote;
            TextView tvTaskNote = ViewBindings.findChildViewById(inflate, id);
            if (tvTaskNote == null) break missingId;
            id = R.id.btnTask;
            TextView btnTask = ViewBindings.findChildViewById(inflate, id);
            if (btnTask == null) break missingId;
            id = R.id.rvVideos;
            RecyclerView rvVideos = ViewBindings.findChildViewById(inflate, id);
            if (rvVideos == null) break missingId;
            id = R.id.layoutNoData;
            RelativeLayout layoutNoData = ViewBindings.findChildViewById(inflate, id);
            if (layoutNoData == null) break missingId;
            // The cast assumes the layout's root element is a RelativeLayout; a different root
            // throws ClassCastException even though every child lookup passed.
            return new ActivityWatchVideoBinding((RelativeLayout) inflate, ivBack, tvLink, layoutTask, tvTaskNote,
                    btnTask, rvVideos, layoutNoData);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root created by inflate; it has no parent until the caller attaches it.
        return this.rootView;
    }
}
