/*
 * Bundles two callbacks chosen by an integer kind, with both captured objects cast on each invoke.
 * Kind 0 removes a job from a tracker's job collection while holding the tracker's lock. Any other
 * kind counts an access on an insets holder, installs the holder's listener on the view only when
 * the count was zero, and returns a DisposeCallback built from the same holder and view.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;
import kotlin.jvm.functions.Function1;

public final class AttachFunction implements Function1 {

    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public AttachFunction(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                JobTracker tracker = (JobTracker) firstArg;
                CoroutineJob job = (CoroutineJob) secondArg;
                synchronized (tracker.lock) {
                    tracker.jobs.remove(job);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                InsetsHolder holder = (InsetsHolder) firstArg;
                View view = (View) secondArg;
                InsetsListener listener = holder.insetsListener;
                // the first accessor installs the listener on the view
                if (holder.accessCount == 0) {
                    WeakHashMap tags = ViewCompatTags.tags;
                    InsetsCompat.setOnApplyWindowInsetsListener(view, listener);
                    // Insets are requested right away only for an attached view; the listener is
                    // also registered for attach-state changes and passed to ViewCompat.k.
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(listener);
                    ViewCompat.k(view, listener);
                }
                // The count rises on every call, so only the first call reaches the installation
                // branch.
                holder.accessCount++;
                return new DisposeCallback(6, holder, view);
            }
        }
    }
}
