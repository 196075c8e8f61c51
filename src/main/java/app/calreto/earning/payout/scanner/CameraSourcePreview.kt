/*
 * startIfReady is the only place that starts the source. Setting cameraSource or startRequested
 * starts nothing, so the method must be called again after either one is set.
 */
package app.calreto.earning.payout.scanner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import java.io.IOException

/**
 * Shows the camera and, over it, the overlay child. The camera source starts once a start is
 * requested and a source is set.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    var cameraSource: CameraSource? = null
    var overlay: GraphicOverlay? = null
    var startRequested: Boolean = false

    @Throws(IOException::class)
    fun startIfReady() {
        val source = cameraSource
        if (startRequested && source != null) {
            source.start()
            // Clearing the flag turns a repeat call into a no-op until a new start is requested.
            startRequested = false
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Every child fills the whole view, so the overlay lies exactly over the camera picture;
        // for example, bounds of 0,0,1080,1920 give each child 1080 by 1920.
        for (i in 0 until childCount) {
            getChildAt(i).layout(0, 0, right - left, bottom - top)
        }
    }
}
