/*
 * A coroutine body with a variant index that create copies into each new instance. combine builds
 * a fresh instance for the given continuation, runs its invokeSuspend at once with unit and
 * returns unit. invokeSuspend rethrows a failed result, then walks the manager's listener list by
 * index and gives each listener an event built from the same task and error. Variants 1, 2 and 3
 * take identical paths.
 */
package unnamed;

import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that reports a task failure to every listener of FileBackupManager.
 * $destinationPathIndex selects the variant: 0 sends FileBackupTaskHolder (failed for good), and
 * all others send FileBackupJob (waits).
 */
public final class TaskErrorNotifier extends SuspendLambda implements Combiner {
    /**
     * create keeps 0, 1 and 2 as they are and turns any other value into 3. A notifier built with
     * 5, for example, makes copies with variant 3.
     */
    public final int $destinationPathIndex;
    public final FileBackupManager $listeners;
    public final FileBackupTask $task;
    public final ApiError $taskError;

    public TaskErrorNotifier(FileBackupManager listeners, FileBackupTask task, ApiError taskError, Continuation $completion, int variant) {
        super(2, $completion);
        this.$destinationPathIndex = variant;
        this.$listeners = listeners;
        this.$task = task;
        this.$taskError = taskError;
    }

    @Override
    public final Object combine(Object receiver, Object completionArg) {
        int variant = this.$destinationPathIndex;
        // The receiver is cast only so it can be passed to create, which ignores it.
        CoroutineScope scope = (CoroutineScope) receiver;
        Continuation continuation = (Continuation) completionArg;
        switch (variant) {
            case 0: {
                // The four cases are identical; the variant matters only through the copy that
                // create makes.
                TaskErrorNotifier notifier = (TaskErrorNotifier) create(scope, continuation);
                UnitValue unit = UnitValue.INSTANCE;
                // invokeSuspend's return value is dropped. Every branch of invokeSuspend returns
                // UnitValue.INSTANCE, so returning unit here gives the same result.
                notifier.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                TaskErrorNotifier notifier = (TaskErrorNotifier) create(scope, continuation);
                UnitValue unit = UnitValue.INSTANCE;
                notifier.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                TaskErrorNotifier notifier = (TaskErrorNotifier) create(scope, continuation);
                UnitValue unit = UnitValue.INSTANCE;
                notifier.invokeSuspend(unit);
                return unit;
            }
            default: {
                TaskErrorNotifier notifier = (TaskErrorNotifier) create(scope, continuation);
                UnitValue unit = UnitValue.INSTANCE;
                notifier.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance shares the manager, task and error by reference; only the continuation
        // changes.
        switch (this.$destinationPathIndex) {
            case 0: {
                ApiError taskError = this.$taskError;
                return new TaskErrorNotifier(this.$listeners, this.$task, taskError, continuation, 0);
            }
            case 1: {
                ApiError taskError = this.$taskError;
                return new TaskErrorNotifier(this.$listeners, this.$task, taskError, continuation, 1);
            }
            case 2: {
                ApiError taskError = this.$taskError;
                return new TaskErrorNotifier(this.$listeners, this.$task, taskError, continuation, 2);
            }
            default: {
                ApiError taskError = this.$taskError;
                return new TaskErrorNotifier(this.$listeners, this.$task, taskError, continuation, 3);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.$destinationPathIndex) {
            case 0: {
                // ResultKt.throwOnFailure rethrows the stored exception when $result is a failed
                // Result, so no listener is told.
                ResultKt.throwOnFailure($result);
                ArrayList list = this.$listeners.getListeners();
                // The size is read once, so the loop covers only the listeners present at the
                // start. If the list shrinks during the loop, get throws
                // IndexOutOfBoundsException.
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Object item = list.get(i);
                    i++;
                    // An exception from any listener ends the loop, so the listeners after it
                    // never get the event.
                    FileBackupTaskListener listener = (FileBackupTaskListener) item;
                    FileBackupTask task = this.$task;
                    // These checks sit inside the loop, so they never run when the list is empty.
                    Intrinsics.checkNotNullParameter(task, "task");
                    ApiError taskError = this.$taskError;
                    Intrinsics.checkNotNullParameter(taskError, "taskError");
                    // A new event object is built for each listener, so no two listeners share an
                    // instance.
                    listener.onEvent(new FileBackupTaskHolder(task, taskError));
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure($result);
                ArrayList list = this.$listeners.getListeners();
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Object item = list.get(i);
                    i++;
                    FileBackupTaskListener listener = (FileBackupTaskListener) item;
                    FileBackupTask task = this.$task;
                    Intrinsics.checkNotNullParameter(task, "task");
                    ApiError taskError = this.$taskError;
                    Intrinsics.checkNotNullParameter(taskError, "taskError");
                    // Variant 1 runs the same loop as variant 0 but sends FileBackupJob in place
                    // of FileBackupTaskHolder.
                    listener.onEvent(new FileBackupJob(task, taskError));
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure($result);
                ArrayList list = this.$listeners.getListeners();
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Object item = list.get(i);
                    i++;
                    FileBackupTaskListener listener = (FileBackupTaskListener) item;
                    FileBackupTask task = this.$task;
                    Intrinsics.checkNotNullParameter(task, "task");
                    ApiError taskError = this.$taskError;
                    Intrinsics.checkNotNullParameter(taskError, "taskError");
                    // Variant 2 behaves exactly like variant 1.
                    listener.onEvent(new FileBackupJob(task, taskError));
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure($result);
                ArrayList list = this.$listeners.getListeners();
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Object item = list.get(i);
                    i++;
                    FileBackupTaskListener listener = (FileBackupTaskListener) item;
                    FileBackupTask task = this.$task;
                    Intrinsics.checkNotNullParameter(task, "task");
                    ApiError taskError = this.$taskError;
                    Intrinsics.checkNotNullParameter(taskError, "taskError");
                    // Variant 3 is what any index other than 0, 1 or 2 becomes after create, and
                    // it behaves exactly like variant 1.
                    listener.onEvent(new FileBackupJob(task, taskError));
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
