/*
 * The MultiProcessor calls create once for each newly tracked barcode; every call returns a new
 * tracker, yet all of them share this factory's listener, so every detection arrives at one
 * callback.
 */
package app.calreto.earning.payout.scanner

import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

/**
 * Gives every barcode the detector finds its own tracker, which reports it to the listener.
 */
class BarcodeTrackerFactory(
    val overlay: GraphicOverlay,
    val listener: BarcodeGraphicTracker.NewDetectionListener,
    val color: Int
) : MultiProcessor.Factory<Barcode> {

    override fun create(barcode: Barcode): Tracker<Barcode> {
        return BarcodeGraphicTracker(listener)
    }
}
