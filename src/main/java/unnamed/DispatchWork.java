package unnamed;

import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Same dispatch scheme as TaskDispatcher, but with three operands per kind: 5/6 a row removed from
 * the transfer task list (the progress dialog closes, the row leaves the list). The library copies
 * wait in DispatchWorkLibraryCopies; any other kind throws.
 */
public final class DispatchWork implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchWork(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 5 -> {
                ((LoadingDialog) first).dismiss();
                ((FileAccessTaskListActivity) second).removeDownloadTask((DownloadTaskEntity) third);
                return Unit.INSTANCE;
            }
            case 6 -> {
                ((LoadingDialog) first).dismiss();
                ((FileAccessTaskListActivity) second).removeUploadTask((UploadTaskEntity) third);
                return Unit.INSTANCE;
            }
            default -> throw new IllegalArgumentException("unknown DispatchWork kind " + this.kind);
        }
    }
}
