/*
 * Inflates the activity_payment_details layout and binds eleven descendant views to final fields:
 * a RelativeLayout action area, a LinearLayout, seven TextViews and two ImageViews. inflate
 * resolves them in constructor order and either returns the complete binding or throws with the
 * first missing id's name. getRoot returns the RelativeLayout root.
 */
package app.calreto.earning.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calreto.earning.payout.R;

/**
 * Fields are declared alphabetically while the constructor takes them in a different order, so the
 * declaration order here says nothing about argument positions.
 */
public final class ActivityPaymentDetailsBinding implements ViewBinding {
    @NonNull
    public final ImageView imgAction;

    @NonNull
    public final ImageView imgUpiPhoto;

    @NonNull
    public final RelativeLayout layoutAction;

    @NonNull
    public final LinearLayout layoutDetails;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView txtAmount;

    @NonNull
    public final TextView txtEmail;

    @NonNull
    public final TextView txtEntryDate;

    @NonNull
    public final TextView txtPaymentFrom;

    @NonNull
    public final TextView txtPoints;

    @NonNull
    public final TextView txtStatus;

    @NonNull
    public final TextView txtTxnId;

    /**
     * Seven consecutive TextView parameters, txtStatus through txtPoints, make this order easy to
     * get wrong: swapping txtAmount and txtPoints compiles and leaves each field pointing at the
     * other's view.
     */
    public ActivityPaymentDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAction,
            @NonNull RelativeLayout layoutAction, @NonNull LinearLayout layoutDetails, @NonNull TextView txtStatus,
            @NonNull TextView txtTxnId, @NonNull TextView txtEmail, @NonNull TextView txtPaymentFrom,
            @NonNull TextView txtEntryDate, @NonNull TextView txtAmount, @NonNull TextView txtPoints,
            @NonNull ImageView imgUpiPhoto) {
        this.rootView = rootView;
        this.imgAction = imgAction;
        this.layoutAction = layoutAction;
        this.layoutDetails = layoutDetails;
        this.txtStatus = txtStatus;
        this.txtTxnId = txtTxnId;
        this.txtEmail = txtEmail;
        this.txtPaymentFrom = txtPaymentFrom;
        this.txtEntryDate = txtEntryDate;
        this.txtAmount = txtAmount;
        this.txtPoints = txtPoints;
        this.imgUpiPhoto = imgUpiPhoto;
    }

    @NonNull
    public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attachment, so the root comes back free-standing and its own XML layout
        // parameters are not applied here.
        View inflate = layoutInflater.inflate(R.layout.activity_payment_details, null, false);
        int id;
        // If imgUpiPhoto is the only missing view, all ten earlier lookups succeed and the last
        // one breaks with id set to R.id.imgUpiPhoto. No binding is created in that case.
        missingId: {
            id = R.id.imgAction;
            ImageView imgAction = ViewBindings.findChildViewById(inflate, id);
            if (imgAction == null) break missingId;
            id = R.id.layoutAction;
            RelativeLayout layoutAction = ViewBindings.findChildViewById(inflate, id);
            if (layoutAction == null) break missingId;
            id = R.id.layoutDetails;
            // Requires a LinearLayout under this id; another view class throws ClassCastException
            // on assignment instead of breaking out.
            LinearLayout layoutDetails = ViewBindings.findChildViewById(inflate, id);
            if (layoutDetails == null) break missingId;
            id = R.id.txtStatus;
            TextView txtStatus = ViewBindings.findChildViewById(inflate, id);
            if (txtStatus == null) break missingId;
            id = R.id.txtTxnId;
            TextView txtTxnId = ViewBindings.findChildViewById(inflate, id);
            if (txtTxnId == null) break missingId;
            id = R.id.txtEmail;
            TextView txtEmail = ViewBindings.findChildViewById(inflate, id);
            if (txtEmail == null) break missingId;
            id = R.id.txtPaymentFrom;
            TextView txtPaymentFrom = ViewBindings.findChildViewById(inflate, id);
            if (txtPaymentFrom == null) break missingId;
            id = R.id.txtEntryDate;
            TextView txtEntryDate = ViewBindings.findChildViewById(inflate, id);
            if (txtEntryDate == null) break missingId;
            id = R.id.txtAmount;
            TextView txtAmount = ViewBindings.findChildViewById(inflate, id);
            if (txtAmount == null) break missingId;
            id = R.id.txtPoints;
            TextView txtPoints = ViewBindings.findChildViewById(inflate, id);
            if (txtPoints == null) break missingId;
            id = R.id.imgUpiPhoto;
            ImageView imgUpiPhoto = ViewBindings.findChildViewById(inflate, id);
            if (imgUpiPhoto == null) break missingId;
            // Casting the root to RelativeLayout throws ClassCastException if the layout's top
            // element has a different class.
            return new ActivityPaymentDetailsBinding((RelativeLayout) inflate, imgAction, layoutAction, layoutDetails,
                    txtStatus, txtTxnId, txtEmail, txtPaymentFrom, txtEntryDate, txtAmount, txtPoints, imgUpiPhoto);
        }
        // Reached only after a break; the message carries the resource name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
