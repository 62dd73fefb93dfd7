/*
 * Reacts to dialog button clicks on the media backup settings screen, choosing its action from the
 * type fixed at construction; the clicked button index is ignored. Types 2 and 3 both end the same
 * way: the saved settings are marked open, the change flag is recomputed, and the settings panel
 * is shown and refreshed. Type 2 first replaces the saved and edited settings with fresh defaults
 * and refreshes the screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivity;

/**
 * Dispatches dialog button clicks by type: 0 applies settings, 1 runs a settings action, 2 resets
 * to defaults, 3 reopens the panel, and any other value finishes the activity (4: leave with
 * unsaved changes, BackPressHandler 17). Types 2 and 3 answer MediaBackupSettingsHandler 4's question;
 * types 0 and 1 wait in MediaBackupDialogClickListenerPendingCases.
 */
public final class MediaBackupDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MediaBackupSettingsActivity activity;

    public MediaBackupDialogClickListener(MediaBackupSettingsActivity mediaBackupSettingsActivity, int i) {
        this.type = i;
        this.activity = mediaBackupSettingsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MediaBackupSettingsActivity mediaBackupSettingsActivity = this.activity;
        switch (this.type) {
            case 2:
                int i4 = MediaBackupSettingsActivity.STABILITY;
                final MediaBackupSettingsViewModel viewModel2 = mediaBackupSettingsActivity.viewModel();
                // Edited settings start as a clone of the new defaults, so the saved and edited
                // copies are separate objects.
                viewModel2.savedSettings = viewModel2.createDefaultSettings();
                viewModel2.editedSettings = viewModel2.savedSettings.clone();
                mediaBackupSettingsActivity.refreshSettings();
                // From here type 2 repeats type 3's steps exactly, on a freshly fetched view
                // model.
                final MediaBackupSettingsViewModel viewModel3 = mediaBackupSettingsActivity.viewModel();
                // updateChangesFlag runs after setOpen, so the recomputed flag takes the new open
                // state into account.
                viewModel3.savedSettings.setOpen(true);
                viewModel3.updateChangesFlag();
                MediaBackupSettingsBinding binding = mediaBackupSettingsActivity.binding;
                // The binding is set later in the activity's lifecycle; reading it before then
                // raises the uninitialized-property error naming mBinding, and the throw null is
                // never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // 0 is View.VISIBLE; the panel becomes visible before updateView runs.
                binding.settingsContent.setVisibility(0);
                mediaBackupSettingsActivity.updateView();
                break;
            case 3:
                int i5 = MediaBackupSettingsActivity.STABILITY;
                final MediaBackupSettingsViewModel viewModel4 = mediaBackupSettingsActivity.viewModel();
                viewModel4.savedSettings.setOpen(true);
                viewModel4.updateChangesFlag();
                MediaBackupSettingsBinding binding2 = mediaBackupSettingsActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding2.settingsContent.setVisibility(0);
                mediaBackupSettingsActivity.updateView();
                break;
            case 0:
            case 1:
                // Their code waits in MediaBackupDialogClickListenerPendingCases.
                throw new IllegalArgumentException("MediaBackupDialogClickListener type " + this.type);
            default:
                mediaBackupSettingsActivity.finish();
                break;
        }
    }
}
