/*
 * Continuation for ShareFolderRepository.fetchImageInfo that keeps the suspended state in result
 * and label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCoroutine extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShareFolderRepository repository;

    public ResumableCoroutine(ShareFolderRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object resume(Object outcome) {
        this.result = outcome;
        // Sets bit 31 of label and keeps its lower bits, then re-enters fetchImageInfo with this
        // continuation and a null first argument.
        this.label |= 0x80000000;
        return this.repository.fetchImageInfo(null, this);
    }
}
