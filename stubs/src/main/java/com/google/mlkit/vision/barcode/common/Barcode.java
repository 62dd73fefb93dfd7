package com.google.mlkit.vision.barcode.common;

/**
 * Stand-in for ML Kit's Barcode (see com.google.mlkit.vision.barcode.BarcodeScanning): one code
 * found in a picture, with its text.
 */
public final class Barcode {
    public static final int FORMAT_QR_CODE = 256;

    private final int format;
    private final String rawValue;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }

    public int getFormat() {
        return format;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return rawValue;
    }
}
