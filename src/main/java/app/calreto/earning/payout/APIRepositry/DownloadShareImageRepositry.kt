package app.calreto.earning.payout.APIRepositry

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.widget.Toast

import androidx.core.content.FileProvider

import app.calreto.earning.payout.R

import com.safedk.android.utils.Logger

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

/**
 * Downloads imageUrl into file, then opens a share chooser with that file, shareMsg and the app
 * name. file must be non-null and sit under a path the FileProvider serves.
 */
class DownloadShareImageRepositry(
    private val activity: Activity,
    private val file: File?,
    private val imageUrl: String,
    private val shareMsg: String,
    shareType: String
) : AsyncTask<String, Void, Bitmap?>() {
    private lateinit var progressDialog: ProgressDialog
    private var downloaded = false
    /**
     * Runs on the UI thread after the download. The share is built only when the copy finished;
     * the bitmap argument is always null.
     */
    protected override fun onPostExecute(bitmap: Bitmap?) {
        super.onPostExecute(bitmap)
        progressDialog.dismiss()
        if (!downloaded) {
            Toast.makeText(activity, "Image could not be downloaded", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            val intentShare = Intent(Intent.ACTION_SEND)
            intentShare.putExtra(Intent.EXTRA_SUBJECT, "")
            intentShare.setType("image/*")
            if (imageUrl.endsWith(".gif")) intentShare.setType("image/gif") else intentShare.setType(
                "image/*"
            )
            // Lets the receiving app read the content URI.
            intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority must equal the provider authority declared for this package,
            // packageName + ".provider".
            val uri = FileProvider.getUriForFile(
                activity.applicationContext,
                activity.packageName + ".provider", file!!
            )
            intentShare.putExtra(Intent.EXTRA_STREAM, uri)
            intentShare.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))

            intentShare.putExtra(Intent.EXTRA_TEXT, shareMsg)
            startActivitySafely(activity, Intent.createChooser(intentShare, "Share"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPreExecute() {
        super.onPreExecute()
        progressDialog = ProgressDialog(activity)
        progressDialog.setMessage("Please wait...")
        progressDialog.setCancelable(false)
        // The dialog is still created when the activity is finishing, so the later dismiss has an
        // object to act on.
        if (!activity.isFinishing) progressDialog.show()
    }

    /**
     * Copies the stream into file in 2 KB chunks and always returns null, so the written file is
     * the only result (downloaded tells whether it is whole). sUrl is ignored in favour of imageUrl.
     */
    protected override fun doInBackground(vararg sUrl: String): Bitmap? {
        try {
            URL(imageUrl).openStream().use { input: InputStream ->
                FileOutputStream(file).use { output: OutputStream ->
                    val buffer = ByteArray(2048)
                    var bytesRead = 0
                    while ((input.read(buffer).also { bytesRead = it }) != -1) {
                        output.write(buffer, 0, bytesRead)
                    }
                }
            }
            downloaded = true
            return null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    companion object {
        /**
         * A null intent is ignored, so no activity is started.
         */
        fun startActivitySafely(
            activity: Activity,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
