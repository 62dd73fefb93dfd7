/*
 * Continuation frame for a suspending call on the owner: when resumed it stores the result, sets
 * the sign bit of label and calls the owner's run again with itself and placeholder arguments.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine3 extends ContinuationImpl {
    public final Manager owner;
    public int label;
    public Object result;

    public SuspendStateMachine3(Manager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return owner.run(this, null, null, false);
    }
}
