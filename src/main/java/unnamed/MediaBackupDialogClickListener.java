package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivity;

/**
 * Dispatches dialog button clicks by type: 0 applies settings, 1 runs a settings action, 2 resets
 * to defaults, 3 reopens the panel, and any other value finishes the activity (4: leave with
 * unsaved changes, BackPressHandler 17). Types 0-3 wait in MediaBackupDialogClickListenerPendingCases.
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
            case 0:
            case 1:
            case 2:
            case 3:
                // Their code waits in MediaBackupDialogClickListenerPendingCases.
                throw new IllegalArgumentException("MediaBackupDialogClickListener type " + this.type);
            default:
                mediaBackupSettingsActivity.finish();
                break;
        }
    }
}
