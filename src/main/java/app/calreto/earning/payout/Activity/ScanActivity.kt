/*
 * Runs a QR scanning screen that reads codes from the live camera or from a picked image and sends
 * the decoded text to the server for UPI validation. Camera scanning goes through EventBus:
 * onStart registers the activity, onResume builds a MaterialBarcodeScanner and posts it as a
 * sticky event, and onMaterialBarcodeScanner wires its detector and camera source into the
 * preview. Picked images return through imagePickerLauncher to ScanActivityResultHandler, and
 * decodeQrFromBitmap decodes a bitmap with ZXing and submits the text. An active server answer in
 * handleUpiResponse opens ScanAndPayActivity with the payment details and closes this screen.
 */
package app.calreto.earning.payout.Activity

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.NinjaResponse.UPIValidateResponce.UPIValidateResponce
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.databinding.ActivityScanBinding
import app.calreto.earning.payout.scanner.BarcodeTrackerFactory
import app.calreto.earning.payout.scanner.CameraSource
import app.calreto.earning.payout.scanner.MaterialBarcodeScanner
import app.calreto.earning.payout.scanner.MaterialBarcodeScannerBuilder
import app.calreto.earning.payout.scanner.SoundPoolPlayer

import com.bumptech.glide.Glide
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Reader
import com.google.zxing.common.HybridBinarizer
import com.valmenex.ScanClickListener
import com.valmenex.ScanPayClickListener
import com.valmenex.ScanActivityResultHandler
import com.valmenex.ScanPanelClickListener

import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Camera work follows the lifecycle: onPause stops the preview's camera source, onResume builds a
 * fresh scanner, and only onDestroy releases the source.
 */
class ScanActivity : AppCompatActivity() {
    var requestInProgress: Boolean = false
    lateinit var binding: ActivityScanBinding
    /**
     * Assigned only in onMaterialBarcodeScanner, before setupBarcodeScanner reads it; reading it
     * any earlier throws because it is lateinit.
     */
    lateinit var mMaterialBarcodeScannerBuilder: MaterialBarcodeScannerBuilder
    var materialBarcodeScanner: MaterialBarcodeScanner? = null
    var barcodeDetector: BarcodeDetector? = null
    var soundPoolPlayer: SoundPoolPlayer? = null
    var isScanPaused = false
    var isTorchEnabled = false
    /**
     * Copied from the builder in setupBarcodeScanner and read by the zoom listener, which does
     * nothing while it is null.
     */
    var cameraSource: CameraSource? = null
    /**
     * Parsed from stored home data in init; the slider and the powered-by image are read from it.
     */
    lateinit var HomeModelResponce: Home_Response
    /**
     * Matched in onRequestPermissionsResult to rerun initData after the user answers a camera
     * permission request.
     */
    val cameraRequestCode: Int = 222

    companion object {
        /**
         * Kept in the companion, so every instance shares it; each onCreate replaces it with a
         * launcher bound to the newest activity, and onRequestPermissionsResult launches it with
         * !!, so onCreate must have run first.
         */
        var imagePickerLauncher: ActivityResultLauncher<Intent>? = null
    }

    /**
     * Called once from onCreate: initData runs first with its failures swallowed, then the home
     * data parse, then the optional slider and powered-by image.
     */
    fun init() {
        try {
            this.initData()
        } catch (e: Exception) {
        }
        // This parse has no try around it, so a JSON syntax error from Gson propagates out of init
        // and onCreate, unlike the guarded steps around it.
        HomeModelResponce = Gson().fromJson<Home_Response>(SSPCalreTo().homeData, Home_Response::class.java)
        binding.compatIconButton.setOnClickListener(ScanClickListener(this, 0))
        try {
            // A null or empty scanAndPaySlider hides the pager; otherwise the items are cleared
            // before addAll, so running this again replaces the slides instead of duplicating
            // them.
            if(HomeModelResponce.scanAndPaySlider!=null && HomeModelResponce.scanAndPaySlider.size>0) {
                binding.sliderPager.visibility = View.VISIBLE
                binding.sliderPager.items.clear()
                binding.sliderPager.items.addAll(HomeModelResponce.scanAndPaySlider)
                binding.sliderPager.refresh()
                binding.sliderPager.setOnItemClickListener(ScanActivityResultHandler(this))
            }else{
                binding.sliderPager.visibility = View.GONE
            }
        }catch (e: Exception) {
        }

        try {
            // The image is loaded and shown only for non-blank text; otherwise the view keeps the
            // visibility set by the layout.
            if (!NinjaFunction().isBlankText(HomeModelResponce.poweredByImageDisplay)) {
                Glide.with(this)
                    .load(HomeModelResponce.poweredByImageDisplay).into(binding.poweredByImage);
                binding.poweredByImage.visibility = View.VISIBLE
            }
        }catch (e: Exception) {
        }
    }

