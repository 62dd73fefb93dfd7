package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.FileBackupSettingsActivity;
import kotlin.jvm.functions.Function0;

/**
 * One callback per settings action, with the index choosing which action runs on the activity:
 * 0 and 3 close the screen, 2 stores the settings of a backup turned on once all-files access is
 * granted, asking for it first. Index 1 (the battery notice) and the default (a permission request
 * answered by SettingsActionCallback 6) wait in FileBackupSettingsStepPendingCases.
 */
public final class FileBackupSettingsStep implements Function0 {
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
            case 2:
                int i4 = FileBackupSettingsActivity.COMPANION_MARKER;
                // Settings are applied only once all-files access is granted (the written screen's
                // applySettings stores them, plans the schedule and closes on the result); without
                // it, the access is asked and its answer goes to SettingsActionCallback 3.
                if (fileBackupSettingsActivity.hasPermission()) {
                    fileBackupSettingsActivity.applySettings();
                } else {
                    fileBackupSettingsActivity.requestPermission(new SettingsActionCallback(fileBackupSettingsActivity, 3));
                }
                return unit;
            case 3:
                int i5 = FileBackupSettingsActivity.COMPANION_MARKER;
                fileBackupSettingsActivity.closeSettings();
                return unit;
            default:
                throw new IllegalArgumentException("FileBackupSettingsStep " + i + " waits in FileBackupSettingsStepPendingCases");
        }
    }
}
