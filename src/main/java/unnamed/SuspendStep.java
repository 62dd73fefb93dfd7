/*
 * Continuation frame for FlowOwner.process that keeps its label, its resumed value and a pending
 * CollectedValue between suspensions; invokeSuspend stores the resumed value and calls process
 * again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStep extends ContinuationImpl {
    public Object result;
    public int label;
    public CollectedValue pending;
    public final FlowOwner owner;

    public SuspendStep(FlowOwner flowOwner, Continuation<? super SuspendStep> continuation) {
        super(continuation);
        this.owner = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the re-entry as a resumption of this frame, following the Kotlin
        // coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
