/*
 * Holds the suspension state for ShareFolderRepository.createFolderDefault. On resume it stores
 * the result and sets the sign bit of label to mark the call as a resumption. It then calls
 * createFolderDefault again with null arguments and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareFolderRepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShareFolderRepository repository;

    public ShareFolderRepositoryContinuation(ShareFolderRepository shareFolderRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = shareFolderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.createFolderDefault(null, null, this);
    }
}
