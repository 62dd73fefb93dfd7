package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ML Kit's BarcodeScanner (see BarcodeScanning): finds a QR code in a picture with
 * ZXing (served) instead of ML Kit's native detector. No code in the picture gives an empty list.
 */
public final class BarcodeScanner implements AutoCloseable {
    private boolean closed;

    BarcodeScanner() {
    }

    public Task<List<Barcode>> process(InputImage image) {
        if (closed) {
            return Task.forException(new IllegalStateException("This detector is already closed!"));
        }
        // Rotation degrees are ignored here; ML Kit applies them before detecting.
        Bitmap bitmap = image.getBitmapInternal();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // Reads one QR code on the calling thread; ML Kit finds several formats,
            // asynchronously.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return Task.forResult(Collections.singletonList(new Barcode(Barcode.FORMAT_QR_CODE, result.getText())));
        } catch (NotFoundException e) {
            return Task.forResult(Collections.<Barcode>emptyList());
        } catch (Exception e) {
            return Task.forException(e);
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
