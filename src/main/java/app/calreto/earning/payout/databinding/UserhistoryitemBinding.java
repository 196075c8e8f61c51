/*
 * Inflates one user history row and binds its three text views by id, returning a holder whose
 * root is a LinearLayout, unlike the other row bindings here. inflate creates the row, adds it to
 * parent only when asked, then checks each child in order and throws naming the first one that is
 * missing.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

/**
 * Inflated by UserHistoryAdapter.
 */
public final class UserhistoryitemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView firstName;
    @NonNull
    public final TextView lastName;
    @NonNull
    public final TextView date;

    public UserhistoryitemBinding(@NonNull LinearLayout rootView, @NonNull TextView firstName, @NonNull TextView lastName, @NonNull TextView date) {
        this.rootView = rootView;
        this.firstName = firstName;
        this.lastName = lastName;
        this.date = date;
    }

    @NonNull
    public static UserhistoryitemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps view pointing at the row itself rather than at parent, which
        // the lookups and the cast below depend on.
        View view = layoutInflater.inflate(R.layout.userhistoryitem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id always holds the view being looked up, so the exception below names the first
        // one that is missing.
        int id;
        missingId:
        {
            id = R.id.firstName;
            TextView firstName = ViewBindings.findChildViewById(view, id);
            if (firstName == null) {
                break missingId;
            }
            id = R.id.lastName;
            TextView lastName = ViewBindings.findChildViewById(view, id);
            if (lastName == null) {
                break missingId;
            }
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(view, id);
            if (date == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast; firstName, lastName and date are all
            // non-null here, because every null broke out above.
            return new UserhistoryitemBinding((LinearLayout) view, firstName, lastName, date);
        }
        // An absent id throws a NullPointerException carrying the resource name, for example
        // package:id/lastName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
