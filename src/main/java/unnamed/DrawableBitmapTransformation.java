/*
 * Lets a bitmap Transformation run on a Drawable resource. The drawable is converted to a bitmap
 * resource using Glide's bitmap pool, the wrapped transformation runs on that bitmap, and the
 * result is wrapped back as a BitmapDrawableHolder. When conversion fails, requireBitmap chooses
 * between throwing and returning the drawable unchanged. Equality, hashing and the disk cache key
 * come from the wrapped transformation alone.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;
import java.security.MessageDigest;

public final class DrawableBitmapTransformation implements Transformation {
    public final Transformation wrapped;
    /**
     * True makes an unconvertible drawable an error; false returns it as it is.
     */
    public final boolean requireBitmap;

    public DrawableBitmapTransformation(Transformation wrapped, boolean requireBitmap) {
        this.wrapped = wrapped;
        this.requireBitmap = requireBitmap;
    }

    @Override
    public final ImageResource transform(Context context, ImageResource resource, int outWidth, int outHeight) {
        BitmapReusePool bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;

        Drawable drawable = (Drawable) resource.get();
        // A null result means this drawable could not be turned into a bitmap.
        BitmapDrawableHolder createBitmap = DrawableBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);

        if (createBitmap == null) {
            if (this.requireBitmap) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resource;
        }
        ImageResource transformed = this.wrapped.transform(context, createBitmap, outWidth, outHeight);
        // Unchanged by the wrapped transformation: keep the original drawable
        if (transformed.equals(createBitmap)) {
            // The bitmap made here has no further use, so it is recycled before the original
            // resource is returned.
            transformed.recycle();
            return resource;
        }
        Resources res = context.getResources();
        return new BitmapDrawableHolder(res, transformed);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the wrapped transformation feeds the key, so requireBitmap does not split cache
        // entries.
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object other) {
        // requireBitmap is ignored here, matching hashCode and the cache key.
        return other instanceof DrawableBitmapTransformation && this.wrapped.equals(((DrawableBitmapTransformation) other).wrapped);
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