    /**
     * Only an active value of "1" counts as success; any other value shows the server's
     * information text in an error dialog and leaves this screen open.
     */
    public fun handleUpiResponse(responseModel: UPIValidateResponce) {
        try {
            if(responseModel.active.equals("1")){
                NinjaFunction().logFeatureUsage(this, "CalreTo_Upi_Verify", "Success")
                // The extras are built before startActivity runs, and each number is parsed from
                // its string form with Integer.parseInt; a null validPaymentAmount becomes "null"
                // and throws, so the catch prints it and neither startActivity nor finish runs.
                startActivity(Intent(this@ScanActivity, ScanAndPayActivity::class.java)
                    .putExtra("upiId", responseModel.validUpiId)
                    .putExtra("name", responseModel.validRecipientName)
                    .putExtra("upiImage", responseModel.validUpiPhotos)
                    .putExtra("homeNote", responseModel.homeNote)
                    .putExtra("minPayAmountForCharges", Integer.parseInt(responseModel.minPayAmountForCharges.toString()) )
                    .putExtra("paymentAmount", Integer.parseInt("" + responseModel.validPaymentAmount) )
                    .putExtra("minPayAmount",   Integer.parseInt(responseModel.validMinPayAmount.toString()) )
                    .putExtra("charges", Integer.parseInt(responseModel.validExtraCharge.toString()))
                )
                requestInProgress = false
                // finish removes this screen from the back stack, so leaving the payment screen
                // does not return here.
                finish()
            }else{
                NinjaDialog(this).showErrorDialog("", responseModel.information);
            }
        }catch (e: Exception) {
           e.printStackTrace()
        }
    }

    /**
     * Reads every pixel into an int array (1000 x 800 gives 800,000 ARGB values), builds a ZXing
     * luminance source, binarizes it with HybridBinarizer and lets MultiFormatReader try each
     * supported format.
     */
    fun decodeQrFromBitmap(bitmap: Bitmap?) {
        // A null bitmap shows a toast and returns before requestInProgress is touched.
        if (bitmap == null) {
            Toast.makeText(applicationContext, "Something Wrong Try Again", Toast.LENGTH_SHORT).show()
            return
        }
        val width = bitmap.width
        val height = bitmap.height
        val intArray = IntArray(width * height)
        bitmap.getPixels(intArray, 0, width, 0, 0, width, height)
        val source = RGBLuminanceSource(width, height, intArray)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
        val reader: Reader = MultiFormatReader()
        try {
            // decode throws when no code is found, and the catch reports it with a toast; the flag
            // is set only after a successful decode, so it stays false and another image can be
            // tried.
            val result = reader.decode(binaryBitmap)
            // Only the first decoded text is submitted while a request is outstanding. The flag is
            // cleared in handleUpiResponse, just before this screen finishes on an active
            // response, and in NinjaRepositryResponse when the server refuses the code.
            if(!requestInProgress) {
                requestInProgress = true
                APIRepositry(this).submitBhikhamangiyo(result.text);
            }
        } catch (e: Exception) {
            Toast.makeText(
                applicationContext,
                "No QR code found in the selected image",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * registerForActivityResult is allowed only before the activity starts, so the launcher is
     * registered here; init runs last because it needs the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Size the spacer view to the system status bar height
        val statusBarHeight: Int = resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        )
        val layoutParams = binding.statusBarView.layoutParams
        layoutParams.height = statusBarHeight
        binding.statusBarView.layoutParams = layoutParams
        // The two flags below draw the layout behind the status bar, and the spacer sized above
        // keeps the content clear of it.
        window.statusBarColor =  getColor(R.color.white_color)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        imagePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ScanActivityResultHandler(this)
        )
        init()
    }

