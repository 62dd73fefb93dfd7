package unnamed;

public final class EmptyRecycleBinContinuation extends Continuation3 {
    public final FileTaskRepository repository;
    public int label;
    public Object result;

    public EmptyRecycleBinContinuation(FileTaskRepository fileTaskRepository, Continuation3 continuation) {
        this.repository = fileTaskRepository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.repository.emptyRecycleBin(this);
    }
}
