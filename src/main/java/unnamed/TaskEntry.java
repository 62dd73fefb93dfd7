package unnamed;

public final class TaskEntry extends TaskBaseWrapper {
    public TaskEntry(UploadItem uploadItem, int i, String str) {
        Intrinsics.checkNotNullParameter(uploadItem, "task");
        super(uploadItem, i, str);
    }
}
