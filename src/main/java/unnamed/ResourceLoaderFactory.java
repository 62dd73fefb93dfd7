/*
 * Builds a ResourceLoader over the given Resources, with type choosing the delegate loader. Type 0
 * asks the factory for a Uri-to-AssetFileDescriptor loader, type 1 for a Uri-to-InputStream
 * loader, and any other value uses EmptyLoader.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

public final class ResourceLoaderFactory implements ModelLoaderFactory {
    public final int type;
    public final Resources resources;

    public ResourceLoaderFactory(Resources resources, int type) {
        this.type = type;
        this.resources = resources;
    }

    /**
     * A new ResourceLoader is made on each call, and its delegate is fetched from multiFactory at
     * that moment.
     */
    @Override public final ModelLoader build(DeviceRequest multiFactory) {
        switch (this.type) {
            case 0:
                return new ResourceLoader(this.resources, multiFactory.getLoader(Uri.class, AssetFileDescriptor.class));
            case 1:
                return new ResourceLoader(this.resources, multiFactory.getLoader(Uri.class, InputStream.class));
            default:
                return new ResourceLoader(this.resources, EmptyLoader.INSTANCE);
        }
    }
}
