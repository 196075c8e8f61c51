/*
 * Inflates activity_contact_us and holds a typed reference to each required view. inflate looks up
 * every id in turn, stops at the first one missing and throws an error naming it; otherwise it
 * passes all the views to the constructor. getRoot returns the RelativeLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the views of
 * a single inflation.
 */
public final class ActivityContactUsBinding implements ViewBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RelativeLayout contactUsSubjectLayout;

    @NonNull
    public final RelativeLayout historyLayout;

    @NonNull
    public final EditText queryEdit;

    @NonNull
    public final RelativeLayout relativeTransactionId;

    @NonNull
    public final RelativeLayout replyLayout;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView txtReply;

    @NonNull
    public final TextView txtTransactionId;

    /**
     * The constructor only stores what it is given and checks nothing; inflate is what guarantees
     * that the views come from one layout.
     */
    public ActivityContactUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
            @NonNull TextView title, @NonNull RelativeLayout contactUsSubjectLayout,
            @NonNull RelativeLayout relativeTransactionId, @NonNull TextView txtTransactionId,
            @NonNull EditText queryEdit, @NonNull RelativeLayout historyLayout, @NonNull Button submitButton,
            @NonNull RelativeLayout replyLayout, @NonNull TextView txtReply) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.title = title;
        this.contactUsSubjectLayout = contactUsSubjectLayout;
        this.relativeTransactionId = relativeTransactionId;
        this.txtTransactionId = txtTransactionId;
        this.queryEdit = queryEdit;
        this.historyLayout = historyLayout;
        this.submitButton = submitButton;
        this.replyLayout = replyLayout;
        this.txtReply = txtReply;
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the root comes back unattached, and its XML
        // layout params are ignored without a parent, so the caller must add it, e.g. via
        // setContentView.
        View inflate = layoutInflater.inflate(R.layout.activity_contact_us, null, false);
        int id;
        // id is set before each lookup so that, after a break, it still names the view that was
        // missing.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(inflate, id);
            if (backButton == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(inflate, id);
            if (title == null) break missingId;
            id = R.id.contactUsSubjectLayout;
            RelativeLayout contactUsSubjectLayout = ViewBindings.findChildViewById(inflate, id);
            if (contactUsSubjectLayout == null) break missingId;
            id = R.id.relativeTransactionId;
            RelativeLayout relativeTransactionId = ViewBindings.findChildViewById(inflate, id);
            if (relativeTransactionId == null) break missingId;
            id = R.id.txtTransactionId;
            TextView txtTransactionId = ViewBindings.findChildViewById(inflate, id);
            // Example: if the layout lacks txtTransactionId, the five earlier lookups succeed, id
            // holds R.id.txtTransactionId at the break, and the exception names that resource.
            if (txtTransactionId == null) break missingId;
            id = R.id.queryEdit;
            // findChildViewById is generic, so a view of another type with this id fails with
            // ClassCastException on assignment instead of producing the missing-view error.
            EditText queryEdit = ViewBindings.findChildViewById(inflate, id);
            if (queryEdit == null) break missingId;
            id = R.id.historyLayout;
            RelativeLayout historyLayout = ViewBindings.findChildViewById(inflate, id);
            if (historyLayout == null) break missingId;
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(inflate, id);
            if (submitButton == null) break missingId;
            id = R.id.replyLayout;
            RelativeLayout replyLayout = ViewBindings.findChildViewById(inflate, id);
            if (replyLayout == null) break missingId;
            id = R.id.txtReply;
            TextView txtReply = ViewBindings.findChildViewById(inflate, id);
            if (txtReply == null) break missingId;
            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ActivityContactUsBinding((RelativeLayout) inflate, backButton, title, contactUsSubjectLayout,
                    relativeTransactionId, txtTransactionId, queryEdit, historyLayout, submitButton, replyLayout,
                    txtReply);
        }
        // Reached only through a break, so a missing view is reported as a NullPointerException
        // instead of a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
