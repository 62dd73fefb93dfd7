/*
 * Suspension state for FileTaskRepository.getFileList. Resuming saves the result, sets the sign
 * bit of resumeLabel and re-enters getFileList with null and zero arguments and itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeResultContinuation extends ContinuationImpl {
    public Object result;
    public int resumeLabel;
    public final FileTaskRepository owner;

    public ResumeResultContinuation(FileTaskRepository repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.getFileList(null, 0, 0, null, 0, this);
    }
}
