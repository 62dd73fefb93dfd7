/*
 * Three callbacks chosen by an integer kind. Kind 0 takes the invalid id set as its argument,
 * reserves the next snapshot id under the shared SnapshotIds lock and builds a MutableSnapshot
 * with the captured read and write observers. Kind 1 removes a pending continuation from an
 * awaiting list under that list's lock. Any other kind clears the holder's active step only if it
 * still equals the captured step.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {

    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public DispatchFunction(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                SnapshotIdSet invalid = (SnapshotIdSet) p0;
                long id;
                // Reading and incrementing inside one block keeps concurrent callers from sharing
                // an id; with nextSnapshotId at 5, this call uses 5 and leaves 6.
                synchronized (SnapshotIds.lock) {
                    id = SnapshotIds.nextSnapshotId;
                    SnapshotIds.nextSnapshotId = 1 + id;
                }
                Function1 readObserver = (Function1) firstArg;
                Function1 writeObserver = (Function1) secondArg;
                return new MutableSnapshot(id, invalid, readObserver, writeObserver);
            }
            case 1: {
                AwaitingContinuations awaiting = (AwaitingContinuations) firstArg;
                Object lock = awaiting.lock;
                PendingContinuation continuation = (PendingContinuation) secondArg;
                synchronized (lock) {
                    ((ArrayList) awaiting.continuations).remove(continuation);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                SuspendStep2 step = (SuspendStep2) firstArg;
                StepHolder holder = (StepHolder) secondArg;
                // A different step already stored in the holder is left in place.
                if (step.equals(holder.activeStep)) {
                    holder.activeStep = null;
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
