/*
 * Having any click listener makes the panel clickable, so it takes taps without acting on them.
 */
package com.valmenex

import android.view.View

/**
 * Set on the panel that lies over the camera preview, so taps on it stop there and do nothing.
 */
class ScanPanelClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
