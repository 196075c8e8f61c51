/*
 * Builds a one-stream SoundPool and starts loading the scan sound at construction; callers play it
 * through the id kept in soundMap.
 */
package app.calreto.earning.payout.scanner

import android.content.Context
import android.media.SoundPool

import app.calreto.earning.payout.R

/**
 * Loads the scan sound. soundMap maps its raw resource id to the id SoundPool gave it, which
 * soundPool.play takes.
 */
class SoundPoolPlayer(context: Context) {
    val soundPool: SoundPool = SoundPool.Builder().setMaxStreams(1).build()
    val soundMap = HashMap<Int, Int>()

    init {
        // load returns the id at once, while SoundPool finishes loading in the background.
        soundMap[R.raw.inangel] = soundPool.load(context, R.raw.inangel, 1)
    }
}
