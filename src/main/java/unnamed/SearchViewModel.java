package unnamed;

import android.app.Application;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;

import java.util.Stack;

/**
 * EzSyncSearchFragment's view model: EzSync's own (viewMode the folder on top, the one new folders
 * and uploads go to; isBusy the recycle bin) with the folder searched in (mNodeId), the search key,
 * and the folders opened from the results, the key's entry at the bottom.
 */
public class SearchViewModel extends EzSyncViewModel {
    public String mNodeId;
    public String searchKey;
    private final Stack<EzSyncFile> pathStack = new Stack<>();

    public SearchViewModel(Application application) {
        super(application);
    }

    public final Stack<EzSyncFile> getPathStack() {
        return this.pathStack;
    }
}
