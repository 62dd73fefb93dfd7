/*
 * TaskBaseWrapper for an UploadItem, int and string, checking the item with checkNotNullParameter.
 */
package unnamed;

public final class TaskEntry extends TaskBaseWrapper {
    public TaskEntry(UploadItem uploadItem, int i, String str) {
        super(uploadItem, i, str);
        Intrinsics.checkNotNullParameter(uploadItem, "task");
    }
}
