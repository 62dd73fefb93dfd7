package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Holds one value for a set of listeners, keeping only the application context.
 */
public abstract class ObservableCache {
    public final androidx.work.impl.utils.taskexecutor.TaskExecutor repository;
    public final Context appContext;
    public final Object lock;
    public final LinkedHashSet listeners;
    public Object value;

    public ObservableCache(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor repository) {
        this.repository = repository;
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
        this.appContext = appContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    /**
     * Under the lock, a value equal to a non-null current value is dropped without notice. A null
     * current value always notifies, even when null is set again. Delivery goes to
     * its main-thread executor rather than being called here.
     */
    public final void setValue(Object newValue) {
        synchronized (this.lock) {
            Object currentValue = this.value;
            if (currentValue != null && currentValue.equals(newValue)) {
                return;
            }
            this.value = newValue;
            List callbacks = CollectionFilter.toList(this.listeners);

            this.repository.getMainThreadExecutor().execute(new RetryTask(16, callbacks, this));
        }
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract Object load();
}
