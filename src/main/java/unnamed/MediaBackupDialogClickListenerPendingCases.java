/*
 * Cases of MediaBackupDialogClickListener waiting for their host classes to come into the build;
 * each goes back into MediaBackupDialogClickListener's switch when its host comes in. Moved
 * verbatim; not built (stays out). Types 2 and 3 are back. What the rest wait on:
 * - 0 (apply from a dialog): MediaBackupApplyTask (nowhere; its result is MultiActionFunction 13,
 *   also pending on MediaBackupController, TaskResult and BackupResultTask, nowhere) and
 *   showLoadingDialog; nothing in the first commit shows which dialog has this button. The build
 *   stores through the screen's apply(). SchedulerDispatcher and ViewModelCoroutineScope are
 *   kotlinx's CoroutineDispatcher (Dispatchers.Default) and CoroutineScope
 *   (ViewModelScopes.viewModelScope) when this case comes back.
 * - 1: the screen's runAction and SettingsActivityAction 5, whose code exists nowhere.
 */
package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivity;

/**
 * Dispatches dialog button clicks by type: 0 applies settings, 1 runs a settings action, 2 resets
 * to defaults, 3 reopens the panel, and any other value finishes the activity.
 */
final class MediaBackupDialogClickListenerPendingCases implements DialogInterface.OnClickListener {
    public final int type;
    public final MediaBackupSettingsActivity activity;

    public MediaBackupDialogClickListenerPendingCases(MediaBackupSettingsActivity mediaBackupSettingsActivity, int i) {
        this.type = i;
        this.activity = mediaBackupSettingsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MediaBackupSettingsActivity mediaBackupSettingsActivity = this.activity;
        switch (this.type) {
            case 0:
                int i2 = MediaBackupSettingsActivity.CLASS_INIT;
                String string = mediaBackupSettingsActivity.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The loading dialog goes up before the launch so it is already visible while the
                // apply task runs on the IO dispatcher.
                mediaBackupSettingsActivity.showLoadingDialog(string);
                final MediaBackupSettingsViewModel viewModel = mediaBackupSettingsActivity.getViewModel();
                ViewModelCoroutineScope scope = ViewModelScopes.getViewModelScope(viewModel);
                SchedulerDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
                // The trailing 2 is a flag mask that leaves the omitted start argument (the null)
                // at its default.
                CoroutineLauncher.launch(scope, CoroutineDispatchers.ioDispatcher, null, new MediaBackupApplyTask(viewModel, null), 2);
                break;
            case 1:
                int i3 = MediaBackupSettingsActivity.CLASS_INIT;
                dialogInterface.dismiss();
                mediaBackupSettingsActivity.runAction(new SettingsActivityAction(mediaBackupSettingsActivity, 5));
                break;
        }
    }
}
