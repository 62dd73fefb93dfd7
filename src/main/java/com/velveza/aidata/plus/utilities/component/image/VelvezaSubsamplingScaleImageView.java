/*
 * Subsampling image view that loads a file, can show a second file as a preview while the full
 * image decodes, and tries to keep the current zoom and centre when one image replaces another of
 * a different pixel size. loadImage checks the file, reads its EXIF orientation and pixel bounds,
 * and rescales the current ImageViewState with computeViewState. It then recycles the view and
 * sets the new source. Errors go to the ResultCallback instead of being thrown. onTouchEvent
 * reports touch start and end to a UserTouchListener, and resetState returns all flags to their
 * defaults and recycles the view.
 */
package com.velveza.aidata.plus.utilities.component.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import androidx.exifinterface.media.ExifInterface;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileNotFoundException;

import unnamed.EmptyHolder;
import unnamed.EmptyShell;
import unnamed.ImageLoadError;
import unnamed.ImageViewEventListener;
import unnamed.Intrinsics;
import unnamed.ImageLoadedListener;
import unnamed.ImageScaleListener;
import unnamed.ResultCallback;
import unnamed.StateChangeListener;
import unnamed.UserTouchListener;

public final class VelvezaSubsamplingScaleImageView extends SubsamplingScaleImageView {
    public boolean autoFit;
    /**
     * loadImage uses this file, when it exists, as the preview source passed alongside the full
     * image.
     */
    public File sourceFile;
    public ResultCallback imageLoadErrorListener;
    public ImageLoadedListener imageLoadedListener;
    public ImageScaleListener imageScaleListener;
    public boolean reloadNeeded;
    /**
     * Set true by loadImage once the file is known to exist, before any decoding, and false again
     * only by resetState.
     */
    public boolean sourceSet;
    public boolean touching;
    public UserTouchListener userTouchListener;

    public VelvezaSubsamplingScaleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.autoFit = true;
        // EXIF-based orientation here is why loadImage reads the same tag, so the size it computes
        // matches what the view will display.
        this.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        this.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        this.setOnStateChangedListener(new StateChangeListener(this));
        this.setOnImageEventListener(new ImageViewEventListener(this));
    }

    private final Size getCurrentImageSize() {
        if(this.isReady() && this.getSWidth() > 0 && this.getSHeight() > 0) {
            // Width and height are swapped for 90 and 270 degree orientations so the size is as
            // displayed, e.g. a 4000x3000 source rotated 90 becomes 3000x4000.
            return this.getAppliedOrientation() != SubsamplingScaleImageView.ORIENTATION_90 && this.getAppliedOrientation() != SubsamplingScaleImageView.ORIENTATION_270 ? new Size(this.getSWidth(), this.getSHeight()) : new Size(this.getSHeight(), this.getSWidth());
        }
        return null;
    }

    // Scales the current view state to an image of the given size
    public final ImageViewState computeViewState(Size targetSize) {
        if(this.isImageLoaded()) {
            ImageViewState state = this.getState();
            if(state != null) {
                Size currentSize = this.getCurrentImageSize();
                if(currentSize != null) {
                    // Returns null unless an image is loaded with a state and a known size. The
                    // two axis ratios are averaged into one factor. E.g. current 1000x800 and
                    // target 2000x1600 give 0.5, so scale 2.0 becomes 1.0 and centre (500,400)
                    // becomes (1000,800), which shows the same region of the larger image.
                    float widthRatio = ((float)currentSize.getWidth()) / ((float)targetSize.getWidth());
                    float heightRatio = (((float)currentSize.getHeight())) / ((float)targetSize.getHeight());
                    float ratio = (widthRatio + heightRatio) / 2.0f;
                    float centerX = state.getCenter().x;
                    float inverseRatio = 1 / ratio;
                    // Both centre coordinates end up multiplied by the inverse ratio; the old
                    // orientation is kept unchanged.
                    float centerY = state.getCenter().y * inverseRatio;
                    float scale = state.getScale() * ratio;
                    return new ImageViewState(scale, new PointF(centerX * inverseRatio, centerY), state.getOrientation());
                }
            }
        }
        return null;
    }

    public static void loadImage(VelvezaSubsamplingScaleImageView view, File file) {
        try {
            // The explicit check makes a missing file end in FileNotFoundException, which the
            // catch below reports as EmptyShell rather than EmptyHolder.
            if(!file.exists()) {
                throw new FileNotFoundException(file.getAbsolutePath());
            }
            view.sourceSet = true;
            ImageSource imageSource = ImageSource.uri(Uri.fromFile(file));
            Intrinsics.checkNotNullExpressionValue(imageSource, "uri(...)");
            ImageSource previewSource = null;
            File previewFile = view.sourceFile;
            if(previewFile != null) {
                if(!previewFile.exists()) {
                    previewFile = null;
                }
                if(previewFile != null) {
                    previewSource = ImageSource.uri(Uri.fromFile(previewFile));
                }
            }
            // Without a usable preview, the image is set with no saved state, so it opens at the
            // view's default scale and centre. The view is recycled first only if something was
            // already showing.
            if(previewSource == null) {
                if(view.isReady() || view.isImageLoaded()) {
                    view.recycle();
                }
                view.setImage(imageSource);
                return;
            }
            int orientation = ExifInterface.ORIENTATION_NORMAL;
            try {
                Integer exifOrientation = new ExifInterface(file).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // When the view's orientation is ORIENTATION_0 the EXIF value is ignored, and any
                // failure reading EXIF also leaves ORIENTATION_NORMAL.
                Integer orientationValue = view.getOrientation() == SubsamplingScaleImageView.ORIENTATION_0 ? null : exifOrientation;
                if(orientationValue != null) {
                    orientation = ((int)orientationValue);
                }
            }
            catch(Exception ignored) {
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels; if the
            // file cannot be decoded they stay non-positive, size is null, and no dimensions or
            // state are computed.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            Size size = options.outWidth > 0 && options.outHeight > 0 ? orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270 ? new Size(options.outHeight, options.outWidth) : new Size(options.outWidth, options.outHeight) : null;
            ImageViewState state = null;
            if(size != null) {
                // Declaring the full image's dimensions lets the library size the preview against
                // it, and the same size drives the state rescaling.
                imageSource.dimensions(size.getWidth(), size.getHeight());
                state = view.computeViewState(size);
            }
            // computeViewState must run before this recycle, since recycling discards the state it
            // reads.
            view.recycle();
            // For 90, 180 or 270 degree EXIF rotations the preview is not used; only the full
            // image is set, with the rescaled state.
            if(orientation == ExifInterface.ORIENTATION_ROTATE_180 || orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                view.setImage(imageSource, state);
                return;
            }
            view.setImage(imageSource, previewSource, state);
        }
        catch(Exception exception) {
            // FileNotFoundException maps to EmptyShell and any other exception to EmptyHolder;
            // with no callback set, the error is dropped.
            ImageLoadError error = exception instanceof FileNotFoundException ? new EmptyShell() : new EmptyHolder();
            ResultCallback callback = view.imageLoadErrorListener;
            if(callback != null) {
                callback.onResult(error);
            }
        }
    }

    public final void resetState() {
        this.sourceFile = null;
        this.sourceSet = false;
        this.touching = false;
        this.reloadNeeded = false;
        this.autoFit = true;
        this.recycle();
    }

    public final void setOnImageLoadErrorListener(ResultCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.imageLoadErrorListener = listener;
    }

    public final void setOnImageLoadedListener(ImageLoadedListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.imageLoadedListener = listener;
    }

    public final void setOnImageScaleChangedListener(ImageScaleListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.imageScaleListener = listener;
    }

    public final void setOnUserTouchChangedListener(UserTouchListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.userTouchListener = listener;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Comparing the old and new flag makes the listener fire only when touching starts or
        // ends, not on every move event. The event is always passed on to the base class.
        boolean wasTouching = this.touching;
        int action = event.getAction();
        if(action != MotionEvent.ACTION_DOWN) {
            if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                this.touching = false;
            }
        }
        else {
            this.touching = true;
        }
        if(wasTouching != this.touching) {
            UserTouchListener listener = this.userTouchListener;
            if(listener != null) {
                listener.onUserTouch(this.touching);
            }
        }
        return super.onTouchEvent(event);
    }
}
