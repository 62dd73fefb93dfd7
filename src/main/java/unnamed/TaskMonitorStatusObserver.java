package unnamed;

import com.velveza.aidata.plus.task.TaskMonitorListActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * TaskMonitorListActivity's observer of its tasks (the first commit gave it TaskStatusObserver's
 * name with kind 0): shows the posted list and ends the refresh spinner.
 */
public final class TaskMonitorStatusObserver implements Function1 {
    public final TaskMonitorListActivity activity;

    public TaskMonitorStatusObserver(TaskMonitorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object tasks) {
        ((TaskMonitorListAdapter) activity.adapterLazy.getValue()).submitList((List) tasks);
        activity.binding.refreshLayout.setRefreshing(false);
        return UnitValue.INSTANCE;
    }
}
