/*
 * Routes scanner and picker events to ScanActivity. A live detection pauses scanning and gives
 * sound and vibration feedback. A scan result submits QR text through the repository, a slider tap
 * opens a redirect, and a picked image is decoded for a QR code. The flags isScanPaused and
 * requestInProgress, kept on the activity, block repeated detections and duplicate submissions,
 * and this class only ever sets them to true.
 */
package com.valmenex

import app.calreto.earning.payout.Activity.ScanActivity
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.R

/** Barcode, slider-click and picked-image callbacks for [ScanActivity]. */
class ScanActivityResultHandler(val scanActivity: ScanActivity) :
    app.calreto.earning.payout.scanner.BarcodeGraphicTracker.NewDetectionListener,
    app.calreto.earning.payout.scanner.MaterialBarcodeScanner.OnResultListener,
    app.calreto.earning.payout.customviews.ScanAnaPayPagerAdapter.OnItemClickListener,
    androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

    override fun onBarcodeDetected(barcode: com.google.android.gms.vision.barcode.Barcode) {
        val activity = scanActivity
        // Detections that arrive while paused are dropped, and setting the flag before any
        // feedback means only the first of a burst of frames is handled.
        if (activity.isScanPaused) return
        activity.isScanPaused = true
        val bus = org.greenrobot.eventbus.EventBus.getDefault()
        // remember the barcode by its class, then deliver it
        bus.postSticky(barcode)
        // Only scanner mode 2 posts ActionRunnable(1) to the UI thread.
        if (activity.mMaterialBarcodeScannerBuilder.scannerMode == 2) {
            activity.runOnUiThread(ActionRunnable(1))
        }
        // Sound and vibration each default to on when the key was never stored, and prefs must be
        // non-null or this throws.
        if (app.calreto.earning.payout.SSPCalreTo.SSPCalreTo().prefs!!.getBoolean(
                "SOUND", true
            )
        ) {
            val player = activity.soundPoolPlayer
            if (player != null) {
                // A missing pool entry for this resource makes the Int cast throw. The call plays
                // at near-full volume on both channels, with priority 0, no loop and normal rate.
                val soundId = player.soundMap[R.raw.inangel] as Int
                player.soundPool.play(soundId, 0.99f, 0.99f, 0, 0, 1.0f)
            }
        }
        if (app.calreto.earning.payout.SSPCalreTo.SSPCalreTo().prefs!!.getBoolean(
                "VIBRATE", true
            )
        ) {
            val vibrator =
                activity.applicationContext.getSystemService(android.content.Context.VIBRATOR_SERVICE) as android.os.Vibrator
            // API 26 and later take a VibrationEffect, and older devices fall back to a fixed 500
            // ms buzz.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationPatterns.vibrationEffect())
            } else {
                vibrator.vibrate(500L)
            }
        }
    }

    override fun onScanResult(barcode: com.google.android.gms.vision.barcode.Barcode?) {
        // Only QR_CODE results are submitted, a null barcode or rawValue throws, and an empty
        // value is ignored.
        if (barcode!!.format == com.google.android.gms.vision.barcode.Barcode.QR_CODE) {
            val valueCode: String? = barcode!!.rawValue
            if (valueCode!!.isNotEmpty()) {
                // The flag is set before the request starts, so a second result is ignored while
                // one is pending.
                if (!scanActivity.requestInProgress) {
                    scanActivity.requestInProgress = true
                    val repositry =
                        app.calreto.earning.payout.APIRepositry.APIRepositry(scanActivity)
                    repositry.submitBhikhamangiyo(valueCode)
                }
            }
        }
    }

    override fun onItemClick(pos: Int) {
        // This lookup sits outside the try, so an out-of-range pos or a null response throws
        // instead of being swallowed.
        val item = scanActivity.HomeModelResponce!!.scanAndPaySlider!![pos]
        try {
            // Both branches re-read the item at pos and pass each field with blank or null values
            // replaced by an empty string.
            if (!NinjaFunction.isBlankText(item.photos)) {
                val item = scanActivity.HomeModelResponce!!.scanAndPaySlider?.get(pos)
                app.calreto.earning.payout.CommonClass.Redirect().handleRedirect(
                    app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass(
                        scanActivity,
                        item?.displayNo?.takeIf { !NinjaFunction.isBlankText(it) } ?: "",
                        item?.offerId?.takeIf { !NinjaFunction.isBlankText(it) } ?: "",
                        item?.sliderURL?.takeIf { !NinjaFunction.isBlankText(it) } ?: "",
                        item?.photos?.takeIf { !NinjaFunction.isBlankText(it) } ?: "",
                        item?.EventName?.takeIf { !NinjaFunction.isBlankText(it) } ?: "",
                        item?.Title?.takeIf { !NinjaFunction.isBlankText(it) } ?: "",
                        item?.Id?.takeIf { !NinjaFunction.isBlankText(it) } ?: ""
                    )
                )
            } else {
                val item = scanActivity.HomeModelResponce!!.scanAndPaySlider?.get(pos)
                app.calreto.earning.payout.CommonClass.Redirect().handleRedirect(
                    app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass(
                        scanActivity,
                        item?.displayNo?.takeIf { !NinjaFunction.isBlankText(it) } ?: "",
                        item?.offerId?.takeIf { !NinjaFunction.isBlankText(it) } ?: "",
                        item?.sliderURL?.takeIf { !NinjaFunction.isBlankText(it) } ?: "",
                        item?.photos?.takeIf { !NinjaFunction.isBlankText(it) } ?: "",
                        item?.EventName?.takeIf { !NinjaFunction.isBlankText(it) } ?: "",
                        item?.Title?.takeIf { !NinjaFunction.isBlankText(it) } ?: "",
                        item?.Id?.takeIf { !NinjaFunction.isBlankText(it) } ?: ""
                    )
                )
            }
        } catch (e: Exception) {
        }
    }

    /* ── ActivityResultCallback ── */
    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
        // A cancelled pick, or one with no intent or URI, does nothing.
        if (result.resultCode == android.app.Activity.RESULT_OK && result.data != null) {
            val uri = result.data!!.data
            if (uri != null) {
                // The image is loaded on the calling thread, and a read failure is swallowed, so
                // nothing is decoded.
                try {
                    scanActivity.decodeQrFromBitmap(
                        android.provider.MediaStore.Images.Media.getBitmap(
                            scanActivity.contentResolver, uri
                        )
                    )
                } catch (e: java.io.IOException) {
                }
            }
        }
    }
}
