/*
 * Contract for a background task that reports its class and priority and can be started, cancelled
 * and given a callback with a priority.
 */
package unnamed;

public interface FontLoadTask {
    public abstract Class getTaskClass();

    public abstract void start();

    public abstract void setCallback(TaskPriority priority, ResultCallback2 callback);

    public abstract void cancel();

    public abstract int getPriority();
}
