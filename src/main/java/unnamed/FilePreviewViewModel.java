package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;

/**
 * The EzSync full screen viewer's view model: EzSyncViewModel (whose getFileAt and loadJob it
 * repeated) with the preview state its text and file pages observe. Nothing posts it: a rename's
 * answer (listFlow) names the page shown through updateName and the cached file later pages read.
 */
public final class FilePreviewViewModel extends EzSyncViewModel {
    public final Lazy previewLazy;
    public final MutableLiveData<Object> previewState;

    public FilePreviewViewModel(Application application) {
        super(application);
        this.previewLazy = LazyKt.lazy(new LockFactory(12));
        this.previewState = (MutableLiveData<Object>)this.previewLazy.getValue();
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
