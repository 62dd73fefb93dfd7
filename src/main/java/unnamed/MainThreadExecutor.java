/*
 * Exposes one shared instance built during class initialization from a new FileUtils and the main
 * Looper. Only the task runner is kept as a field.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadExecutor {
    public static final MainThreadExecutor Executor;
    public final FileUtils taskRunner;

    static {
        FileUtils taskRunner = new FileUtils();
        Looper mainLooper = Looper.getMainLooper();
        Executor = new MainThreadExecutor(taskRunner, mainLooper);
    }

    public MainThreadExecutor(FileUtils taskRunner, Looper looper) {
        this.taskRunner = taskRunner;
    }
}
