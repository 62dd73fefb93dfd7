/*
 * Packs six zero-argument actions into one Lambda, chosen by the case index given at construction.
 * The three Object slots mean something different in each case and are cast to that case's types
 * when run. Cases 0 and 3 unregister network callbacks. Cases 1 and 2 launch sheet jobs when the
 * sheet state's value provider accepts a position. Case 4 builds a SheetController, and any other
 * index detaches listeners from a compose view.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.view.View;

import androidx.compose.ui.platform.AbstractComposeView;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class ActionTask extends Lambda implements Function0 {
    /**
     * super(0) declares arity zero to match Function0; callers must fill subject, context and
     * extra in the order the chosen case reads them.
     */
    public ActionTask(Object extra, Object extra2, Object extra3, int i) {
        super(0);
        this.caseIndex = i;
        this.subject = extra;
        this.context = extra2;
        this.extra = extra3;
    }

    @Override
    public final Object invoke() {
        return run();
    }

    public final Object run() {
        switch (caseIndex) {
            case 0 -> {
                if (((BoolRef) subject).value) {
                    WorkLogger.getInstance().debug(ConstraintsTrackerKt.TAG, "NetworkRequestConstraintController unregister callback");
                    ((ConnectivityManager) context).unregisterNetworkCallback((AppNetworkCallback) extra);
                }
                return UnitValue.INSTANCE;
            }
            case 1 -> {
                SheetController controller = (SheetController) subject;
                // Only a true answer for Hidden launches the job, and its completion handler
                // receives the Function0 passed in extra.
                if ((Boolean) ((Function1) controller.state.valueProvider).invoke(SheetPosition.Hidden)) {
                    CoroutineLauncher.launch((CoroutineScope) context, null, null, new ExpandJob(controller, null, 3), 3).invokeOnCompletion(new ConditionalCancelHandler(controller, (Function0) extra, 0));
                }
                return UnitValue.INSTANCE;
            }
            case 2 -> {
                // The subject's state is checked, but the job runs on the controller held in
                // extra, so the two slots may hold different controllers; TRUE is returned either
                // way.
                if ((Boolean) ((Function1) ((SheetController) subject).state.valueProvider).invoke(SheetPosition.Expanded)) {
                    CoroutineLauncher.launch((CoroutineScope) context, null, null, new ExpandJob((SheetController) extra, null, 4), 3);
                }
                return Boolean.TRUE;
            }
            case 3 -> {
                Object obj = SharedNetworkCallback.lock;
                ConstraintKey key = (ConstraintKey) subject;
                ConnectivityManager connectivityManager = (ConnectivityManager) context;
                SharedNetworkCallback callback = (SharedNetworkCallback) extra;
                // Removing the key, checking for an empty map and resetting the static fields all
                // happen under one lock, so no other block synchronized on it sees an empty map
                // while registered is still true.
                synchronized (obj) {
                    Map map = SharedNetworkCallback.callbacks;
                    map.remove(key);
                    if (map.isEmpty()) {
                        WorkLogger.getInstance().debug(ConstraintsTrackerKt.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(callback);
                        SharedNetworkCallback.networkCallback = null;
                        SharedNetworkCallback.registered = false;
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 4 -> {
                return new SheetController((Density) subject, (SheetPosition) context, (Function1) extra);
            }
        }
        // Any index above 4 or below 0 ends here: the attach-state listener comes off the view
        // before the holder's list drops its entry.
        View view = (AbstractComposeView) subject;
        view.removeOnAttachStateChangeListener((AttachStateListener) context);
        ComposeViewHolder listener = (ComposeViewHolder) extra;
        int i2 = ComposeViewUtils2.listenerKey;
        Intrinsics.checkNotNullParameter(listener, "listener");
        ComposeViewUtils2.getHolder(view).view.remove(listener);
        return UnitValue.INSTANCE;
    }

    public final Object subject;
    public final Object context;
    public final Object extra;
    public final int caseIndex;
}
