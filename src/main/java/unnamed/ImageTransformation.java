package unnamed;

import android.content.Context;

/**
 * Transforms the resource to the given width and height; it extends the signature type so a
 * transformation can take part in identity.
 */
public interface ImageTransformation extends DigestSignature {
    ImageResource transform(Context context, ImageResource resource, int width, int height);
}
