/*
 * Saves the state of a suspended TaskProcessor.process call: ten result slots, the current item,
 * the resumed value and the label. On resumption it stores the value, sets the label's sign bit
 * and re-enters process with null arguments, so process reads its state from this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public Object firstResult;
    public Object secondResult;
    public Object thirdResult;
    public Object fourthResult;
    public Object fifthResult;
    public Object sixthResult;
    public Object seventhResult;
    public Object eighthResult;
    public Object ninthResult;
    public Object tenthResult;
    public ItemEntry currentItem;
    public Object lastValue;
    public int suspendLabel;
    public final TaskProcessor owner;
    public SuspendContinuation4(TaskProcessor processor, Continuation continuation) {
        super(continuation);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.lastValue = $result;
        // the sign bit marks a resumed call
        this.suspendLabel |= Integer.MIN_VALUE;
        return TaskProcessor.process(this.owner, null, null, this);
    }
}
