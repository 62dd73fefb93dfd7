package unnamed;

public final class ShareFolderRepositoryContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final ShareFolderRepository repository;

    public ShareFolderRepositoryContinuation(ShareFolderRepository shareFolderRepository, Continuation3 continuation3) {
        super(continuation3);
        this.repository = shareFolderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.createFolderDefault(null, null, this);
    }
}
