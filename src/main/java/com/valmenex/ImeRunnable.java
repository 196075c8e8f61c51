/*
 * Defers one action as a Runnable: mode 0 passes the flag to a_2.a, and any other mode asks for
 * the soft keyboard on a View.
 */
package com.valmenex;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class ImeRunnable implements Runnable {
    /**
     * In the View branch, true tries the window insets controller first, and false goes straight
     * to InputMethodManager.
     */
    public final boolean flag;
    public final Object target;
    public final int mode;

    public ImeRunnable(int mode, Object target, boolean flag) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                com.applovin.exoplayer2.b.g.a_2.a((com.applovin.exoplayer2.b.g.a_2) this.target, this.flag);
                return;
            default:
                View view = (View) this.target;
                // Showing the IME inset type through the controller returns at once. When flag is
                // false or getWindowInsetsController returns null, control falls through to
                // showSoftInput.
                if (this.flag) {
                    WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(view);
                    if (windowInsetsController != null) {
                        windowInsetsController.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                // Fall back to the input method manager when the insets controller is not used
                InputMethodManager inputMethodManager = (InputMethodManager) ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
                // The flag value 1 is InputMethodManager.SHOW_IMPLICIT; the request is made for
                // the view taken from target.
                inputMethodManager.showSoftInput(view, 1);
                return;
        }
    }
}
