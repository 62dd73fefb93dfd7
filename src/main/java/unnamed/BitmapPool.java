/*
 * SingletonHub subclass whose onBitmapLoaded does nothing; the int goes straight to the
 * superclass.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapPool extends SingletonHub {
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
    }

    public BitmapPool(int i) {
        super(i);
    }
}
