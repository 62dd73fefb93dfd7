package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.Job;

/**
 * The local image page's load (LocalFileViewerFragment): loadResult carries the file to show
 * (LoadSuccess) or why there is none (LoadFailure); loadJob is a load still running.
 */
public final class LocalFileViewerViewModel extends ViewModel {
    public final MutableLiveData loadResult = new MutableLiveData();
    public Job loadJob;
}
