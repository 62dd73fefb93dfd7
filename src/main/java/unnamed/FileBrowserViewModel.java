package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.Stack;

import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The share-folder search screen's view model (ShareFolderSearchResultFragment): the search in a folder
 * (searchQuery under searchPath, run by SearchJob: search_advanced, then search_status until its
 * result list is ready), its answer (searchResults), stopping it (search_stop, answer in
 * searchState) and the folders opened from the results (backStack).
 */
public final class FileBrowserViewModel extends ShareFolderBaseViewModel {

    public final Lazy rootFolderState = LazyFactory.create(MutableLiveData::new);
    public final Lazy sortState = LazyFactory.create(MutableLiveData::new);

    public final MutableLiveData searchResults = (MutableLiveData) this.rootFolderState.getValue();
    public final MutableLiveData searchState = (MutableLiveData) this.sortState.getValue();

    public Job searchJob;
    public String searchQuery = "";
    public boolean isSearching;
    public String searchPath;

    public final Lazy backStack = LazyFactory.create(Stack::new);

    public FileBrowserViewModel(Application application) {
        super(application);

        AppConfig.instance.refresh();
        this.searchPath = "/home/".concat(AppConfig.getUserName());
    }

    public final Stack getBackStack() {
        return (Stack) this.backStack.getValue();
    }

    /** Stops the running search on the NAS; the answer comes to searchState. */
    public final void stopSearch() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new SearchJob(this, null, 1));
    }
}
