package unnamed;

import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function0;

/**
 * Merged small tasks, chosen by kind; the transfer kinds run inside a database transaction
 * (RoomDatabase.runInTransaction(Callable)): 1 runs a Runnable (the queue inserts) and gives
 * null, 2 gives a Callable's result (the queue counts and look-ups). As a lazy initializer (invoke):
 * 27 TaskViewModel's listener of the download queue's task events (NetworkCallback kind 3).
 * (Other kinds: the lazy bindings and saved-state providers of other parts, not written here.)
 */
public final class SwitchedTask implements Callable, Function0 {
    public final int kind;
    public final Object payload;

    public SwitchedTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 1:
                ((Runnable) this.payload).run();
                return null;
            case 2:
                return ((Callable) this.payload).call();
            default:
                throw new IllegalStateException("SwitchedTask kind " + this.kind);
        }
    }

    @Override
    public final Object invoke() {
        if (this.kind != 27) {
            throw new IllegalArgumentException("SwitchedTask: unknown kind " + this.kind);
        }
        return new NetworkCallback(3, (TaskViewModel) this.payload);
    }
}
