/*
 * A Runnable whose work is chosen by an integer kind, with target and payload read differently for
 * each kind. Kind 18 copies login records read from another app's content provider into two
 * stores, then posts a callback to the main thread. Kind 5 hands a Typeface to a callback held
 * inside a FolderDownloadHandler. Kind 17 runs a wrapped Runnable, then has a SerialExecutor
 * schedule its next task. Any other kind throws IllegalArgumentException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.share.DatabaseImporter;
import com.velveza.libraryasustorlogin.share.DatabaseSharer;
import java.util.ArrayList;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public Object payload;

    public TaskRunnable(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Sets the same fields as the three-argument constructor, but takes target before payload; the
     * flag is not stored.
     */
    public TaskRunnable(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 18, the launcher's one-time move from the older phone app: payload is the Context,
     * target the callback the launcher is told through once the move is done.
     */
    public TaskRunnable(Installer installer, Object payload, Object target) {
        this(18, payload, target);
    }

    @Override
    public void run() {
        Object value;
        switch (kind) {
            case 18:
                Context context = (Context) payload;
                // The wrapper is built before the import so that both exits below can post it,
                // whether the import succeeds, fails or context is null.
                FolderDownloadHandler mainThreadCallback = new FolderDownloadHandler(4, this);
                if (context != null) {
                    try {
                        ArrayList<LoginInfoEntity> accounts = new DatabaseImporter().queryData(context, "com.velveza.aidata.phone");
                        if (accounts != null) {
                            accounts.size();
                            // An empty list skips both inserts, yet the delete below still runs; a
                            // null list skips the delete too.
                            if (accounts.size() != 0) {
                                new DatabaseSharer().insertData(context, accounts);
                            }
                            if (accounts.size() != 0) {
                                LoginDatabase.getInstance(context).LoginDao().insertLoginInfo(accounts);
                            }
                            // The old app's rows are deleted only once they are read and stored.
                            try {
                                context.getContentResolver().delete(Uri.parse("content://com.velveza.aidata.phone.info.provider/login"), null, null);
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    } catch (Exception e) {
                        // Failures from the query or inserts are dropped here so the main-thread
                        // post still happens.
                        e.getMessage();
                    }
                    Looper mainLooper = Looper.getMainLooper();
                    new Handler(mainLooper).post(new TaskRunner(1, mainThreadCallback));
                    return;
                }
                Looper mainLooper2 = Looper.getMainLooper();
                new Handler(mainLooper2).post(new TaskRunner(1, mainThreadCallback));
                return;
            case 5:
                // For kind 5, target is the Typeface and payload is a FolderDownloadHandler whose
                // own target is the callback; a null callback makes this a no-op.
                FolderDownloadHandler typefaceSource = (FolderDownloadHandler) payload;
                Typeface typeface = (Typeface) target;
                TypefaceCallback typefaceCallback = (TypefaceCallback) typefaceSource.target;
                if (typefaceCallback != null) {
                    typefaceCallback.onTypefaceRetrieved(typeface);
                    return;
                }
                return;
            case 17:
                runAndRelease();
                return;
            default:
                throw new IllegalArgumentException("unknown TaskRunnable kind " + this.kind);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
        }
    }

    /**
     * The executor's lock is held only around scheduleNext, not while the task runs. scheduleNext
     * is called after a normal return and also after a throw, so a failing task still lets the
     * queue move on; the throwable is then rethrown.
     */
    private void runAndRelease() {
        try {
            ((Runnable) target).run();
        } catch (Throwable e) {
            synchronized (((SerialExecutor) payload).lock) {
                ((SerialExecutor) payload).scheduleNext();
            }
            throw e;
        }
        synchronized (((SerialExecutor) payload).lock) {
            ((SerialExecutor) payload).scheduleNext();
        }
    }
}
