/*
 * Coroutine step that applies one export progress result to the full-screen sync activity. A
 * success with finished data closes the pending dialog. An unfinished success updates the dialog's
 * message, percentage and progress bar, but only if the root view's pid tag matches this step's
 * pid. An error closes the dialog and shows the error. combine builds a fresh copy through create
 * and runs its body at once with the unit value.
 */
package unnamed;

import android.app.Dialog;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCopyMoveProgressResultData;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ExportProgressUpdate extends SuspendLambda
implements Combiner {
    public final ActionResult result;
    public final EzSyncFullScreenActivity activity;
    public final long pid;

    public ExportProgressUpdate(ActionResult apiResponse, EzSyncFullScreenActivity ezSyncFullScreenActivity, long l2, Continuation continuation) {
        super(2, continuation);
        this.result = apiResponse;
        this.activity = ezSyncFullScreenActivity;
        this.pid = l2;
    }

    @Override
    public final Object combine(Object object, Object object2) {
        ExportProgressUpdate update = (ExportProgressUpdate)this.create((CoroutineScope)object, (Continuation)object2);
        UnitValue unit = UnitValue.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ExportProgressUpdate(this.result, this.activity, this.pid, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        ActionResult response = this.result;
        EzSyncFullScreenActivity activity = this.activity;
        if (response instanceof ActionSuccess) {
            Object value = ((ActionSuccess)response).value;
            // The success value must be ShareFolderCopyMoveProgressResultData; any other payload
            // fails this cast.
            if (((ShareFolderCopyMoveProgressResultData)value).getFinished()) {
                Dialog dialog = activity.pendingDialog;
                // Dismissal is skipped when no dialog is set or it is already hidden.
                if (dialog != null && dialog.isShowing()) {
                    AppDialog pendingDialog = activity.pendingDialog;
                    if (pendingDialog != null) {
                        pendingDialog.dismiss();
                    }
                }
            } else {
                ShareFolderCopyMoveProgressResultData data = (ShareFolderCopyMoveProgressResultData)value;
                int state = EzSyncFullScreenActivity.DEFAULT_STATE;
                Object tag = activity.getViewModelState().root.getTag(R.id.pid);
                // Views change only when the tag is a Long equal to pid, so results for another
                // pid, or with no tag set, leave them untouched.
                if (tag instanceof Long) {
                    long longValue = ((Number)tag).longValue();
                    if (this.pid == longValue) {
                        // The progress is scaled by 100 and truncated, e.g. 0.456 becomes 45 and
                        // the text "45%".
                        int percent = (int)(data.getProgress() * 100);
                        String percentText = percent + "%";
                        String message = activity.getString(R.string.msg_dialog_exporting, data.getFileData());
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        activity.getViewModelState().messageText.setText(message);
                        activity.getViewModelState().percentText.setText(percentText);
                        activity.getViewModelState().progressBar.setProgress(percent);
                        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the progress bar
                        // replaces the loading indicator.
                        activity.getViewModelState().progressBar.setVisibility(0);
                        activity.getViewModelState().loadingView.setVisibility(8);
                    }
                }
            }
        } else {
            // Results that are neither ActionSuccess nor ErrorResult2 throw
            // NoWhenBranchMatchedException.
            if (!(response instanceof ErrorResult2)) {
                throw new NoWhenBranchMatchedException();
            }
            Dialog dialog = activity.pendingDialog;
            if (dialog != null && dialog.isShowing()) {
                AppDialog pendingDialog = activity.pendingDialog;
                if (pendingDialog != null) {
                    pendingDialog.dismiss();
                }
            }
            // The dialog is closed before the error is shown.
            ErrorResult2 error = (ErrorResult2)response;
            activity.showError(error.message, error.cause);
        }
        return UnitValue.INSTANCE;
    }
}
