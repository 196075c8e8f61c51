/*
 * Feeds bitmaps to a detector on a background thread. start launches a loop that takes frames from
 * the shared queue and wraps each one in a vision Frame for the detector. stop or release ends
 * that loop within one poll interval, and a repeat start while running adds no second thread.
 */
package app.calreto.earning.payout.scanner

import android.graphics.Bitmap
import android.hardware.Camera

import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Stand-in for the device camera, which can't be had here. Once started it hands the detector,
 * on its own thread as a camera does, each frame that a setting or a test puts in [frames]; with
 * none it delivers nothing. No camera hardware is opened, so [camera] is never set and reading it
 * throws.
 */
class CameraSource(private val detector: Detector<*>) {
    lateinit var camera: Camera

    @Volatile
    private var running = false

    fun start(): CameraSource {
        if (running) return this
        running = true
        Thread {
            while (running) {
                // Polling with a 100 ms timeout, rather than blocking on take, lets the loop
                // re-check running, so stop is noticed within about 100 ms even when the queue is
                // empty.
                val bitmap = frames.poll(100, TimeUnit.MILLISECONDS) ?: continue
                detector.receiveFrame(Frame.Builder().setBitmap(bitmap).build())
            }
        }.start()
        return this
    }

    fun stop() {
        running = false
    }

    fun release() {
        stop()
    }

    companion object {
        /**
         * The pictures the camera sees, taken in order by a started source.
         */
        @JvmField
        val frames = LinkedBlockingQueue<Bitmap>()
    }
}
