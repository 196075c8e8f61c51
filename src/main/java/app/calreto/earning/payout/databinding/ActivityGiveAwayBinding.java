/*
 * Inflates activity_give_away, resolves each required view id in order and builds the binding, or
 * throws an error naming the first id that isn't found; getRoot returns the RelativeLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

public final class ActivityGiveAwayBinding implements ViewBinding {
    @NonNull
    public final Button redeemButton;

    @NonNull
    public final EditText codeEditText;

    @NonNull
    public final TextView historyText;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView assistVideoButton;

    @NonNull
    public final RecyclerView codeRecyclerView;

    @NonNull
    public final RelativeLayout codeLayout;

    /**
     * statusBarView is typed as a plain View, so any view class with this id satisfies the lookup.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final RecyclerView platformRecyclerView;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * The parameter order differs from the field order. Callers must follow the parameter list,
     * because several arguments share a type and a swap would still compile.
     */
    public ActivityGiveAwayBinding(@NonNull RelativeLayout rootView, @NonNull View statusBarView,
            @NonNull ImageView backImage, @NonNull TextView historyText, @NonNull EditText codeEditText,
            @NonNull Button redeemButton, @NonNull TextView assistVideoButton,
            @NonNull RecyclerView platformRecyclerView, @NonNull RelativeLayout codeLayout,
            @NonNull RecyclerView codeRecyclerView) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.backImage = backImage;
        this.historyText = historyText;
        this.codeEditText = codeEditText;
        this.redeemButton = redeemButton;
        this.assistVideoButton = assistVideoButton;
        this.platformRecyclerView = platformRecyclerView;
        this.codeLayout = codeLayout;
        this.codeRecyclerView = codeRecyclerView;
    }

    @NonNull
    public static ActivityGiveAwayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated without a parent, so the root's XML layout params are dropped until it is added
        // to a window or container.
        View inflate = layoutInflater.inflate(R.layout.activity_give_away, null, false);
        int id;
        // Views are checked in the same order as the constructor parameters; the first missing one
        // ends the block with id still holding its value.
        missingId: {
            id = R.id.statusBarView;
            View statusBarView = ViewBindings.findChildViewById(inflate, id);
            if (statusBarView == null) break missingId;
            id = R.id.backImage;
            ImageView backImage = ViewBindings.findChildViewById(inflate, id);
            if (backImage == null) break missingId;
            id = R.id.historyText;
            TextView historyText = ViewBindings.findChildViewById(inflate, id);
            if (historyText == null) break missingId;
            id = R.id.codeEditText;
            EditText codeEditText = ViewBindings.findChildViewById(inflate, id);
            if (codeEditText == null) break missingId;
            id = R.id.redeemButton;
            Button redeemButton = ViewBindings.findChildViewById(inflate, id);
            if (redeemButton == null) break missingId;
            id = R.id.assistVideoButton;
            TextView assistVideoButton = ViewBindings.findChildViewById(inflate, id);
            // Example: if assistVideoButton is absent, statusBarView through redeemButton are
            // found, id holds R.id.assistVideoButton at the break, and the message names it.
            if (assistVideoButton == null) break missingId;
            id = R.id.platformRecyclerView;
            RecyclerView platformRecyclerView = ViewBindings.findChildViewById(inflate, id);
            // This binding sets no adapter on either RecyclerView; it only finds them.
            if (platformRecyclerView == null) break missingId;
            id = R.id.codeLayout;
            RelativeLayout codeLayout = ViewBindings.findChildViewById(inflate, id);
            if (codeLayout == null) break missingId;
            id = R.id.codeRecyclerView;
            RecyclerView codeRecyclerView = ViewBindings.findChildViewById(inflate, id);
            if (codeRecyclerView == null) break missingId;
            // The cast requires activity_give_away's root to be a RelativeLayout; otherwise it
            // throws ClassCastException here.
            return new ActivityGiveAwayBinding((RelativeLayout) inflate, statusBarView, backImage, historyText,
                    codeEditText, redeemButton, assistVideoButton, platformRecyclerView, codeLayout, codeRecyclerView);
        }
        // Thrown only after a break; getResourceName turns the int id back into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
