/*
 * Pointer-input node that hands each pointer event to suspended handler scopes, one pass at a
 * time. It starts a handler coroutine on the first event and cancels it on pause, finish or
 * detach. Each dispatch copies the scopes held in pendingChanges into hitPathQueue and resumes the
 * continuations waiting for that pass. onEvent keeps the event in pendingEvent while fy6.c leaves
 * some change unconsumed. release turns such an event into a synthetic copy and sends it through
 * all three passes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputResetException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendingPointerInputNode extends AbstractMeasurePolicy implements k34, x21, PlaybackListener {
    public EventSource currentEvent;
    public Object key1;
    public Object key2;
    public long lastEventTime;
    public final ObjectArrayList pendingChanges;
    public final ObjectArrayList pendingLock;
    public EventSource pendingEvent;
    public final ObjectArrayList hitPathQueue;
    public PointerInputEventHandler pointerInputHandler;
    public LaunchedCoroutineJob pointerJob;

    /**
     * pendingChanges and pendingLock are one list, so locking pendingLock guards the registered
     * scopes; both lists start with room for 16 entries.
     */
    public SuspendingPointerInputNode(Object key1, Object key2, PointerInputEventHandler handler) {
        this.key1 = key1;
        this.key2 = key2;
        this.pointerInputHandler = handler;
        this.currentEvent = DefaultStyles.DEFAULT_STYLE;
        ObjectArrayList changes = new ObjectArrayList(new TimerScope[16]);
        this.pendingChanges = changes;
        this.pendingLock = changes;
        ObjectArrayList queue = new ObjectArrayList(new TimerScope[16]);
        this.hitPathQueue = queue;
        this.lastEventTime = 0L;
    }

    /**
     * Clearing pointerJob after cancelling lets the next onEvent start a new job; with no job, the
     * call does nothing.
     */
    public final void cancelPointerJob() {
        CoroutineJob job = this.pointerJob;
        if (job != null) {
            job.cancel(new PointerInputResetException());
            this.pointerJob = null;
        }
    }

    @Override
    public final float K() {
        return sc7.g(this).s0.K();
    }

    @Override
    public final void onFinish() {
        this.cancelPointerJob();
    }

    @Override
    public final float getDensity() {
        return sc7.g(this).s0.getDensity();
    }

    @Override
    public final void onPause() {
        this.cancelPointerJob();
    }

    @Override
    public final void onEvent(EventSource event, LaunchStage pass, long time) {
        this.lastEventTime = time;
        if (pass == LaunchStage.Initial) {
            this.currentEvent = event;
        }

        // The job is started lazily, before this event is dispatched, with the UNDISPATCHED start
        // option.
        if (this.pointerJob == null) {
            CoroutineScope scope = this.getCoroutineScope();
            TaskCoroutineLambda block = new TaskCoroutineLambda(10, this, null);
            this.pointerJob = s17.d(scope, null, fw0.UNDISPATCHED, block, 1);
        }

        this.dispatchToHandlers(event, pass);
        Object changes = event.changes;
        int size = ((Collection) changes).size();
        // Example: for changes [a, b] where fy6.c(a) is true and fy6.c(b) is false, the loop stops
        // at index 1 and keeps the event; if all changes pass, or the list is empty, pendingEvent
        // becomes null.
        EventSource unconsumed = null;
        int index = 0;
        while (index < size) {
            // keep the event only while some change is still unconsumed
            if (!fy6.c((g34) ((List) changes).get(index))) {
                unconsumed = event;
                break;
            }

            ++index;
        }

        this.pendingEvent = unconsumed;
    }

    @Override
    public final void onDetach() {
        this.cancelPointerJob();
    }

    @Override
    public final void release() {
        EventSource pending = this.pendingEvent;
        if (pending == null) {
            return;
        }

        Object changes = pending.changes;
        int size = ((Collection) changes).size();
        for (int i = 0; i < size; ++i) {
            if (((g34) ((List) changes).get(i)).d) {
                ArrayList released = new ArrayList<>(((List) changes).size());
                int count = ((Collection) changes).size();
                for (int j = 0; j < count; ++j) {
                    g34 change = (g34) ((List) changes).get(j);
                    long id = change.a;
                    long position = change.c;
                    long uptime = change.b;
                    // Each copy keeps a, e and i, passes b into both time arguments and c into
                    // both position arguments, sets the fourth argument false, passes d twice and
                    // ends with 0L.
                    g34 releasedChange = new g34(id, uptime, position, false, change.e, uptime, position, change.d, change.d, change.i, 0L);
                    released.add(releasedChange);
                }

                EventSource cancelEvent = new EventSource(released, null);
                // Set before dispatch, so handlers that read currentEvent see the synthetic event.
                this.currentEvent = cancelEvent;
                this.dispatchToHandlers(cancelEvent, LaunchStage.Initial);
                this.dispatchToHandlers(cancelEvent, LaunchStage.Main);
                this.dispatchToHandlers(cancelEvent, LaunchStage.Final);
                this.pendingEvent = null;
                return;
            }
        }
    }

    public final void dispatchToHandlers(EventSource event, LaunchStage pass) {
        // The snapshot is taken under the lock and walked outside it, so continuations resume
        // without holding the lock.
        synchronized (this.pendingLock) {
            ObjectArrayList queue = this.hitPathQueue;
            ObjectArrayList changes = this.pendingChanges;
            queue.addAllAt(queue.size, changes);
        }

        try {
            int ordinal = pass.ordinal();
            // Ordinals 0 and 2 fall through to the forward walk below; ordinal 1 walks backwards
            // and returns; any other ordinal throws.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // the main pass runs in reverse order
                    ObjectArrayList queue = this.hitPathQueue;
                    int index = queue.size - 1;
                    Object[] elements = queue.elements;
                    // An empty queue gives index -1, which skips the loop.
                    if (index < elements.length) {
                        for (; index >= 0; --index) {
                            TimerScope scope = (TimerScope) elements[index];
                            if (pass == scope.pass) {
                                Continuation2 continuation = scope.continuation;
                                if (continuation != null) {
                                    // The continuation is cleared before resume, so each stored
                                    // continuation is resumed only once.
                                    scope.continuation = null;
                                    continuation.resume(event);
                                }
                            }
                        }
                    }
                    return;
                }
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
            }

            ObjectArrayList queue = this.hitPathQueue;
            Object[] elements = queue.elements;
            int size = queue.size;
            for (int index = 0; index < size; ++index) {
                TimerScope scope = (TimerScope) elements[index];
                if (pass == scope.pass) {
                    Continuation2 continuation = scope.continuation;
                    if (continuation != null) {
                        scope.continuation = null;
                        continuation.resume(event);
                    }
                }
            }
        } finally {
            // Clearing in finally empties the snapshot even when a resume throws; pendingChanges
            // itself is left as is.
            this.hitPathQueue.clear();
        }
    }
}
