/*
 * Carries ResumeHandler.resume's state across suspension: items, stateHolder, the last result and
 * label. invokeSuspend stores the result, sets label's top bit and calls resume again with itself.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public ArrayList items;
    public final ResumeHandler owner;
    public SerializerHolder stateHolder;
    public Object result;
    public int label;

    public ResumeContinuation(ResumeHandler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, this);
    }
}
