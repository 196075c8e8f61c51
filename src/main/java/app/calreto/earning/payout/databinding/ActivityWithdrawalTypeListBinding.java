/*
 * Wraps the activity_withdrawal_type_list layout: a status bar spacer, a back button, a title, a
 * top background image, a progress bar and a list, under a RelativeLayout root. inflate creates
 * the tree with no parent and looks up the six children one after another. It stops at the first
 * missing id and throws with that id's name. The constructor just stores what inflate found, and
 * getRoot returns the root for the caller to display.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

public final class ActivityWithdrawalTypeListBinding implements ViewBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView topBgImage;

    public ActivityWithdrawalTypeListBinding(@NonNull RelativeLayout rootView, @NonNull View statusBarView,
            @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull ImageView topBgImage,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.topBgImage = topBgImage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityWithdrawalTypeListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating without a parent returns the layout root directly. That is why it can be cast
        // to RelativeLayout at the end.
        View inflate = layoutInflater.inflate(R.layout.activity_withdrawal_type_list, null, false);
        int id;
        // Every lookup first writes its id into id. After a break, id therefore names the view
        // that was missing; for example, a layout lacking topBgImage reports topBgImage, not
        // statusBarView.
        missingId: {
            id = R.id.statusBarView;
            View statusBarView = ViewBindings.findChildViewById(inflate, id);
            if (statusBarView == null) break missingId;
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(inflate, id);
            if (backButton == null) break missingId;
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(inflate, id);
            if (titleText == null) break missingId;
            id = R.id.topBgImage;
            // backButton and topBgImage are both ImageView and are passed by position. Swapping
            // them in the constructor call compiles but binds each field to the other image.
            ImageView topBgImage = ViewBindings.findChildViewById(inflate, id);
            if (topBgImage == null) break missingId;
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(inflate, id);
            if (progressBar == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, id);
            if (recyclerView == null) break missingId;
            // The cast requires the layout's root element to be a RelativeLayout; otherwise a
            // ClassCastException is thrown here.
            return new ActivityWithdrawalTypeListBinding((RelativeLayout) inflate, statusBarView, backButton, titleText,
                    topBgImage, progressBar, recyclerView);
        }
        // Only a break reaches this throw. The message carries the resource name of the id set
        // just before the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root stored at construction, the same view inflate produced.
        return this.rootView;
    }
}
