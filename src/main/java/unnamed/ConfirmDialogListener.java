package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.backup.file.FileBackupSettingsActivity;

/**
 * The file backup settings screen's dialog buttons, by type: 2 and 3 answer no and yes to keeping
 * settings stored for another NAS (FileBackupSettingsCallback 2), 4 leaves with unsaved changes
 * (BackPressHandler 5). Type 1 (the battery notice) is named by FileBackupSettingsStep, still out.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final FileBackupSettingsActivity activity;

    public ConfirmDialogListener(FileBackupSettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FileBackupSettingsViewModel viewModel = this.activity.getViewModel();
        switch (this.type) {
            case 2:
                // No: the settings start anew for the NAS now logged in to.
                viewModel.savedSettings = viewModel.createDefaultSettings();
                viewModel.settings = viewModel.savedSettings.clone();
                this.activity.refreshSettings();
            case 3:
                // Yes (and after No): the backup is on, its options show.
                viewModel.settings.setOpen(true);
                viewModel.refresh();
                this.activity.updateViews();
                break;
            case 4:
                this.activity.finish();
                break;
            default:
                throw new IllegalArgumentException("ConfirmDialogListener type " + this.type);
        }
    }
}
