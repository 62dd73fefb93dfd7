package unnamed;

import android.app.Application;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;

import java.util.ArrayList;

/**
 * Holds preview state for the file list shared through the cache.
 */
public final class FilePreviewViewModel extends EzSyncViewModel {
    public final SynchronizedLazy previewLazy;
    public final FlowProducer previewState;
    public FileBinding loadJob;

    public FilePreviewViewModel(Application application) {
        super(application);
        this.previewLazy = LazyKt.lazy(new LockFactory(12));
        this.previewState = (FlowProducer)this.previewLazy.getValue();
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Returns the cached file at the index, or null when it is negative, past the end, or no list
     * is cached.
     */
    public static EzSyncFile getFileAt(int n) {
        if (n >= 0) {
            ArrayList arrayList = EzSyncFileCache.files;
            int n2 = arrayList != null ? arrayList.size() : 0;
            if (n < n2) {
                ArrayList arrayList2 = EzSyncFileCache.files;
                if (arrayList2 != null) {
                    return (EzSyncFile)CollectionFilter.getOrNull(n, arrayList2);
                }
            }
        }
        return null;
    }
}
