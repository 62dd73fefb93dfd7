package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.backup.file.FileBackupSettingsActivity;

/**
 * The file backup settings screen's dialog buttons, by type: 4 leaves with unsaved changes
 * (BackPressHandler 5). Types 1-3 (battery notice, inherit previous settings no/yes) are named by
 * FileBackupSettingsStep and FileBackupSettingsCallbackPendingCases, still out.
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
        if (this.type == 4) {
            this.activity.finish();
            return;
        }
        throw new IllegalArgumentException("ConfirmDialogListener type " + this.type);
    }
}
