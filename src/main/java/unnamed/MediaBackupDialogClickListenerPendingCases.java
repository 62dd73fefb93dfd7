/*
 * Cases of MediaBackupDialogClickListener waiting for their host classes to come into the build;
 * each goes back into MediaBackupDialogClickListener's switch when its host comes in. Moved
 * verbatim; not built (stays out). They name MediaBackupApplyTask, SchedulerDispatcher and
 * ViewModelCoroutineScope (exist nowhere) and members of the first commit's photo backup settings
 * screen that the build's screen lacks (showLoadingDialog, runAction, refreshSettings, panel,
 * updateUi).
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
                final MediaBackupViewModel2 viewModel = mediaBackupSettingsActivity.getViewModel();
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
            case 2:
                int i4 = MediaBackupSettingsActivity.CLASS_INIT;
                final MediaBackupViewModel2 viewModel2 = mediaBackupSettingsActivity.getViewModel();
                // Saved and edited settings both start from fresh defaults; the edited copy is a
                // clone so later edits do not alter the saved baseline.
                viewModel2.savedSettings = viewModel2.createDefaultSettings();
                viewModel2.editedSettings = viewModel2.savedSettings.clone();
                mediaBackupSettingsActivity.refreshSettings();
                final MediaBackupViewModel2 viewModel3 = mediaBackupSettingsActivity.getViewModel();
                // This marks the saved settings open and then recomputes the changes flag, so the
                // flag reflects the open state.
                viewModel3.savedSettings.setOpen(true);
                viewModel3.updateChangesFlag();
                MediaBackupSettingsBinding binding = mediaBackupSettingsActivity.mBinding;
                // Reading the binding before it is set throws rather than returning null.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding.panel.setVisibility(0);
                mediaBackupSettingsActivity.updateUi();
                break;
            case 3:
                int i5 = MediaBackupSettingsActivity.CLASS_INIT;
                final MediaBackupViewModel2 viewModel4 = mediaBackupSettingsActivity.getViewModel();
                viewModel4.savedSettings.setOpen(true);
                viewModel4.updateChangesFlag();
                MediaBackupSettingsBinding binding2 = mediaBackupSettingsActivity.mBinding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding2.panel.setVisibility(0);
                mediaBackupSettingsActivity.updateUi();
                break;
        }
    }
}
