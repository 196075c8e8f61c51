/*
 * Binds the activity_webview layout to typed references. inflate creates the detached tree and
 * looks up the status bar view, back button, title, SwipeRefreshLayout and WebView in that order.
 * It throws a NullPointerException naming the first absent id. When all are found, they and the
 * RelativeLayout root go into final fields, and getRoot returns that root.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View statusBarView;

    /**
     * findChildViewById searches the whole subtree, so webView is found whether or not it sits
     * inside swipeRefresh in the layout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final WebView webView;

    public ActivityWebviewBinding(@NonNull RelativeLayout rootView, @NonNull View statusBarView,
            @NonNull ImageView backButton, @NonNull TextView titleView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.backButton = backButton;
        this.titleView = titleView;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false means no LayoutParams come from a parent and the
        // root is not attached anywhere yet.
        View inflate = layoutInflater.inflate(R.layout.activity_webview, null, false);
        int id;
        // The id written just before a failing lookup is the one reported, so the message always
        // names the first absent view in this order.
        missingId: {
            id = R.id.statusBarView;
            View statusBarView = ViewBindings.findChildViewById(inflate, id);
            if (statusBarView == null) break missingId;
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(inflate, id);
            if (backButton == null) break missingId;
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(inflate, id);
            if (titleView == null) break missingId;
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(inflate, id);
            if (swipeRefresh == null) break missingId;
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(inflate, id);
            if (webView == null) break missingId;
            // Requires the XML root to be a RelativeLayout, since the cast throws
            // ClassCastException otherwise.
            return new ActivityWebviewBinding((RelativeLayout) inflate, statusBarView, backButton, titleView,
                    swipeRefresh, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the first constructor argument; from inflate, that is the whole inflated tree.
        return this.rootView;
    }
}
