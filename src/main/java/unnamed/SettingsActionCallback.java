package unnamed;

import com.velveza.aidata.plus.backup.file.FileBackupSettingsActivity;

import kotlin.jvm.functions.Function1;

/**
 * The answer to the file backup settings' all-files access request (BaseActivity's
 * requestStoragePermission: TRUE granted, FALSE declined). Kind 3, asked on confirm by
 * FileBackupSettingsStep 2: granted, that step runs again and stores the settings; declined, the
 * screen closes with nothing stored (FileBackupSettingsStep 3).
 */
public final class SettingsActionCallback implements Function1 {
    public final FileBackupSettingsActivity activity;
    public final int kind;

    public SettingsActionCallback(FileBackupSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object granted) {
        switch (this.kind) {
            case 3:
                new FileBackupSettingsStep(this.activity, Boolean.TRUE.equals(granted) ? 2 : 3).invoke();
                return UnitValue.INSTANCE;
            default:
                throw new IllegalArgumentException("SettingsActionCallback kind " + this.kind);
        }
    }
}
