/*
 * Static helpers over a WindowInsetsController. setSystemBarsAppearance(appearance, mask) changes
 * only the bits named in mask, copying them from appearance. Each set method therefore passes its
 * bit as both arguments, and each clear method passes 0 with that bit as the mask.
 */
package com.valmenex;

import android.view.WindowInsetsController;

public abstract class SystemBarsAppearance {
    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16,16);
    }
    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Mask 16 leaves unchanged the bit used by the status bar methods, 8.
        windowInsetsController.setSystemBarsAppearance(0,16);
    }
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8,8);
    }
    public static void setSwipeTransientBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(2);
    }
    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0,8);
    }
    /**
     * The mask 24 (8 and 16) with value 0 clears both light bar bits.
     */
    public static void resetSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0,24);
    }

}
