package unnamed;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The EzSync full screen viewer's answers from other screens; kind picks the body: 0 the EzSync
 * folder picker of "move" (the folder's "UID"; the same-name question first when the conflict
 * mode is "ask"; EzSyncEventHandler 2 takes the answer), 1 the phone folder of "download to"
 * ("DIRECTORY_PATH"), 2 the share folder of "copy to a share folder" ("PATH"; the same-name
 * question first as for move; EzSyncEventHandler 9 shows the copy's progress), 3 the app chosen
 * in the share sheet (the file goes to it as for "open with").
 */
public final class LauncherCallback implements ActivityResultCallback<ActivityResult>, ShareAppCallback {
    public final EzSyncFullScreenActivity activity;
    public final int kind;

    public LauncherCallback(EzSyncFullScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != -1) {
            return;
        }
        Intent data = result.getData();
        switch (kind) {
            case 0: {
                String uid = data != null ? data.getStringExtra("UID") : null;
                EzSyncFile file = EzSyncViewModel.getFileAt(activity.currentPosition);
                if (uid == null || file == null) {
                    return;
                }
                int mode = SettingsHolder.Companion.getInstance(activity).getConflictMode();
                if (mode == 2) {
                    ContinuationAction confirm = new ContinuationAction(activity, uid, file, 8);
                    activity.showConfirmation(activity.getString(R.string.action_move), confirm::invoke);
                    return;
                }
                activity.showProgress(activity.getString(R.string.msg_applying));
                activity.viewModel.transferFile(mode, file, uid);
                return;
            }
            case 1: {
                String path = data != null ? data.getStringExtra("DIRECTORY_PATH") : null;
                if (path != null) {
                    activity.applyFile(path);
                }
                return;
            }
            case 2: {
                String path = data != null ? data.getStringExtra("PATH") : null;
                EzSyncFile file = EzSyncViewModel.getFileAt(activity.currentPosition);
                if (path == null || file == null) {
                    return;
                }
                ArrayList list = new ArrayList<>();
                list.add(file);
                int mode = SettingsHolder.Companion.getInstance(activity).getConflictMode();
                if (mode == 2) {
                    activity.showConfirmation(activity.getString(R.string.action_export), choice -> {
                        activity.showProgress(activity.getString(R.string.msg_applying));
                        activity.viewModel.exportFiles((Integer) choice, path, list);
                    });
                    return;
                }
                activity.showProgress(activity.getString(R.string.msg_applying));
                activity.viewModel.exportFiles(mode, path, list);
                return;
            }
            default:
                throw new IllegalArgumentException("LauncherCallback kind " + kind);
        }
    }

    @Override
    public final void onAppSelected(ResolveInfo resolveInfo, List list) {
        activity.openWithApp(resolveInfo, list);
    }
}
