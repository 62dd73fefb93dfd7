/*
 * Holds one MediaBrowserBase built from the given context, component name and binding, and exposes
 * it through the final impl field.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

public final class MediaBrowserHandle {
    /**
     * Read once at class load: true when the MediaBrowserCompat tag is loggable at level 3, which
     * is Log.DEBUG.
     */
    public static final boolean DEBUG = Log.isLoggable("MediaBrowserCompat", 3);
    public final MediaBrowserBase impl;

    public MediaBrowserHandle(Context context, ComponentName componentName, FileBackupRecordBinding fileBackupRecordBinding) {
        this.impl = new MediaBrowserBase(context, componentName, fileBackupRecordBinding);
    }
}
