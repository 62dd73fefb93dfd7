package unnamed;

public final class SuspendContinuation2 extends Continuation3 {
    public final FileSearchRepository coroutine;
    public int label;
    public Object result;

    public SuspendContinuation2(FileSearchRepository fileSearchRepository, Continuation3 completion) {
        super(completion);
        this.coroutine = fileSearchRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.coroutine.search(null, null, this);
    }
}
