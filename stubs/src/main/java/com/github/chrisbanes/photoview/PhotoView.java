package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import java.lang.reflect.Field;

/**
 * Stand-in for PhotoView 2.x's com.github.chrisbanes.photoview.PhotoView, which no registry here
 * serves: hands on to the served PhotoView 1.2.4 (uk.co.senab.photoview.PhotoView), with only the
 * members the app calls that 1.2.4 names otherwise. The zoom matrix (2.x's "supp matrix") is the
 * 1.2.4 attacher's mSuppMatrix; 1.2.4 sets it through setDisplayMatrix and has no getter for it.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /** Copies the zoom and pan applied on top of the fitted image into matrix. */
    public void getSuppMatrix(Matrix matrix) {
        Object attacher = getIPhotoViewImplementation();
        if (attacher == null) {
            return; // ImageView's constructor sets an image before 1.2.4 makes its attacher
        }
        try {
            Field field = uk.co.senab.photoview.PhotoViewAttacher.class.getDeclaredField("mSuppMatrix");
            field.setAccessible(true);
            matrix.set((Matrix) field.get(attacher));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A tap on the image reaches the click listener, as in 2.x (1.2.4's gesture handling takes
     * every touch once an image is set and tells only its view-tap listener).
     */
    @Override
    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(listener);
        setOnViewTapListener(listener == null ? null : (view, x, y) -> listener.onClick(this));
    }

    /** Sets the zoom and pan applied on top of the fitted image, as 2.x does. */
    public boolean setSuppMatrix(Matrix matrix) {
        return setDisplayMatrix(matrix);
    }
}
