/*
 * Creates a UriResourceLoader bound to this factory, which holds a ContentResolver and an int
 * type. Type 0, type 1 and every other value give the same kind of loader, and the binding
 * argument is ignored.
 */
package unnamed;

import android.content.ContentResolver;

public final class ContentResolverViewModelFactory implements ResourceLoaderFactory {

    public ContentResolverViewModelFactory(ContentResolver resolver, int clazzId) {
        type = clazzId;
        this.resolver = resolver;
    }

    public final int type;
    public final ContentResolver resolver;

    @Override
    public final ResourceLoader create(ShareFolderListBinding binding) {
        switch (type) {
            case 0 -> {
                return new UriResourceLoader(this);
            }
            case 1 -> {
                return new UriResourceLoader(this);
            }
        }
        return new UriResourceLoader(this);
    }
}
