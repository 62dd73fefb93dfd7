package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

/**
 * Transforms the resource to the given width and height; it extends the signature type so a
 * transformation can take part in identity.
 */
public interface ImageTransformation extends Key {
    Resource transform(Context context, Resource resource, int width, int height);
}
