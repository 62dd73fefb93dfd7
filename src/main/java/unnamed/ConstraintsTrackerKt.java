/*
 * Holds a prefixed log tag and starts a coroutine that runs MultiStepCoroutine over a constraints
 * tracker, a work spec and a listener. It returns the launched job to the caller.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public abstract class ConstraintsTrackerKt {
    public static final String TAG;

    static {
        // The tag is built once, when the class initialises. The check that follows fails at once
        // if the helper returned null.
        String tag = WorkLogger.tagWithPrefix("WorkConstraintsTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"WorkConstraintsTracker\")");
        TAG = tag;
    }

    public static final LaunchedCoroutineJob createConstraintsTracker(ConstraintsTracker tracker, WorkSpec spec, CoroutineDispatcherHolder dispatcher, ConstraintsListener listener) {
        // Only the tracker, dispatcher and listener are checked for null. The spec is passed on as
        // it is, so a null spec reaches the coroutine.
        Intrinsics.checkNotNullParameter(tracker, "<this>");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(listener, "listener");
        return CoroutineBuildersKt.launch(P2pRequests.scopeOf(dispatcher), null, null, new MultiStepCoroutine(tracker, spec, listener, null, 18), 3);
    }
}
