package unnamed;

import com.velveza.aidata.plus.task.backup.file.FileBackupInformationActivity;

public final class FileBackupInformationProvider implements ValueProvider3 {

    public final int kind;
    public final FileBackupInformationActivity activity;

    public FileBackupInformationProvider(FileBackupInformationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // 0 gives the backup items, 1 the source items and any other value the target
                // items. The activity is queried on each get.
                return activity.getBackupItems();
            }
            case 1: {
                return activity.getSourceItems();
            }
            default: {
                return activity.getTargetItems();
            }
        }
    }
}
