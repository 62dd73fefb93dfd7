/*
 * A view model for the full-screen share-folder viewer. The constructor forces a lazily built
 * LiveData, so it exists as soon as the view model does. getFileAt reads files by index from the
 * static list ShareFolderStore.files, which other code shares.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.ArrayList;
import kotlin.Lazy;

public final class ShareFolderFullScreenViewModel extends ShareFolderBaseViewModel {
    public final Lazy repositoryLazy;
    public final MutableLiveData repository;
    public LaunchedCoroutineJob binding;
    /** The APK page's fetch of its file (AppSuspendLambda 20); its loading dialog cancels it. */
    public LaunchedCoroutineJob installJob;
    public ShareFolderFullScreenViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // The lazy is read on the next two lines, so nothing here is deferred: repositoryLazy
        // keeps the Lazy and repository its value.
        Lazy b = Lazies.lazy(new ProviderLambda(23));
        this.repositoryLazy = b;
        this.repository = (MutableLiveData) b.getValue();
    }

    /**
     * Returns null for a negative index, for an index at or past the list's size, or when the list
     * is null, which counts as size 0. Example: with 3 files, i = 3 gives null and i = 2 gives the
     * last file.
     */
    public static ShareFolderFile getFileAt(int i) {
        if (i >= 0) {
            ArrayList arrayList = ShareFolderStore.files;
            if (i < (arrayList != null ? arrayList.size() : 0)) {
                ArrayList arrayList2 = ShareFolderStore.files;
                if (arrayList2 != null) {
                    return (ShareFolderFile) CollectionFilter.getOrNull(i, arrayList2);
                }
            }
        }
        return null;
    }
}
