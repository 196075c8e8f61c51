package app.calreto.earning.payout.CommonClass

import android.app.Activity
import android.app.Dialog
import android.view.Window

import app.calreto.earning.payout.R

class Progress(private val activity: Activity) {
    companion object {
        var pdialog: Dialog? = null
    }

    init {
        // Each new Progress replaces the shared pdialog, so the latest instance's activity owns
        // it.
        pdialog = Dialog(activity, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
        pdialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        pdialog!!.setContentView(R.layout.dialog_progress_layout)
        pdialog!!.setCancelable(true)
        pdialog!!.setCanceledOnTouchOutside(true)
    }


    fun showDialog() {
        // Showing a dialog on a finishing or destroyed activity throws BadTokenException, so this
        // is skipped.
        if (activity.isDestroyed || activity.isFinishing) return
        if (pdialog != null)
            pdialog!!.show()
    }
}
