/*
 * Loads one Android resource by ID in one of three forms chosen by the loader kind: an
 * AssetFileDescriptor, a themed Drawable or an InputStream. setCallback performs the load and
 * reports it through the callback, keeping the result in data. start later closes whatever was
 * opened.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceDataFetcher implements FontLoadTask {
    public final Resources resources;
    public final int resourceId;
    /**
     * Its kind value selects the form: 0 file descriptor, 1 drawable, anything else stream.
     */
    public final ResourceLoaderKind resourceType;
    public final Resources.Theme theme;
    public Object data;

    public ResourceDataFetcher(Resources.Theme theme, Resources resources, ResourceLoaderKind resourceType, int resourceId) {
        this.theme = theme;
        this.resources = resources;
        this.resourceType = resourceType;
        this.resourceId = resourceId;
    }

    @Override
    public final Class getTaskClass() {
        // The class returned matches what setCallback stores for the same kind.
        switch (this.resourceType.kind) {
            case 0:
                return AssetFileDescriptor.class;
            case 1:
                return Drawable.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final int getPriority() {
        return 1;
    }

    @Override
    public final void setCallback(TaskPriority priority, ResultCallback2 callback) {
        try {
            ResourceLoaderKind loaderKind = this.resourceType;
            Resources.Theme theme = this.theme;
            Resources resources = this.resources;
            int resId = this.resourceId;
            switch (loaderKind.kind) {
                case 0:
                    this.data = resources.openRawResourceFd(resId);
                    break;
                case 1:
                    Context context = loaderKind.context;
                    // The drawable path resolves through the loader kind's own context and the
                    // given theme, not through the resources field.
                    this.data = DrawableLoader.load(context, context, resId, theme);
                    break;
                default:
                    this.data = resources.openRawResource(resId);
                    break;
            }
            Object obj = this.data;
            callback.onResult(obj);
        } catch (Resources.NotFoundException e) {
            callback.onError(e);
        }
    }

    @Override
    public final void start() {
        Object obj = this.data;
        if (obj != null) {
            try {
                switch (this.resourceType.kind) {
                    case 0:
                        ((AssetFileDescriptor) obj).close();
                        return;
                    case 1:
                        return;
                    default:
                        ((InputStream) obj).close();
                        return;
                }
            } catch (IOException unused) {
            }
        }
    }
}
