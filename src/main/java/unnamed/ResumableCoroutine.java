package unnamed;

/**
 * Stores the resumed result and re-enters fetchImageInfo with this continuation.
 */
public final class ResumableCoroutine extends Continuation3 {
    public Object result;
    public int label;
    public final ShareFolderRepository repository;

    public ResumableCoroutine(ShareFolderRepository repository, Continuation3 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object resume(Object outcome) {
        this.result = outcome;
        // Setting the sign bit of label marks the resume before fetchImageInfo re-enters.
        this.label |= 0x80000000;
        return this.repository.fetchImageInfo(null, this);
    }
}
