package unnamed;

/**
 * A change of one queued task's state that TaskObserver.onStateChanged hears; the observer reads
 * the task's rows again.
 */
public abstract class TaskEvent {
}
