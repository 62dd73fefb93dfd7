package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.Job;

/**
 * The local image page's load (LocalFileViewerFragment): loadResult carries the file to show
 * (LoadSuccess) or why there is none (LoadFailure); loadJob is a load still running (FetchTask 16,
 * the preview of an image type the page cannot show as it is).
 */
public final class LocalFileViewerViewModel extends AndroidViewModel {
    public final MutableLiveData loadResult = new MutableLiveData();
    public Job loadJob;

    public LocalFileViewerViewModel(Application application) {
        super(application);
    }
}
