package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.app.Application;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import kotlin.Lazy;

/**
 * The share receiver's view model (ShareReceiverActivity): the share-folder actions of the picker
 * (its folder, create folder) plus the import of the shared files: generalProgress gets the
 * shared files found (LocalFileImportTask 0), errorData the import's result (LocalFileImportTask 1).
 */
public final class ImportHost extends ShareFolderBaseViewModel {
    public int mode;
    /**
     * Each lazy is read in its field initializer, so all three repositories are created after
     * super returns and before the null check runs.
     */
    public final Lazy state1 = Lazies.create(() -> new MutableLiveData());
    public final MutableLiveData generalProgress = (MutableLiveData) this.state1.getValue();
    public final Lazy state2 = Lazies.create(() -> new MutableLiveData());
    public final MutableLiveData errorData = (MutableLiveData) this.state2.getValue();
    public final Lazy state3 = Lazies.create(() -> new MutableLiveData());
    public final MutableLiveData thirdRepository = (MutableLiveData) this.state3.getValue();

    public ImportHost(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final boolean checkCurrentNode(ShareFolderFile shareFolderFile) {
        Intrinsics.checkNotNullParameter(shareFolderFile, "currentNodeFile");
        return false;
    }
}
