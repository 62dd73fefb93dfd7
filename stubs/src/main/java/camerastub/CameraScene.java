package camerastub;

import android.graphics.Bitmap;

/**
 * What the stand-in camera (androidx.camera.lifecycle.ProcessCameraProvider here) sees: a picture
 * put in front of it. The phone's camera can't be had here, so a run or a test shows the camera a
 * picture (say, a NAS's QR code) and the bound analyzers get it frame by frame.
 */
public final class CameraScene {
    private static volatile Bitmap scene;

    private CameraScene() {
    }

    /** Puts a picture in front of the camera; null leaves it looking at nothing. */
    public static void show(Bitmap picture) {
        scene = picture;
    }

    public static Bitmap current() {
        return scene;
    }
}
