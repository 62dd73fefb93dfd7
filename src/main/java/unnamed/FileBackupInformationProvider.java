package unnamed;

import com.velveza.aidata.plus.task.backup.file.FileBackupInformationActivity;
import kotlin.jvm.functions.Function0;

public final class FileBackupInformationProvider implements Function0 {

    public final int kind;
    public final FileBackupInformationActivity activity;

    public FileBackupInformationProvider(FileBackupInformationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The screen's view-model lazy: 0 gives the factory, 1 the store and any other
                // value the creation extras. The activity is queried on each get.
                return activity.getDefaultViewModelProviderFactory();
            }
            case 1: {
                return activity.getViewModelStore();
            }
            default: {
                return activity.getDefaultViewModelCreationExtras();
            }
        }
    }
}
