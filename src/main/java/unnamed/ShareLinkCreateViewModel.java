package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.velveza.aidata.plus.sharelink.data.ShareLinkSettings;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The share-link create screen's view model: the new link's settings (linkInfo, which the
 * screen's switches and fields set) and the outcome of the request (resultState, a FileResult).
 */
public final class ShareLinkCreateViewModel extends AndroidViewModel {
    private final ShareLinkSettings linkInfo = new ShareLinkSettings();
    private final MutableLiveData<FileResult> resultState = new MutableLiveData<>();
    public final Lazy<ShareLinkRepository> shareLinkRepository = LazyKt.lazy(ShareLinkRepository::new);

    public ShareLinkCreateViewModel(Application application) {
        super(application);
    }

    public ShareLinkSettings getLinkInfo() {
        return linkInfo;
    }

    public MutableLiveData<FileResult> getResultState() {
        return resultState;
    }

    /** Asks the box for a link to the files (AppSuspendLambda 24, off the main thread). */
    public void createShareLink(List<?> files) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (Function2) new AppSuspendLambda(this, files, null, 24));
    }
}
