/*
 * Delivers the scanned barcode on the main thread, forwarding it only while the builder's activity
 * is neither finishing nor destroyed. Either way it then clears the event and unregisters, so each
 * scanner handles at most one result.
 */
package app.calreto.earning.payout.scanner

import com.google.android.gms.vision.barcode.Barcode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One scan, made by [MaterialBarcodeScannerBuilder.build]. Registered on the EventBus, it receives
 * the barcode that the detection listener posts and hands it once to the builder's result
 * listener.
 */
class MaterialBarcodeScanner(val builder: MaterialBarcodeScannerBuilder) {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBarcodeScannerResult(barcode: Barcode) {
        // A scanner still registered from a scan screen that has closed only unregisters.
        val activity = builder.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            builder.resultListener?.onScanResult(barcode)
        }
        // Removing the sticky copy keeps a later registration from receiving the same barcode
        // again.
        EventBus.getDefault().removeStickyEvent(barcode)
        EventBus.getDefault().unregister(this)
    }

    interface OnResultListener {
        fun onScanResult(barcode: Barcode?)
    }
}
