package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.app.Application;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

public final class ImportHost extends ShareFolderViewModel {
    /**
     * Each lazy is read in its field initializer, so all three repositories are created after
     * super returns and before the null check runs.
     */
    public final Lazy state1 = Lazies.create(new ServiceFactory(20));
    public final MutableLiveData firstRepository = (MutableLiveData) this.state1.getValue();
    public final Lazy state2 = Lazies.create(new ServiceFactory(21));
    public final MutableLiveData secondRepository = (MutableLiveData) this.state2.getValue();
    public final Lazy state3 = Lazies.create(new ServiceFactory(22));
    public final MutableLiveData thirdRepository = (MutableLiveData) this.state3.getValue();

    public ImportHost(Application application) {
        super(application);
        Intrinsics.checkNotNullArgument(application, "application");
    }

    @Override // unnamed.ShareFolderViewModel
    public final boolean checkCurrentNode(ShareFolderFile shareFolderFile) {
        Intrinsics.checkNotNullArgument(shareFolderFile, "currentNodeFile");
        return false;
    }
}
