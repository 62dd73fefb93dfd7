/*
 * Continuation for KeysetHandles.load: on resume it stores the value in result, sets bit 31 of
 * resumeState, and calls load again with only itself non-null and false, returning load's result.
 */
package unnamed;

public final class LoadRequestContinuation extends Continuation2 {
    public int resumeState;
    public final KeysetHandles owner;
    public String key;
    public String tag;
    public Object result;
    public boolean started;

    public LoadRequestContinuation(KeysetHandles owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        Object value = this.owner.load(null, false, null, null, this);
        return value;
    }
}
