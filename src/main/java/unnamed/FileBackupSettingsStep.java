package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.FileBackupSettingsActivity;

/**
 * One callback per settings action, with the index choosing which action runs on the activity.
 * Stays out: only FileBackupSettingsCallback 0 (pending) constructs it, and it waits on the first
 * commit's screen members closeSettings, hasPermission, requestPermission (SettingsActionCallback,
 * nowhere), applySchedule, applyChanges(Boolean) and the view model's currentSettings, on
 * DialogHelper (nowhere) and on ConfirmDialogListener 1 (its code exists nowhere).
 */
public final class FileBackupSettingsStep implements ValueProvider3 {
    public final int index;
    public final FileBackupSettingsActivity activity;

    public FileBackupSettingsStep(FileBackupSettingsActivity fileBackupSettingsActivity, int i) {
        this.index = i;
        this.activity = fileBackupSettingsActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        FileBackupSettingsActivity fileBackupSettingsActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = FileBackupSettingsActivity.COMPANION_MARKER;
                fileBackupSettingsActivity.closeSettings();
                return unit;
            case 1:
                int i3 = FileBackupSettingsActivity.COMPANION_MARKER;
                FileBackupSettingsViewModel viewModel = fileBackupSettingsActivity.getViewModel();
                // The battery-optimization notice appears only when run-in-background is being
                // newly turned on. Otherwise the screen closes immediately.
                if (viewModel.currentSettings.getRunInBackground() && !viewModel.savedSettings.getRunInBackground()) {
                    String string = fileBackupSettingsActivity.getString(R.string.settings_run_in_background);
                    String string2 = fileBackupSettingsActivity.getString(R.string.settings_msg_battery_optimization_notification);
                    ConfirmDialogListener confirmDialogListener = new ConfirmDialogListener(fileBackupSettingsActivity, 1);
                    DialogHelper.showConfirmDialog(fileBackupSettingsActivity, string, string2, confirmDialogListener);
                } else {
                    fileBackupSettingsActivity.closeSettings();
                }
                return unit;
            case 2:
                int i4 = FileBackupSettingsActivity.COMPANION_MARKER;
                // Settings are applied and the schedule is set only once the permission is
                // granted. Without it, a callback with action 3 closes the screen after the
                // permission request.
                if (fileBackupSettingsActivity.hasPermission()) {
                    fileBackupSettingsActivity.getViewModel().applyChanges(true);
                    fileBackupSettingsActivity.applySchedule();
                    fileBackupSettingsActivity.closeSettings();
                } else {
                    fileBackupSettingsActivity.requestPermission(new SettingsActionCallback(fileBackupSettingsActivity, 3));
                }
                return unit;
            case 3:
                int i5 = FileBackupSettingsActivity.COMPANION_MARKER;
                fileBackupSettingsActivity.closeSettings();
                return unit;
            // Any index above 3 requests the permission with follow-up action 6.
            default:
                int i6 = FileBackupSettingsActivity.COMPANION_MARKER;
                fileBackupSettingsActivity.requestPermission(new SettingsActionCallback(fileBackupSettingsActivity, 6));
                return unit;
        }
    }
}
