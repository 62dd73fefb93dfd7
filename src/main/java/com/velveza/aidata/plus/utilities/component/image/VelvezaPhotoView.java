package com.velveza.aidata.plus.utilities.component.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import com.github.chrisbanes.photoview.PhotoView;

import unnamed.DrawFailedListener;
import unnamed.PhotoAttacher;
import unnamed.ni2;

/**
 * Photo view that keeps the zoom and pan across image replacement and reports draw failures
 * instead of crashing.
 */
public final class VelvezaPhotoView extends PhotoView {
    public DrawFailedListener drawFailedListener;
    public Matrix pendingMatrix;

    public VelvezaPhotoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ni2.f(context, "context");
    }

    // Restores the matrix saved before the image was replaced
    public final void applyPendingMatrix() {
        Matrix matrix = this.pendingMatrix;
        if(matrix != null) {
            PhotoAttacher attacher = this.b0;
            if(attacher.imageView.getDrawable() != null) {
                Matrix zoomMatrix = attacher.zoomMatrix;
                zoomMatrix.set(matrix);
                attacher.applyMatrix();
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        ni2.f(canvas, "canvas");
        // Draw errors, such as drawing a recycled bitmap, are caught and passed to the listener;
        // without one they are swallowed and the frame stays blank.
        try {
            super.onDraw(canvas);
        }
        catch(Exception exception) {
            DrawFailedListener listener = this.drawFailedListener;
            if(listener != null) {
                listener.onDrawFailed(exception);
            }
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The zoom matrix is copied before the super call because setting an image resets it; the
        // copy is put back afterwards.
        this.pendingMatrix = new Matrix();
        this.pendingMatrix.set(this.b0.zoomMatrix);
        super.setImageBitmap(bitmap);
        this.applyPendingMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        this.pendingMatrix = new Matrix();
        this.pendingMatrix.set(this.b0.zoomMatrix);
        super.setImageDrawable(drawable);
        this.applyPendingMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        this.pendingMatrix = new Matrix();
        this.pendingMatrix.set(this.b0.zoomMatrix);
        super.setImageURI(uri);
        this.applyPendingMatrix();
    }

    public final void setOnDrawFailedListener(DrawFailedListener listener) {
        ni2.f(listener, "listener");
        this.drawFailedListener = listener;
    }
}
