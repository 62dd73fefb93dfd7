/*
 * File-list view model whose static lookup reads entries from the shared LocalFileCache list.
 */
package unnamed;

import android.app.Application;

import com.velveza.aidata.plus.offline.data.LocalFile;

import java.util.ArrayList;

public final class LocalFileViewModel extends FileListViewModel {

    public LocalFileViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNull(application, "application");
    }

    /**
     * Returns null for a negative index, for an index at or past the list size, or when the cache
     * list is null, which counts as size 0; for example, index 3 on a 3-item list gives null.
     */
    public static LocalFile getLocalFileAt(int index) {
        if (index >= 0) {
            ArrayList arrayList = LocalFileCache.files;
            if (index < (arrayList != null ? arrayList.size() : 0)) {
                ArrayList arrayList2 = LocalFileCache.files;
                if (arrayList2 != null) {
                    return (LocalFile) CollectionFilter.getOrNull(index, arrayList2);
                }
                return null;
            }
        }
        return null;
    }
}
