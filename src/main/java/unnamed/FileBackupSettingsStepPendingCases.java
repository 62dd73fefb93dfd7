/*
 * Cases of FileBackupSettingsStep waiting for their hosts; each goes back into FileBackupSettingsStep's
 * switch when its host comes in. Moved verbatim; not built (stays out).
 * - 1 (the battery-optimization notice on confirm with run-in-background newly on): the view
 *   model's currentSettings/savedSettings pair, DialogHelper (nowhere) and ConfirmDialogListener 1
 *   (its code exists nowhere).
 * - default (index 4, the second answer of FileBackupSettingsCallback 0's choice, pending): a
 *   permission request answered by SettingsActionCallback 6, whose act no first-commit code gives.
 */
package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.FileBackupSettingsActivity;

final class FileBackupSettingsStepPendingCases {
    public final Object invoke() {
        switch (i) {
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
            // Any index above 3 requests the permission with follow-up action 6.
            default:
                int i6 = FileBackupSettingsActivity.COMPANION_MARKER;
                fileBackupSettingsActivity.requestPermission(new SettingsActionCallback(fileBackupSettingsActivity, 6));
                return unit;
        }
    }
}
