/*
 * Routes the scan screen's taps by the action fixed at construction. Torch and permission calls go
 * to the ScanActivity instance, whose onRequestPermissionsResult receives the answers. The gallery
 * picker goes through the static ScanActivity.imagePickerLauncher, which must be registered before
 * a tap reaches it.
 */
package com.valmenex

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Build
import android.view.View

import androidx.core.content.ContextCompat

import app.calreto.earning.payout.Activity.ScanActivity

/**
 * Clicks on the scan screen. Action 0 goes back, 1 switches the torch, 2 to 4 pick a picture from
 * the gallery (asking for the image permission first, under request code 74), and 5 asks for the
 * camera permission.
 */
class ScanClickListener(
    private val activity: ScanActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.onBackPressed()

            1 -> {
                // A camera that is missing or has no flash leaves the torch as it is.
                try {
                    // A null cameraSource makes the !! throw, which the catch below absorbs.
                    val camera = activity.cameraSource!!.camera
                    val params = camera.parameters
                    // The flag says what to switch to: torch on sets FLASH_MODE_OFF, torch off
                    // sets FLASH_MODE_TORCH.
                    params.flashMode = if (activity.isTorchEnabled) Camera.Parameters.FLASH_MODE_OFF else Camera.Parameters.FLASH_MODE_TORCH
                    camera.parameters = params
                    // Flipped only after the parameters were applied, so a failed call leaves the
                    // flag matching the camera.
                    activity.isTorchEnabled = !activity.isTorchEnabled
                } catch (e: Exception) {
                }
            }

            5 -> activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), activity.cameraRequestCode)

            else -> {
                // From API 33 (TIRAMISU), image reads need READ_MEDIA_IMAGES; older versions use
                // READ_EXTERNAL_STORAGE.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = Intent.ACTION_GET_CONTENT
                    // The chooser lets the user pick which app serves ACTION_GET_CONTENT; a null
                    // launcher makes the !! throw.
                    ScanActivity.imagePickerLauncher!!.launch(Intent.createChooser(intent, "Select Picture"))
                } else {
                    activity.requestPermissions(arrayOf(permission), 74)
                }
            }
        }
    }
}
