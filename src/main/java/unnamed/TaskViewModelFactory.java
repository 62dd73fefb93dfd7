package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.velveza.aidata.plus.task.TaskMonitorListActivity;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of a task screen's view model (kind 0: TaskMonitorListActivity's
 * TaskMonitorViewModel, kept by the activity's ViewModelStore).
 */
public final class TaskViewModelFactory implements Function0 {
    public final TaskMonitorListActivity activity;
    public final int kind;

    public TaskViewModelFactory(TaskMonitorListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind != 0) {
            throw new IllegalArgumentException("TaskViewModelFactory: unknown kind " + kind);
        }
        return new ViewModelProvider(activity).get(TaskMonitorViewModel.class);
    }
}
