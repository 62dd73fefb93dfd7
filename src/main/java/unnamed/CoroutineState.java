package unnamed;

public final class CoroutineState extends Continuation3 {
    public long firstValue;
    public long secondValue;
    public Object result;
    public int stateFlags;
    public final ShareFolderSearchRepository owner;

    public CoroutineState(ShareFolderSearchRepository repository, Continuation3 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        // Stores the result and sets the top bit of stateFlags, then re-enters stopSearch with
        // this state and 0.
        this.result = result;
        this.stateFlags |= 0x80000000;
        return this.owner.stopSearch(0l, this);
    }
}
