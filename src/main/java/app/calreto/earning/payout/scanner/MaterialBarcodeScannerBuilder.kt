/*
 * Collects the options of one scan in mutable properties. build wires a new barcode detector to a
 * new camera source and stores both back on the builder before returning the scanner.
 */
package app.calreto.earning.payout.scanner

import android.app.Activity
import android.graphics.Color

import com.google.android.gms.vision.barcode.BarcodeDetector

/**
 * Holds the settings of a scan. build() makes the barcode detector and the camera source that
 * feeds it frames.
 */
class MaterialBarcodeScannerBuilder {
    var activity: Activity? = null
    var autoFocusEnabled: Boolean = false
    var scannerMode: Int = 0
    var resultListener: MaterialBarcodeScanner.OnResultListener? = null
    var trackerColor: Int = Color.RED
    var barcodeDetector: BarcodeDetector? = null
    var cameraSource: CameraSource? = null

    fun build(): MaterialBarcodeScanner {
        // activity must be set before build, because it is the context given to the detector
        // builder.
        val detector = BarcodeDetector.Builder(activity).build()
        barcodeDetector = detector
        cameraSource = CameraSource(detector)
        return MaterialBarcodeScanner(this)
    }
}
