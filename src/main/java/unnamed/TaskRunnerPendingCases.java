/*
 * Cases of TaskRunner waiting for their host classes to come into the build; each goes back into
 * TaskRunner's switch when its host comes in. Moved verbatim; not built (stays out).
 * kind 0: MultiAdapter's message notice (its case waits in MultiAdapterPendingCases; MessageItem,
 * AdapterItem, Notifier not in the tree); kind 1: LauncherActivity's old-version question (posted by
 * TaskRunnable 18; comes back with LauncherActivity); kind 2: MultiplexedCallback's login observer
 * (its case waits in MultiplexedCallbackPendingCases; ContextHolder, ObserverHolder, LoginObserver not
 * in the tree).
 */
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

final class TaskRunnerPendingCases {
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
                    LauncherActivity activity = ((LauncherResultCallback)((TaskRunnable)((FolderDownloadHandler)target).target).target).activity;
                    int defaultCode = LauncherActivity.DEFAULT_CODE;
                    explainArgs[0] = activity.getString(R.string.app_name);
                    explainArgs[1] = activity.getString(R.string.app_name);
                    String message = activity.getString(R.string.old_version_explain, explainArgs);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    // Not cancelable, so the user has to choose one of the two buttons.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(null).setMessage(message).setCancelable(false);
                    continueArgs[0] = activity.getString(R.string.app_name);
                    AlertDialog dialog = builder.setNegativeButton(activity.getString(R.string.continue_now_app, continueArgs), new LauncherDialogClickListener(activity, 0)).setPositiveButton(activity.getString(R.string.uninstall_old_app), new LauncherDialogClickListener(activity, 1)).create();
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
        }
    }
}
