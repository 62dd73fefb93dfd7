/*
 * mode is read once from SettingsHolder's getViewMode at construction; currentPath and shareName
 * start as empty strings and are public for callers to set.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class ShareFolderViewModel extends AndroidViewModel {

    public int mode;

    public String currentPath = "";

    public String shareName = "";

    public ShareFolderViewModel(Application application) {
        super(application);
        int mode = SettingsHolder.Companion.getInstance(application).getViewMode();
        this.mode = mode;
    }
}
