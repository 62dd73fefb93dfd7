package unnamed;

import java.util.ArrayList;

/**
 * MainActivity's watch on the phone's task tables for the task badge, started after each login
 * (AppHelper's login step): its job (TrackerCoroutine) looks at every receiver in turn.
 */
public final class TaskTracker {
    public final ArrayList<TaskReceiver> tasks = new ArrayList<>();
    public LaunchedCoroutineJob job;

    public final ArrayList<TaskReceiver> getTasks() {
        return this.tasks;
    }
}
