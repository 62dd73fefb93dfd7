/*
 * One ActivityResultCallback class serves several launchers of a BaseShareFolderActivity. The
 * action code fixed at construction chooses what a result does. Every branch first requires result
 * code -1 (Activity.RESULT_OK), so a cancelled result does nothing.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velveza.aidata.plus.sharefolder.BaseShareFolderActivity;

public final class ShareFolderResultCallback implements ActivityResultCallback {
    /**
     * Codes 0 to 3 have their own cases; any other value takes the default branch.
     */
    public final int action;
    public final BaseShareFolderActivity activity;

    public ShareFolderResultCallback(BaseShareFolderActivity baseShareFolderActivity, int i) {
        this.action = i;
        this.activity = baseShareFolderActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        String stringExtra;
        int i = this.action;
        String str = null;
        BaseShareFolderActivity baseShareFolderActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        switch (i) {
            // Code 0: the UID extra goes to onMessage. A missing intent or missing UID means no
            // call.
            case 0:
                int i2 = BaseShareFolderActivity.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(result, "it");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        str = intent.getStringExtra("UID");
                    }
                    if (str != null) {
                        baseShareFolderActivity.onMessage(str);
                    }
                }
                break;
            // Code 1: success alone triggers onTaskFinished; no data is read.
            case 1:
                int i3 = BaseShareFolderActivity.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(result, "it");
                if (result.getResultCode() == -1) {
                    baseShareFolderActivity.onTaskFinished();
                }
                break;
            case 2:
                int i4 = BaseShareFolderActivity.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(result, "it");
                if (result.getResultCode() == -1) {
                    baseShareFolderActivity.getClass();
                }
                break;
            // Code 3: needs both an intent and a PATH extra. ACTION falls back to -1 when absent,
            // so an intent with only PATH=/a calls onActionResult(-1, /a).
            case 3:
                int i5 = BaseShareFolderActivity.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(result, "it");
                Intent intent2 = result.getData();
                if (result.getResultCode() == -1 && intent2 != null) {
                    int intExtra = intent2.getIntExtra("ACTION", -1);
                    String path = intent2.getStringExtra("PATH");
                    if (path != null) {
                        baseShareFolderActivity.onActionResult(intExtra, path);
                    }
                }
                break;
            // Any other code, such as 4: the DIRECTORY_PATH extra, when present, is passed to
            // onStatusChanged.
            default:
                int i6 = BaseShareFolderActivity.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(result, "it");
                if (result.getResultCode() == -1) {
                    Intent intent3 = result.getData();
                    if (intent3 != null) {
                        stringExtra = intent3.getStringExtra("DIRECTORY_PATH");
                    } else {
                        stringExtra = null;
                    }
                    if (stringExtra != null) {
                        baseShareFolderActivity.onStatusChanged(stringExtra);
                    }
                }
                break;
        }
    }
}
