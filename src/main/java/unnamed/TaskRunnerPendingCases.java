/*
 * Cases of TaskRunner waiting for their host classes to come into the build; each goes back into
 * TaskRunner's switch when its host comes in. Moved verbatim; not built (stays out).
 * kind 0: SettingChoiceCallbacks's message notice (its case waits in SettingChoiceCallbacksPendingCases; MessageItem,
 * AdapterItem, Notifier not in the tree); kind 2: MultiplexedCallback's login observer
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
                    MessageItem value = (MessageItem)((MultiCallback)((AdapterItem)((SettingChoiceCallbacks) target).target).payload).target;
                    // Posts to the main looper, so the notification runs on the UI thread whatever
                    // thread this runs on.
                    new Handler(Looper.getMainLooper()).post(new Notifier(14, value));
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
