package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.LauncherActivity;
import android.app.AlertDialog;

/**
 * Runnable whose behaviour is chosen by kind; target is cast to a different type in each case, so
 * kind and target must match. Kind 1 is the launcher's old-version question; the other app kinds wait in
 * TaskRunnerPendingCases for their hosts; library roles are in
 * TaskRunnerLibraryCopies. A kind with no case here throws.
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1:
                {
                    Object[] continueArgs = new Object[1];
                    Object[] explainArgs = new Object[2];
                    LauncherActivity activity = ((LauncherResultCallback)((TaskRunnable)((FolderDownloadHandler)target).target).target).activity;
                    int defaultCode = LauncherActivity.DEFAULT_CODE;
                    explainArgs[0] = activity.getString(R.string.app_name);
                    explainArgs[1] = activity.getString(R.string.app_name);
                    String message = activity.getString(R.string.old_version_explain, explainArgs);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    // Not cancelable, so the user has to choose one of the two buttons.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(null).setMessage(message).setCancelable(false);
                    continueArgs[0] = activity.getString(R.string.app_name);
                    AlertDialog dialog = builder.setNegativeButton(activity.getString(R.string.continue_now_app, continueArgs), new LauncherDialogClickListener(activity, 0)).setPositiveButton(activity.getString(R.string.uninstall_old_app), new LauncherDialogClickListener(activity, 1)).create();
                    // -1 and -2 are the positive and negative button ids; each is null-checked
                    // before use.
                    if (dialog.getButton(-1) != null) {
                        dialog.getButton(-1).setAllCaps(false);
                    }
                    if (dialog.getButton(-2) != null) {
                        dialog.getButton(-2).setAllCaps(false);
                    }
                    dialog.show();
                    break;
                }
            case 16:
                // Kind 16 always throws NullPointerException.
                throw null;
            default:
                throw new IllegalArgumentException("unknown TaskRunner kind " + this.kind);
        }
    }
}
