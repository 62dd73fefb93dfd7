/*
 * Cases of DeferredTask waiting for their host classes to come into the build; each goes back into
 * DeferredTask's switch when its host comes in. Moved verbatim; not built (stays out).
 * Kind 22 (the text reader's next chunk) is back, and kinds 9 (empty table_share) and 15
 * (ShareReceiverActivity's busy notice), and 6 (RemotePathPickerActivity's). Kind 4 (unnamed
 * Resource) names a class not in the tree; the others wait as noted per kind.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;
import android.widget.Toast;
import androidx.compose.material.ripple.RippleHostView;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.VideoFileRenderer;

final class DeferredTaskPendingCases {
    public final void run() {
        try {
            switch (this.kind) {
                                // kind 0: waits on PendingCallback (not in the tree)
                case 0:
                    PendingCallback pendingCallback = (PendingCallback) this.target;
                    // A null callback is allowed and does nothing.
                    if (pendingCallback != null) {
                        pendingCallback.resume(null);
                        return;
                    }
                    return;
                // kind 1: waits on ContextHolder, ServiceLocator, MultiActionListener kind 13
                case 1:
                    ContextHolder contextHolder = (ContextHolder) this.target;
                    Context context = contextHolder.context;
                    // Registration is skipped while the holder has no context.
                    if (context != null) {
                        ServiceLocator.getInstance().register(context, new MultiActionListener(13, context, contextHolder));
                        return;
                    }
                    return;
                // kind 2: waits on PeriodicTask, StateCallback (not in the tree)
                case 2:
                    PeriodicTask periodicTask = (PeriodicTask) this.target;
                    StateCallback stateCallback = (StateCallback) periodicTask.callback;
                    // State 0 re-applies the current flag. In states 1 and 2, setEnabled runs only
                    // when the active flag actually changes.
                    int state = periodicTask.getState();
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2 && periodicTask.active) {
                                periodicTask.active = false;
                                stateCallback.setEnabled(false);
                            }
                        } else if (!periodicTask.active) {
                            periodicTask.active = true;
                            stateCallback.setEnabled(true);
                        }
                    } else {
                        stateCallback.setEnabled(periodicTask.active);
                    }
                    Handler handler = (Handler) periodicTask.handler;
                    if (handler != null) {
                        // Re-posts the stored task every 180000 ms (180 s) for as long as a
                        // handler is set. A null handler ends the cycle.
                        handler.postDelayed((DeferredTask) periodicTask.runnable, 180000L);
                        return;
                    }
                    return;
                // kind 4: waits on Resource (not in the tree)
                case 4:
                    ((Resource) this.target).release();
                    return;
                // kind 5: waits on LifecycleRegistry, LifecycleEvent (not in the tree)
                case 5:
                    ScrollController2 scrollController2 = (ScrollController2) this.target;
                    LifecycleRegistry lifecycleRegistry = scrollController2.scroller;
                    // ON_PAUSE is sent before ON_STOP. The stop step needs the flag set by the
                    // pause step, either in this run or an earlier one.
                    if (scrollController2.offsetY == 0) {
                        scrollController2.canScrollX = true;
                        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                    }
                    if (scrollController2.offsetX == 0 && scrollController2.canScrollX) {
                        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                        scrollController2.canScrollY = true;
                        return;
                    }
                    return;
                // kind 10: waits on Holder3, Job (not in the tree)
                case 10:
                    Activity activity = (EditServerActivity) ((Holder3) ((Job) this.target).payload).value;
                    // -1 is Activity.RESULT_OK.
                    activity.setResult(-1);
                    activity.finish();
                    return;
                // kind 11: waits on Action (not in the tree)
                case 11:
                    ((Action) this.target).perform();
                    return;
                // kind 12: waits on Action (not in the tree)
                case 12:
                    ((Action) this.target).perform();
                    return;
                // kind 18: waits on ExportActionsLambda (out), a Releasable with release() (the built Releasable has none)
                case 18:
                    HashMap map = (HashMap) ((ExportActionsLambda) this.target).tertiary;
                    if (map != null) {
                        // A null map means there is nothing to release.
                        for (Releasable releasable : (Collection<Releasable>) map.values()) {
                            releasable.release();
                        }
                        return;
                    }
                    return;
                // kind 19: waits on Disposable (not in the tree)
                case 19:
                    ((Disposable) this.target).dispose();
                    return;
                // kind 20: waits on ViewWrapper (not in the tree)
                case 20:
                    View view = ((ViewWrapper) this.target).view;
                    ViewParent parent = view.getParent();
                    // A view whose parent is not a ViewGroup is left where it is.
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(view);
                        return;
                    }
                    return;
                // kind 21: waits on Teardown (not in the tree)
                case 21:
                    ((Teardown) this.target).cleanup();
                    return;
                // @@CASES@@
            }
        } catch (Exception e) {
        }
    }
}
