package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;

/**
 * Stand-in for CameraX's ImageProxy (see ProcessCameraProvider): one camera frame; the analyzer
 * closes it so the next one can come.
 */
public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    int getFormat();

    Image getImage();

    Bitmap toBitmap();

    @Override
    void close();
}
