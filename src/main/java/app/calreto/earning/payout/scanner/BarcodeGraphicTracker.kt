/*
 * Relays a barcode to the listener once per tracking id; later updates and losses of the same
 * barcode fall to the Tracker defaults and report nothing.
 */
package app.calreto.earning.payout.scanner

import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

/**
 * Follows one barcode across camera frames and reports it to the listener in the frame where it
 * first appears.
 */
class BarcodeGraphicTracker(private val listener: NewDetectionListener) : Tracker<Barcode>() {

    override fun onNewItem(id: Int, item: Barcode) {
        listener.onBarcodeDetected(item)
    }

    interface NewDetectionListener {
        fun onBarcodeDetected(barcode: Barcode)
    }
}
