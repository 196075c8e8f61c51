// Stand-in for Google Mobile Vision: a barcode found in a frame.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int QR_CODE = 256;

    public int format;
    public String rawValue;
}
