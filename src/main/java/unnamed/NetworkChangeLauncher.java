/*
 * Suspend lambda that, when run, opens NetworkChangeActivity from the activity ActivityTracker
 * currently tracks, but only if that activity is still alive. invoke builds a fresh copy through
 * create and then runs invokeSuspend on it. Variants 0 and 1 behave the same at every step.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.velveza.libraryasustormonitor.network.NetworkChangeActivity;

import java.lang.ref.Reference;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NetworkChangeLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int value;
    public final Application app;

    public NetworkChangeLauncher(Application application, Continuation continuation, int variant) {
        // Arity 2 matches invoke taking a scope and a continuation.
        super(2, continuation);
        // Any non-zero variant is treated as the default branch everywhere, so it acts like 1.
        this.value = variant;
        this.app = application;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.value;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        switch (variant) {
            case 0:
                // A new instance bound to the completion is run each time, so no state is shared
                // between invocations.
                return ((NetworkChangeLauncher) create(scope, completion)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((NetworkChangeLauncher) create(scope, completion)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Application application = this.app;
        switch (this.value) {
            case 0:
                Continuation first = new NetworkChangeLauncher(application, continuation, 0);
                return first;
            default:
                // Copies made from a non-zero variant are always created with variant 1.
                Continuation second = new NetworkChangeLauncher(application, continuation, 1);
                return second;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Application application = this.app;
        int variant = this.value;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (variant) {
            case 0:
                // If the coroutine was resumed with a failed result, that exception is rethrown
                // here before any work is done.
                ResultKt.throwOnFailure(obj);
                Intent intent = new Intent(application, NetworkChangeActivity.class);// 将启动网络切换页面
                // The tracked activity is held through a Reference, so get() may return null once
                // it has been cleared.
                Reference reference = ActivityTracker.currentActivity;
                Activity activity = reference != null ? (Activity) reference.get() : null;
                // A finishing or destroyed activity counts as absent. When no live activity
                // exists, nothing is launched and no error is raised.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    activity = null;
                }
                if (activity != null) {
                    // Launching from an Activity context means the Intent needs no
                    // FLAG_ACTIVITY_NEW_TASK.
                    activity.startActivity(intent);
                }
                return unitValue;
            default:
                // Identical to variant 0, including the silent skip when no live activity is
                // available.
                ResultKt.throwOnFailure(obj);
                Intent intent2 = new Intent(application, NetworkChangeActivity.class);// 将启动网络切换页面
                Reference reference2 = ActivityTracker.currentActivity;
                Activity activity2 = reference2 != null ? (Activity) reference2.get() : null;
                if (activity2 == null || activity2.isFinishing() || activity2.isDestroyed()) {
                    activity2 = null;
                }
                if (activity2 != null) {
                    activity2.startActivity(intent2);
                }
                return unitValue;
        }
    }
}
