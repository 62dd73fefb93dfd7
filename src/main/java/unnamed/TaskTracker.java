package unnamed;

import java.util.ArrayList;

/**
 * MainActivity's watch on the phone's task tables for the task badge, started after each login
 * (LaunchLoginCallbacks's login step): its job (TrackerCoroutine) looks at every TaskCountWatch in turn.
 */
public final class TaskTracker {
    public final ArrayList<TaskCountWatch> tasks = new ArrayList<>();
    public LaunchedCoroutineJob job;

    public final ArrayList<TaskCountWatch> getTasks() {
        return this.tasks;
    }
}
