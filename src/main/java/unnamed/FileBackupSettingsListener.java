/*
 * Applies choices made on the file backup settings screen to its view model: each handled change
 * is written into settings, persisted with saveSettings and then shown again through the matching
 * refresh call on the activity. One instance serves either the maximum-size callback or an
 * activity-result callback, and the kind field decides which picker result b() reads. Local
 * selections come from static FileBackupConfig state, while the remote path comes from the result
 * Intent.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.velveza.aidata.plus.backup.file.FileBackupSettingsActivity;

import java.util.HashMap;
import java.util.Set;

public final class FileBackupSettingsListener implements MaximumSizeListener, qs1 {
    /**
     * 0 means b() reads a remote path from the result Intent; any other value means it reads the
     * local selection from FileBackupConfig.
     */
    public final int kind;
    public final FileBackupSettingsActivity activity;

    public FileBackupSettingsListener(FileBackupSettingsActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public void onMaximumSizeChanged(int size) {
        int flag = FileBackupSettingsActivity.DEFAULT_FLAG;
        FileBackupSettingsActivity activity = this.activity;
        FileBackupSettingsViewModel viewModel = activity.getViewModel();
        viewModel.settings.setMaximumSize(size);
        viewModel.saveSettings();
        activity.refreshMaximumSize();
    }

    @Override
    public void b(Object obj) {
        int i = this.kind;
        FileBackupSettingsActivity activity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0: {
                int flag = FileBackupSettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activityResult, "it");
                // -1 is Activity.RESULT_OK; a cancelled or failed pick returns without touching
                // settings.
                if (activityResult.V == -1) {
                    Intent intent = activityResult.W;
                    String path;
                    if (intent != null) {
                        path = intent.getStringExtra("PATH");
                    } else {
                        path = null;
                    }
                    // A missing or empty PATH extra is dropped, so a stored remote path is never
                    // replaced by an empty one.
                    if (!((path == null || path.length() == 0) ? false : true)) {
                        return;
                    }
                    FileBackupSettingsViewModel viewModel = activity.getViewModel();
                    viewModel.settings.setRemotePath(path);
                    viewModel.saveSettings();
                    activity.refreshRemotePath();
                    return;
                }
                return;
            }
            default: {
                int flag = FileBackupSettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activityResult, "it");
                // The local selection is read from static FileBackupConfig state; null means
                // nothing was chosen, whatever the result code.
                Set localPaths = FileBackupConfig.paths;
                if (localPaths != null) {
                    FileBackupSettingsViewModel viewModel = activity.getViewModel();
                    viewModel.settings.setLocalPath(localPaths);
                    viewModel.saveSettings();
                    // The merge flag and the folder name map are read from FileBackupConfig at
                    // this moment, after the local paths are saved, each through its own
                    // getViewModel call.
                    FileBackupSettingsViewModel mergeViewModel = activity.getViewModel();
                    boolean merge = FileBackupConfig.enabled;
                    mergeViewModel.settings.setMergeRemoteFolderName(merge);
                    mergeViewModel.saveSettings();
                    FileBackupSettingsViewModel mapViewModel = activity.getViewModel();
                    HashMap hashMap = FileBackupConfig.remoteFolderNameMap;
                    // If remoteFolderNameMap is null this throws, and refreshLocalPath is skipped
                    // although the paths and merge flag were already saved.
                    Intrinsics.checkNotNullParameter(hashMap, "map");
                    mapViewModel.settings.setRemoteFolderNameMap(hashMap);
                    activity.refreshLocalPath();
                    return;
                }
                return;
            }
        }
    }
}
