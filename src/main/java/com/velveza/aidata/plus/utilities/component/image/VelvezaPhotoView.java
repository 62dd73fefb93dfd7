/*
 * Extends PhotoView so that replacing the image keeps the user's current zoom and pan, and drawing
 * errors are reported instead of thrown. Each setImage override copies the support matrix into
 * pendingMatrix, lets PhotoView install the new image, then reapplies the copy through
 * applyPendingMatrix. onDraw catches any exception from the base draw and hands it to the listener
 * set with setOnDrawFailedListener. Without a listener, the failure is swallowed and that frame is
 * left undrawn.
 */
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
import unnamed.Intrinsics;

public final class VelvezaPhotoView extends PhotoView {
    public DrawFailedListener drawFailedListener;
    /**
     * Snapshot of the support matrix taken by the latest setImage call; it is replaced on each
     * call, never cleared, so a later applyPendingMatrix reapplies the last snapshot.
     */
    public Matrix pendingMatrix;

    public VelvezaPhotoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Restores the matrix saved before the image was replaced
    public final void applyPendingMatrix() {
        Matrix matrix = this.pendingMatrix;
        if(matrix != null) {
            // With no drawable, for example after setImageDrawable(null), there is nothing to
            // transform, so the snapshot is kept but not applied.
            if(getDrawable() != null) {
                setSuppMatrix(matrix);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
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
        this.pendingMatrix = new Matrix();
        // The matrix has to be read before the base call installs the new image; reapplying it
        // afterwards carries the old zoom and pan over to the new image.
        getSuppMatrix(this.pendingMatrix);
        super.setImageBitmap(bitmap);
        this.applyPendingMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        this.pendingMatrix = new Matrix();
        getSuppMatrix(this.pendingMatrix);
        super.setImageDrawable(drawable);
        this.applyPendingMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        this.pendingMatrix = new Matrix();
        getSuppMatrix(this.pendingMatrix);
        super.setImageURI(uri);
        this.applyPendingMatrix();
    }

    public final void setOnDrawFailedListener(DrawFailedListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.drawFailedListener = listener;
    }
}
