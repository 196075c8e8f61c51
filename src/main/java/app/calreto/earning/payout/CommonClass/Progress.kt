package app.calreto.earning.payout.CommonClass

import android.app.Activity
import android.app.Dialog
import android.view.Window

import app.calreto.earning.payout.R

class Progress(private val activity: Activity) {
    companion object {
        var progressDialog: Dialog? = null
    }

    init {
        // Each new Progress replaces the shared progressDialog, so the latest instance's activity owns
        // it.
        progressDialog = Dialog(activity, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
        progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog!!.setContentView(R.layout.dialog_progress_layout)
        progressDialog!!.setCancelable(true)
        progressDialog!!.setCanceledOnTouchOutside(true)
        progressDialog!!.setOwnerActivity(activity)
    }


    fun showDialog() {
        // Showing a dialog on a finishing or destroyed activity throws BadTokenException, so this
        // is skipped. The shared dialog belongs to the latest instance's activity.
        val owner = progressDialog?.ownerActivity ?: activity
        if (owner.isDestroyed || owner.isFinishing) return
        if (progressDialog != null)
            progressDialog!!.show()
    }
}
