package unnamed;

import android.app.Application;

public final class ShareFolderViewModel extends ApplicationViewModel {

    public int mode;

    public String currentPath = "";

    public String shareName = "";

    /**
     * Mode is read from stored preferences when the model is built, so later preference changes do
     * not reach it.
     */
    public ShareFolderViewModel(Application application) {
        super(application);
        int mode = AppPreferences.Companion.getInstance(application).getMode();
        this.mode = mode;
    }
}
