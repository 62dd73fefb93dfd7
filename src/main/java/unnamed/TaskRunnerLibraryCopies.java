// Library-internal roles merged into TaskRunner that nothing in the app constructs; kept aside, not built.
// (Play services connection callbacks 3/4/5, StaggeredGridLayoutManager 6, OkHttp task queue 7,
// TextInputLayout end icon 8, Toolbar 9, AppCompat menu refresh 10/11, an initializer's post 12, Play
// services client/sign-in 13/14/15, kind 16's (ApiManager, ApiCallback) constructor (its case is back in TaskRunner), and the
// default: Play Tasks listener completion.)
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velveza.aidata.plus.LauncherActivity;
import com.velveza.aidata.plus.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.textfield.TextInputLayout;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs one of several unrelated actions, chosen by the integer kind set on the instance and
 * applied to a single target object that each branch casts to the type it expects. The constructor
 * sets kind 16 and the target, and run reads only those two fields, so an instance whose target
 * does not match its kind fails with a ClassCastException. Most branches make one call. Kind 7
 * drains a task queue on the calling thread, and any throwable it meets escapes unchecked through
 * sneakyThrow.
 */
final class TaskRunnerLibraryCopies {
    /**
     * Stores only kind and target, the two fields run reads.
     */
    public TaskRunner(ApiManager manager, ApiCallback callback) {
        this.kind = 16;
        this.target = callback;
    }

    public final void run() {
        // Both fields are read once into locals, so every branch casts the same snapshot.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kinds 3 and 4 run the same code: both tell the stored listener it has finished.
            case 3:
                ((FinalListener)((ContextHolder) target).observerHolder).onFinished();
                break;
            case 4:
                ((FinalListener)((ContextHolder) target).observerHolder).onFinished();
                break;
            case 5:
                ((CancelListener)((ContextHolder) target).observerHolder).onCancelled();
                break;
            case 6:
                ((StaggeredGridLayoutManager) target).E0();
                break;
            case 7:
                {
                    TaskQueue taskQueue = (TaskQueue)target;
                    Task task;
                    // The counter update and the first task fetch happen under the queue's own
                    // lock, so other threads using that lock see both changes together.
                    synchronized (taskQueue) {
                        taskQueue.pendingCount++;
                        task = taskQueue.nextTask();
                    }
                    // If no task is ready, the runnable ends at once and leaves the thread name
                    // alone.
                    if (task != null) {
                        Thread currentThread = Thread.currentThread();
                        // The name is saved so the finally block can restore it after each task
                        // has run under its own name.
                        String threadName = currentThread.getName();
                        try {
                            // Runs queued tasks on this thread until the queue hands out no more.
                            while (true) {
                                currentThread.setName(task.name);
                                Logger taskLogger = taskQueue.logger;
                                QueueOwner queueOwner = task.owner;
                                Intrinsics.checkNotNull(queueOwner);
                                // Logging is checked once per task. When FINE is off, startTime
                                // stays -1 and no timing text is built.
                                boolean loggable = taskLogger.isLoggable(Level.FINE);
                                long startTime;
                                if (loggable) {
                                    startTime = System.nanoTime();
                                    TaskLog.log(taskLogger, task, queueOwner, "starting");
                                } else {
                                    startTime = -1L;
                                }
                                long delay;
                                try {
                                    // The value runOnce returns goes to finish together with true.
                                    // The failure path passes -1 and false instead.
                                    delay = task.runOnce();
                                } catch (Throwable failure) {
                                    if (loggable) {
                                        TaskLog.log(taskLogger, task, queueOwner, "failed a run in " + TaskLog.formatDuration(System.nanoTime() - startTime));
                                    }
                                    // The failure is logged with its elapsed time and then
                                    // rethrown, so the outer catch still finishes the task.
                                    throw failure;
                                }
                                if (loggable) {
                                    TaskLog.log(taskLogger, task, queueOwner, "finished run in " + TaskLog.formatDuration(System.nanoTime() - startTime));
                                }
                                // Finishing the current task and taking the next one happen in one
                                // locked block, so no other thread can change the queue between
                                // the two steps.
                                synchronized (taskQueue) {
                                    TaskQueue.finish(taskQueue, task, delay, true);
                                    task = taskQueue.nextTask();
                                }
                                // The loop only ends here or by a throw, and the finally block
                                // restores the thread name in both cases.
                                if (task == null) {
                                    return;
                                }
                            }
                        } catch (Throwable throwable) {
                            // The task that failed is finished with -1 and false under the lock,
                            // and then the throwable is rethrown unchanged.
                            synchronized (taskQueue) {
                                TaskQueue.finish(taskQueue, task, -1L, false);
                            }
                            throw sneakyThrow(throwable);
                        } finally {
                            currentThread.setName(threadName);
                        }
                    }
                    break;
                }
            case 8:
                {
                    View view = ((TextInputLayout)target).a0.e0;
                    // The click runs first. The jump then snaps the view's drawables straight to
                    // their new state, so no state-change animation plays.
                    view.performClick();
                    view.jumpDrawablesToCurrentState();
                    break;
                }
            case 9:
                ((Toolbar) target).v();
                break;
            case 10:
                {
                    MenuOwner modalContext = (MenuOwner)target;
                    Window.Callback originalCallback = modalContext.callback;
                    Menu menu = modalContext.getMenu();
                    // Batch updates are used only when the menu is an ActionMenuView2. Otherwise
                    // the menu is rebuilt without them.
                    ActionMenuView2 actionMenu = menu instanceof ActionMenuView2 ? (ActionMenuView2)menu : null;
                    if (actionMenu != null) {
                        actionMenu.beginUpdate();
                    }
                    try {
                        menu.clear();
                        // The menu is cleared and rebuilt through the window callback for panel 0.
                        // If either create or prepare returns false, it is cleared again and stays
                        // empty.
                        if (!originalCallback.onCreatePanelMenu(0, menu) || !originalCallback.onPreparePanel(0, null, menu)) {
                            menu.clear();
                        }
                    } finally {
                        // The finally block keeps endUpdate paired with beginUpdate even if a
                        // callback throws.
                        if (actionMenu != null) {
                            actionMenu.endUpdate();
                        }
                    }
                    break;
                }
            case 11:
                ((PanelDispatcher) target).dispatch(0);
                break;
            case 12:
                {
                    Initializer initializer = (Initializer)target;
                    // The post is handed on as a new kind-17 runnable whose target is the same
                    // initializer.
                    KindRunnable runnable = new KindRunnable(17, initializer);
                    ((Poster)initializer.poster).post(runnable);
                    break;
                }
            case 13:
                ((ClientConnection) target).disconnect();
                break;
            case 14:
                {
                    ConnectionCallbacks callbacks = ((ClientConnection)((MultiplexedCallback) target).target).callbacks;
                    // The log line is built from the callbacks object's runtime class name.
                    callbacks.logInfo(callbacks.getClass().getName().concat(" disconnecting because it was signed out."));
                    break;
                }
            case 15:
                ((SignInCoordinator) target).resultCallback.onResult(new ConnectionResult(4));
                break;
            default:
                {
                    ListenerCompletionHelper helper = (ListenerCompletionHelper)target;
                    // The listener runs while holding helper.lock, so it cannot overlap other code
                    // that locks on that object.
                    synchronized (helper.lock) {
                        ((CompletionListener) helper.listener).onTaskDone();
                    }
                    break;
                }        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is never checked at run time, so checked throwables
        // pass out unwrapped. The RuntimeException return type lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
