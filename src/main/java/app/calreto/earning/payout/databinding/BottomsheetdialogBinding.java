/*
 * Declares no views or inflate method; its getRoot implementation simply returns null.
 */
package app.calreto.earning.payout.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BottomsheetdialogBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
