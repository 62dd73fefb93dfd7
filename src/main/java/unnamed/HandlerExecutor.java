/*
 * Executor that posts runnables to an Android Handler. The int constructor uses a main-looper
 * handler, and the Handler constructor wraps the given handler with kind 2. Kinds 0 and 1 ignore
 * the result of post. Any other kind throws RejectedExecutionException when post returns false, as
 * it does when the looper is quitting.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Handler handler;

    public HandlerExecutor(int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.handler = new Handler(Looper.getMainLooper());
        } else {
            this.handler = new Handler(Looper.getMainLooper());
        }
    }

    public HandlerExecutor(Handler handler) {
        this.kind = 2;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 1:
                this.handler.post(runnable);
                return;
            default:
                // getClass() on a null runnable throws a NullPointerException before anything is
                // posted.
                runnable.getClass();
                Handler handler = this.handler;
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            case 0:
                this.handler.post(runnable);
        }
    }
}
