/*
 * Suspension frame for ResumeOwner.process. On resume it records the value in resultState, sets
 * the top bit of label, and calls process again with two null arguments and itself. The list and
 * iterator fields are not touched here.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation14 extends ContinuationImpl {
    public ArrayList list;
    public DragState iterator;
    public Object resultState;
    public int label;
    public final ResumeOwner owner;

    public SuspendContinuation14(ResumeOwner resumeOwner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = resumeOwner;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.resultState = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