    /**
     * Releases the preview's camera source; the inner catch absorbs the !! failure when no source
     * was attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            if (binding.cameraPreview != null) {
                try {
                    binding.cameraPreview!!.cameraSource!!.release();
                } catch (e2: Exception) {

                }
            }
        } catch (e4: Exception) {
            e4.printStackTrace();
        }
    }

    /**
     * Sticky and delivered on the main thread: it receives the scanner posted in onResume, and on
     * registration in onStart it also receives the last scanner posted earlier, so setup can run
     * more than once per visit.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMaterialBarcodeScanner(materialBarcodeScanner: MaterialBarcodeScanner) {
        val builder: MaterialBarcodeScannerBuilder = materialBarcodeScanner.builder
        this.materialBarcodeScanner = materialBarcodeScanner
        try {
            mMaterialBarcodeScannerBuilder = builder
            barcodeDetector = builder.barcodeDetector
            // setupBarcodeScanner reads mMaterialBarcodeScannerBuilder, so the builder is assigned
            // first; a SecurityException here returns before the overlay step.
            this.setupBarcodeScanner()

        } catch (e: SecurityException) {
            e.printStackTrace()
            return
        }

        try {
            // In scannerMode 2, the mode startScanning sets, the tracking overlay is hidden.
            if (mMaterialBarcodeScannerBuilder.scannerMode == 2) {
                binding.graphicOverlay.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the camera source without releasing it; a missing source makes the !! throw, and the
     * inner catch absorbs it.
     */
    override fun onPause() {
        super.onPause()

        try {
            if (binding.cameraPreview != null) {
                try {
                    binding.cameraPreview!!.cameraSource!!.stop()
                } catch (e: Exception) {
                }
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
        }

    }

    /**
     * The two request codes are checked independently rather than with else: code 74 drives the
     * image picker, and cameraRequestCode refreshes the camera permission state.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if ( requestCode == 74) {
            // An empty grantResults, as happens when the request is interrupted, falls into the
            // denied branch.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                // The chooser's result arrives at the ScanActivityResultHandler registered with
                // the launcher in onCreate.
                imagePickerLauncher!!.launch(
                    Intent.createChooser(intent, "Select Picture"),
                )
            } else {
                // Permission denied: show the permission dialog
                val dialog = NinjaDialog(this)
                val activity = dialog.activity
                // No dialog is shown when the NinjaDialog has no activity.
                if (activity != null) {
                    val permissionDialog = Dialog(activity)
                    permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    permissionDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    permissionDialog.setContentView(2131558685)
                    // Not cancelable: back presses and outside taps do not dismiss it.
                    permissionDialog.setCancelable(false)
                    permissionDialog.findViewById<AppCompatTextView>(2131362314)!!
                        .setOnClickListener(ScanPayClickListener(8, dialog, permissionDialog))
                    val width = activity.windowManager.defaultDisplay.width
                    val params = WindowManager.LayoutParams()
                    params.copyFrom(permissionDialog.window!!.attributes)
                    val displayWidth = width.toDouble()
                    // The dialog takes 93% of the display width: for 1080 px, 1080 - 75.6 =
                    // 1004.4, truncated to 1004.
                    params.width = (displayWidth - 0.07 * displayWidth).toInt()
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT
                    permissionDialog.window!!.attributes = params
                    if (!activity.isFinishing) {
                        permissionDialog.show()
                    }
                }
            }
        }
        // Rerunning initData updates cameraPermissionLayout for the new answer and binds the
        // listeners again.
        if (requestCode == cameraRequestCode) initData()
    }

    override fun onResume() {
        super.onResume()
        try {
            // A new scanner is built on every resume, after onPause stopped the previous camera
            // source.
            this.startScanning()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        // onStart comes before onResume, where the scanner is posted, so the post reaches this
        // registered activity; onStop unregisters it.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }


    /**
     * Shows cameraPermissionLayout only while CAMERA is not granted, then binds the buttons and
     * the zoom bar; it can run more than once, and each run replaces the listeners.
     */
    fun initData() {
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            binding.cameraPermissionLayout.visibility = View.VISIBLE
        } else {
            binding.cameraPermissionLayout.visibility = View.GONE
        }
        binding.iconButton.setOnClickListener(ScanClickListener(this, 1))
        binding.layoutButton.setOnClickListener(ScanClickListener(this, 2))
        binding.textButton.setOnClickListener(ScanClickListener(this, 3))
        binding.imageButton.setOnClickListener(ScanClickListener(this, 4))
        binding.compatActionButton.setOnClickListener(ScanClickListener(this, 5))
        binding.clickableLayout.setOnClickListener(ScanPanelClickListener())
        binding.zoomSeekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                try {
                    if (cameraSource != null) {
                        // Progress above 99 is ignored; values from 0 to 99 are written directly
                        // as the zoom index (40 sets zoom 40) when the camera supports zoom, and a
                        // rejected value ends in the empty catch.
                        if ((progress > 99)) return
                        if (cameraSource!!.camera.parameters.isZoomSupported){
                            val params = cameraSource!!.camera.parameters
                            params.zoom = progress
                            cameraSource!!.camera.parameters = params
                        }
                    }
                }catch (e: Exception){

                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
    }

    /**
     * Detections from the builder's detector go through a MultiProcessor, which makes a tracker
     * for each barcode from BarcodeTrackerFactory; the trackers draw on graphicOverlay in the
     * builder's tracker colour and report to ScanActivityResultHandler.
     */
    fun setupBarcodeScanner() {
        soundPoolPlayer = SoundPoolPlayer(this)
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(this)
        val barcodeTrackerFactory = BarcodeTrackerFactory(binding.graphicOverlay, ScanActivityResultHandler(this), mMaterialBarcodeScannerBuilder.trackerColor)
        val multiProcessor = MultiProcessor.Builder<Barcode>(barcodeTrackerFactory).build()
        // With no detector, the processor is never attached.
        barcodeDetector?.setProcessor(multiProcessor)
        try {
            cameraSource = mMaterialBarcodeScannerBuilder.cameraSource
            // cameraSource is updated before this check, so the zoom bar sees a null source; the
            // method returns early when there is no source or no preview.
            if (cameraSource == null) {
                return
            }
            val source = cameraSource
            val preview = binding.cameraPreview
            if (preview == null) {
                return
            }
            // The preview gets the overlay first, then the camera source, then the start request.
            preview.overlay = binding.graphicOverlay
            if (source == null) {
                try {
                    preview.cameraSource!!.stop()
                } catch (e: Exception) {
                }
            }
            try {
                preview.cameraSource = source
                if (source != null) {
                    // A SecurityException or IOException while starting is swallowed, and the
                    // preview is left without a running camera.
                    preview.startRequested = true
                    preview.startIfReady()
                }
            } catch (e2: SecurityException) {
            } catch (e2: IOException) {
            }
        } catch (e3: SecurityException) {
            e3.printStackTrace()
        }
    }

    /**
     * Builds a scanner for this activity with autofocus and scannerMode 2, registers it on
     * EventBus and posts it as a sticky event; onMaterialBarcodeScanner picks it up on the main
     * thread.
     */
    fun startScanning() {
        try {
            val builder = MaterialBarcodeScannerBuilder()
            builder.activity = this
            builder.autoFocusEnabled = true
            builder.scannerMode = 2
            builder.resultListener = ScanActivityResultHandler(this)

            val barcodeScanner = builder.build()
            EventBus.getDefault().register(barcodeScanner)
            // If the builder lost its activity, the throw skips the post and the catch only prints
            // the trace.
            if (barcodeScanner.builder.activity == null) {
                throw RuntimeException("Could not start scan: Activity reference lost (please rebuild the MaterialBarcodeScanner before calling startScan)")
            }
            // Sticky so that subscribers registered later still receive the scanner
            EventBus.getDefault().postSticky(barcodeScanner)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Uses the default back handling, which finishes the screen; onPause and onDestroy then stop
     * and release the camera.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
