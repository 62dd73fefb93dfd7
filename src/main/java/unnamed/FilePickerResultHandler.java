/*
 * Routes the result of a picker activity back into BaseLocalFileActivity, with the mode given at
 * construction choosing the behavior. Mode 0, and any mode other than 1, reads the shared
 * selection in ShareSelection.selectedFiles and the chosen folder from the PATH extra. It then
 * hands a LocalFileApplyAction to the activity's ensureWritable. The two cases differ only in the
 * last argument given to that action, 1 or 0. Mode 1 checks its argument and does nothing else.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.velveza.aidata.plus.offline.BaseLocalFileActivity;

import java.util.List;

public final class FilePickerResultHandler implements ResultHandler {
    public final int mode;
    public final BaseLocalFileActivity activity;

    public FilePickerResultHandler(BaseLocalFileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        BaseLocalFileActivity activity = this.activity; // Retrieve field value before switch
        switch (this.mode) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) obj;
                int i = BaseLocalFileActivity.INITIAL_MODE;
                Intrinsics.checkNotNullParameter(activityResult, "it");
                // Only RESULT_OK (-1) goes on; a cancelled result, a null selection list or a
                // missing PATH extra returns without any action.
                if (activityResult.getResultCode() == -1) {
                    List list = ShareSelection.selectedFiles;
                    if (list != null) {
                        Intent intent = activityResult.getData();
                        String stringExtra = intent != null ? intent.getStringExtra("PATH") : null;
                        if (stringExtra != null) {
                            // The action is not run here; it is handed to ensureWritable together
                            // with the selection and the folder.
                            activity.ensureWritable(new LocalFileApplyAction(activity, list, stringExtra, 1));
                        }
                    }
                    return;
                }
                return;
            }
            case 1: {
                ActivityResult activityResult = (ActivityResult) obj;
                int i = BaseLocalFileActivity.INITIAL_MODE;
                Intrinsics.checkNotNullParameter(activityResult, "it");
                // Mode 1 only null-checks the activity through getClass.
                activity.getClass();
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                int i = BaseLocalFileActivity.INITIAL_MODE;
                Intrinsics.checkNotNullParameter(activityResult, "it");
                if (activityResult.getResultCode() == -1) {
                    List list = ShareSelection.selectedFiles;
                    if (list != null) {
                        Intent intent = activityResult.getData();
                        String stringExtra = intent != null ? intent.getStringExtra("PATH") : null;
                        if (stringExtra != null) {
                            activity.ensureWritable(new LocalFileApplyAction(activity, list, stringExtra, 0));
                        }
                    }
                    return;
                }
                return;
            }
        }
    }
}
