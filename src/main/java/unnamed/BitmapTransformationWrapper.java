/*
 * Applies a bitmap Transformation to the frames of a FrameDrawable. transform takes the frame
 * loader's first frame and wraps it in a pool-backed BitmapHolder. It then runs the wrapped
 * transformation on that holder and hands the resulting bitmap, together with the wrapped
 * transformation, to the frame loader. The disk cache key, equals and hashCode all delegate to the
 * wrapped transformation, so two wrappers around equal transformations count as the same
 * transformation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import java.security.MessageDigest;

/**
 * Wraps another {@link Transformation} and applies it to the frame bitmap of a
 * {@link FrameDrawable}.
 */
public final class BitmapTransformationWrapper implements Transformation {
  public final Transformation wrapped;

  public BitmapTransformationWrapper(Transformation wrapped) {
    ArgumentChecks.requireNonNullWithMessage(wrapped, "Argument must not be null");
    this.wrapped = wrapped;
  }

  @Override
  public ResourceHolder transform(
      Context context,
      ResourceHolder resource,
        int outWidth, int outHeight) {
    // The resource must hold a FrameDrawable, or this cast throws ClassCastException.
    FrameDrawable drawable = (FrameDrawable) resource.get();
    // Transform the frame loader's first frame and hand the result back to the loader.
      BitmapPool pool = com.bumptech.glide.a.a(context).V;
      Bitmap firstFrame = ((FrameLoader) drawable.state.frameLoader).firstFrame;
      BitmapHolder bitmapResource = new BitmapHolder(pool, firstFrame);

      ResourceHolder transformed = wrapped.transform(context, bitmapResource, outWidth, outHeight);

      // If the wrapped transformation returned a different holder, the first-frame holder is no
      // longer needed and goes back to the pool. If it returned the same holder, that holder
      // carries the result and must not be recycled.
      if (!bitmapResource.equals(transformed)) {
      bitmapResource.recycle();
    }

    Bitmap bitmap = (Bitmap) transformed.get();
    ((FrameLoader) drawable.state.frameLoader).setFrameTransformation(wrapped, bitmap);

    // The drawable resource is returned unchanged, because the transformed bitmap now lives on the
    // frame loader.
    return resource;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    wrapped.updateDiskCacheKey(messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    // isInstance is false for null, so equals(null) returns false.
    if (BitmapTransformationWrapper.class.isInstance(o)) {
      BitmapTransformationWrapper other = (BitmapTransformationWrapper) o;
      return wrapped.equals(other.wrapped);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return wrapped.hashCode();
  }
}
