/*
 * Makes a new VibrationEffect on each call; VibrationEffect needs API 26 or later.
 */
package com.valmenex

import android.os.VibrationEffect

/**
 * The vibration played when a barcode is detected: one 500 ms pulse at the default amplitude.
 */
object VibrationPatterns {
    @JvmStatic
    fun vibrationEffect(): VibrationEffect =
        VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE)
}
