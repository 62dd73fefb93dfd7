package unnamed;

import android.app.Application;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

/**
 * The share-folder picker's view model (ShareFolderPickerActivity): the share-folder actions of the
 * tab (create a folder in the folder shown, which the picker keeps as homePath) plus what the picker
 * was opened for: the action (0 move, 1 copy, 2 extract, 3 export, 4 import, 7 upload) and the mode
 * (1 pick files, 2 pick a destination folder).
 */
public final class ShareFolderPickerViewModel extends ShareFolderBaseViewModel {
    public int action = -1;
    public int selectMode = 2;

    public ShareFolderPickerViewModel(Application application) {
        super(application);
    }

    /** The logged-in user's own home folder, always writable to its user. */
    public final String getUserInfo() {
        return "/home/".concat(AppConfig.getUserName());
    }

    /** The sort the lists are loaded with (the app-wide setting). */
    public final int getSortOrder() {
        return SettingsHolder.getInstance(getApplication()).getSortType();
    }

    /**
     * Whether the folder is where the files taken for the move or copy (BreadCrumbsUtil) lie now:
     * that would put them back where they are.
     */
    public final boolean isSourceFolder(ShareFolderFile folder) {
        for (Object file : BreadCrumbsUtil.selectedFiles) {
            if (file instanceof ShareFolderFile && folder.getFilePath().equals(((ShareFolderFile) file).getParentPath())) {
                return true;
            }
        }
        return false;
    }
}
