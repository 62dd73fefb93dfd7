/*
 * Frame consumer that acts by variant. Variant 0 looks up a weakly held owner and, if the owner
 * still exists, schedules work on its executor. Any other variant counts down a tracker's pending
 * frames and closes the tracker once it is marked closed and nothing is pending. It then forwards
 * the frame to the tracker's next consumer.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ResultListener implements ThrowingConsumer7 {
    public final int variant;
    public final Object target;

    public ResultListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void accept(ImageFrame imageFrame) throws Exception {
        switch (this.variant) {
            case 0:
                OwnerReference ownerReference = (OwnerReference) this.target;
                AnalysisOwner owner = (AnalysisOwner) ((WeakReference) ownerReference.reference).get();
                if (owner != null) {
                    owner.executor.execute(new BackTransitionRunnable(27, owner));
                    return;
                }
                return;
            default:
                CloseTracker tracker = (CloseTracker) this.target;
                ThrowingConsumer7 next;
                synchronized (tracker.lock) {
                    int i = --tracker.pending;
                    if (tracker.closed && i == 0) {
                        tracker.close();
                    }
                    // next is read under the lock but called after the lock is released, so the
                    // downstream consumer runs without holding the tracker lock.
                    next = tracker.next;
                }
                if (next != null) {
                    next.accept(imageFrame);
                    return;
                }
                return;
        }
    }
}
