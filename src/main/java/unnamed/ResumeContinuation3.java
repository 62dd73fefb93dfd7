/*
 * Continuation that carries SuspendOwner.resume's values across suspension. invokeSuspend stores
 * the incoming result, sets label's sign bit while keeping its low bits, and re-enters
 * owner.resume with false, null and itself.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.io.Serializable;

public final class ResumeContinuation3 extends Continuation2 {

    public final SuspendOwner owner;
    public Object value;
    public Serializable key;
    public ScopeState scope;
    public ConnectionHolder2 camera;
    public CoroutineContext session;
    public ConnectionHolder2 device;
    public boolean cancelled;
    public Object result;
    public int label;

    public ResumeContinuation3(SuspendOwner owner, Continuation2 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(false, null, this);
    }
}
