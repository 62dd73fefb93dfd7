package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.task.FileAccessTaskListActivity;

/**
 * Runs when a row is gone from the task list (kind 4 uploads, 5 downloads): when it was the first
 * row, the new first row is bound again (only it shows the progress); the title's count follows.
 */
public final class RemoveCallback implements Runnable {
    public final int index;
    public final RecyclerView.Adapter adapter;
    public final FileAccessTaskListActivity activity;
    public final int kind;

    public RemoveCallback(int index, RecyclerView.Adapter adapter, FileAccessTaskListActivity activity, int kind) {
        this.index = index;
        this.adapter = adapter;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (index == 0 && adapter.getItemCount() > 0) {
            adapter.notifyItemChanged(0);
        }
        FileAccessTaskListActivity.refreshSelectionCount(activity);
    }
}
