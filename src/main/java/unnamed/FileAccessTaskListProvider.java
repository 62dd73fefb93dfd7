package unnamed;

import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import kotlin.jvm.functions.Function0;

public final class FileAccessTaskListProvider implements Function0 {

    public final int kind;
    public final FileAccessTaskListActivity activity;

    public FileAccessTaskListProvider(FileAccessTaskListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // 0 gives the view-model factory, 1 the store and any other value the creation extras. The
        // activity is queried on every call.
        switch (kind) {
            case 0: {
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
