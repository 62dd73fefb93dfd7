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
 * Runnable whose behaviour is chosen by kind; target is cast to a different type in each case, so
 * kind and target must match.
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The manager is not stored; kind 16 makes run throw a NullPointerException.
     */
    public TaskRunner(ApiManager manager, ApiCallback callback) {
        this.kind = 16;
        this.target = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    MessageItem value = (MessageItem)((MultiCallback)((AdapterItem)((MultiAdapter) target).target).payload).target;
                    // Posts to the main looper, so the notification runs on the UI thread whatever
                    // thread this runs on.
                    new Handler(Looper.getMainLooper()).post(new Notifier(14, value));
                    break;
                }
            case 1:
                {
                    Object[] continueArgs = new Object[1];
                    Object[] explainArgs = new Object[2];
                    LauncherActivity activity = ((ActivityHolder)((TaskRunnable)((FolderDownloadHandler)target).target).target).activity;
                    int defaultCode = LauncherActivity.DEFAULT_CODE;
                    explainArgs[0] = activity.getString(R.string.app_name);
                    explainArgs[1] = activity.getString(R.string.app_name);
                    String message = activity.getString(R.string.old_version_explain, explainArgs);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    // Not cancelable, so the user has to choose one of the two buttons.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(null).setMessage(message).setCancelable(false);
                    continueArgs[0] = activity.getString(R.string.app_name);
                    AlertDialog dialog = builder.setNegativeButton(activity.getString(R.string.continue_now_app, continueArgs), new DialogButtonListener(activity, 0)).setPositiveButton(activity.getString(R.string.uninstall_old_app), new DialogButtonListener(activity, 1)).create();
                    // -1 and -2 are the positive and negative button ids; each is null-checked
                    // before use.
                    if (dialog.getButton(-1) != null) {
                        dialog.getButton(-1).setAllCaps(false);
                    }
                    if (dialog.getButton(-2) != null) {
                        dialog.getButton(-2).setAllCaps(false);
                    }
                    dialog.show();
                    break;
                }
            case 2:
                {
                    ContextHolder mainActivityWrapper = (ContextHolder)((MultiplexedCallback) target).target;
                    ((Dismissible) mainActivityWrapper.dismissible).dismiss();
                    Context context = (Context)mainActivityWrapper.context;
                    // With no context the observer is not registered; the dismiss above still
                    // happens.
                    if (context != null) {
                        ObserverHolder loginManager = (ObserverHolder)mainActivityWrapper.observerHolder;
                        Context applicationContext = context.getApplicationContext();
                        // The observer is created only once and then reused, so repeated runs
                        // register the same instance.
                        if (loginManager.observer == null) {
                            loginManager.observer = new LoginObserver(applicationContext, new Handler(Looper.getMainLooper()));
                        }
                        String uri = ErrorFactory.buildUri("content://", applicationContext.getPackageName() + ".login.provider");
                        applicationContext.getContentResolver().registerContentObserver(Uri.parse(uri), true, loginManager.observer);
                        break;
                    }
                    break;
                }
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
                    // pendingCount is raised and the next task taken under the queue lock, so both
                    // change together.
                    synchronized (taskQueue) {
                        taskQueue.pendingCount++;
                        task = taskQueue.nextTask();
                    }
                    if (task != null) {
                        Thread currentThread = Thread.currentThread();
                        String threadName = currentThread.getName();
                        // The thread name is changed for each task and restored in finally, even
                        // if a task throws.
                        try {
                            // Runs queued tasks on this thread until the queue hands out no more.
                            while (true) {
                                currentThread.setName(task.name);
                                Logger taskLogger = taskQueue.logger;
                                QueueOwner queueOwner = task.owner;
                                Intrinsics.checkNotNull(queueOwner);
                                // Checked once per task; startTime is -1 when FINE logging is off
                                // and is then never read.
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
                                    delay = task.runOnce();
                                } catch (Throwable failure) {
                                    if (loggable) {
                                        TaskLog.log(taskLogger, task, queueOwner, "failed a run in " + TaskLog.formatDuration(System.nanoTime() - startTime));
                                    }
                                    throw failure;
                                }
                                if (loggable) {
                                    TaskLog.log(taskLogger, task, queueOwner, "finished run in " + TaskLog.formatDuration(System.nanoTime() - startTime));
                                }
                                // The task is finished with its returned delay and the next one
                                // taken in a single locked step.
                                synchronized (taskQueue) {
                                    TaskQueue.finish(taskQueue, task, delay, true);
                                    task = taskQueue.nextTask();
                                }
                                if (task == null) {
                                    return;
                                }
                            }
                        } catch (Throwable throwable) {
                            // On failure the current task is finished with -1 and false before the
                            // throwable is rethrown unchanged.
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
                    ActionMenuView2 actionMenu = menu instanceof ActionMenuView2 ? (ActionMenuView2)menu : null;
                    if (actionMenu != null) {
                        actionMenu.beginUpdate();
                    }
                    try {
                        menu.clear();
                        // If either callback declines, the menu is cleared so no partial menu
                        // stays shown.
                        if (!originalCallback.onCreatePanelMenu(0, menu) || !originalCallback.onPreparePanel(0, null, menu)) {
                            menu.clear();
                        }
                    } finally {
                        // endUpdate always pairs with beginUpdate, even if a callback throws.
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
                    callbacks.logInfo(callbacks.getClass().getName().concat(" disconnecting because it was signed out."));
                    break;
                }
            case 15:
                ((SignInCoordinator) target).resultCallback.onResult(new ConnectionResult(4));
                break;
            case 16:
                // Kind 16 always throws NullPointerException.
                throw null;
            default:
                {
                    ListenerCompletionHelper helper = (ListenerCompletionHelper)target;
                    // The listener is called while holding the helper's lock.
                    synchronized (helper.lock) {
                        ((CompletionListener) helper.listener).onTaskDone();
                    }
                    break;
                }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
