/*
 * Cases of TaskRunnable waiting for their host classes to come into the build; each goes back into
 * TaskRunnable's switch when its host comes in. Moved verbatim; not built (stays out). Kind 0 waits on
 * ApiResultHolder (not in the tree) and FutureUtils (out); kinds 5 (the font callback's typeface) and
 * 17 (SerialExecutor's task wrapper) are back in TaskRunnable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

final class TaskRunnablePendingCases {
    @Override
    public void run() {
        switch (kind) {
        // kind 0: waits on FutureUtils
            case 0:
                ApiResultHolder holder = (ApiResultHolder) target;
                try {
                    value = FutureUtils.getDone((Future) payload);
                } catch (ExecutionException e) {
                    // An ExecutionException without a cause is reported as itself so the holder
                    // never receives null.
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        holder.failWith(e);
                        return;
                    } else {
                        holder.failWith(cause);
                        return;
                    }
                } catch (RuntimeException | Error e) {
                    holder.failWith(e);
                    return;
                }
                holder.setResult(value);
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
        // kind 0: waits on ApiResultHolder (no such class in the tree yet)
            case 0:
                return TaskRunnable.class.getSimpleName() + "," + String.valueOf((ApiResultHolder) this.target);
        }
    }

    // constructor of kind 18 (waits on Installer, CleanupCallback):
    /**
     * The owner is not stored; kind 18 reads payload as the Context (may be null) and target as
     * the callback.
     */
    public TaskRunnable(Installer owner, Context context, CleanupCallback callback) {
        this.kind = 18;
        this.payload = context;
        this.target = callback;
    }


}
