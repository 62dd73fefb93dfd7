package unnamed;

import com.velveza.aidata.plus.task.FileAccessTaskListActivity;

public final class FileAccessTaskListProvider implements ValueProvider3 {

    public final int kind;
    public final FileAccessTaskListActivity activity;

    public FileAccessTaskListProvider(FileAccessTaskListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        // 0 gives all tasks, 1 downloads and any other value uploads. The activity is queried on
        // every get.
        switch (kind) {
            case 0: {
                return activity.getAllTasks();
            }
            case 1: {
                return activity.getDownloadTasks();
            }
            default: {
                return activity.getUploadTasks();
            }
        }
    }
}
