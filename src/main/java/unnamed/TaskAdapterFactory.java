package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of a task list's adapter (kind 3: the NAS task monitor list's
 * TaskMonitorListAdapter).
 */
public final class TaskAdapterFactory implements Function0 {
    public final int kind;

    public TaskAdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind != 3) {
            throw new IllegalArgumentException("TaskAdapterFactory: unknown kind " + kind);
        }
        return new TaskMonitorListAdapter(TaskMonitorListAdapter.DIFF_CALLBACK);
    }
}
