package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.task.FileAccessTaskListActivity;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

import java.util.List;

/**
 * One Runnable multiplexed by type; each case casts first, second and third to the types its
 * constructor stored, so a slot stored in the wrong order fails with ClassCastException at run
 * time. The types whose hosts are out wait in DispatchTask2PendingCases (with their typed
 * constructors), the library copies in DispatchTask2LibraryCopies; any other type throws.
 */
public final class DispatchTask2 implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Generic form: arg3 selects the case, and the caller must pass objects in the order that case
     * casts them.
     */
    public DispatchTask2(Object element, Object configuration, Object callback, int arg3) {
        this.type = arg3;
        this.first = element;
        this.second = configuration;
        this.third = callback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 10: {
                Context ctx = (Context) this.first;
                String key = (String) this.second;
                DownloadTaskEntity entity = (DownloadTaskEntity) this.third;
                DownloadDao db2 = FileAccessDatabase.LATEST_VERSION.getInstance(ctx).downloadDao();
                String id2 = String.valueOf(entity.uId);
                ((Number) SqliteConnection.performBlocking(db2.database, false, true, new DatabaseOperation(key, id2, 1))).intValue();
                break;
            }
            // kind 15/16: the task list's rows shown (TaskListUpdater): the spinner stops; the
            // waiting list binds its first row again, the others merge the changed rows.
            case 15: {
                FileAccessTaskListActivity activity = (FileAccessTaskListActivity) this.first;
                RecyclerView.Adapter adapter = (DownloadTaskAdapter) this.second;
                List selected = (List) this.third;
                TaskListBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding.refreshLayout.setRefreshing(false);
                String state = activity.getViewModel().getTaskStatus();
                // In the wait state only the adapter is refreshed; otherwise pending tasks are
                // flushed.
                if (state.equals("wait")) {
                    adapter.notifyItemChanged(0);
                } else {
                    activity.flushDownloadTasks();
                }
                activity.updateSelectionUi(selected.size());
                break;
            }
            case 16: {
                FileAccessTaskListActivity activity2 = (FileAccessTaskListActivity) this.first;
                RecyclerView.Adapter adapter2 = (TaskMonitorAdapter) this.second;
                List selected2 = (List) this.third;
                TaskListBinding binding2 = activity2.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding2.refreshLayout.setRefreshing(false);
                String state2 = activity2.getViewModel().getTaskStatus();
                if (state2.equals("wait")) {
                    adapter2.notifyItemChanged(0);
                } else {
                    activity2.flushUploadTasks();
                }
                activity2.updateSelectionUi(selected2.size());
                break;
            }
            default:
                throw new IllegalArgumentException("unknown DispatchTask2 type " + this.type);
        }
    }
}
