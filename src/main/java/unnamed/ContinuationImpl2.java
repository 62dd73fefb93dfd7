/*
 * Holds the suspension state of ShareFolderRepository.getIndexListWithEntity. On resume,
 * invokeSuspend stores the result, sets the sign bit of label so the callee can see this is a
 * resumed call, and calls back into that method with null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl2 extends ContinuationImpl {

    public final ShareFolderRepository owner;

    public Object result;

    public int label;

    public ContinuationImpl2(ShareFolderRepository shareFolderRepository, ContinuationImpl completion) {
        super(completion);
        this.owner = shareFolderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | 0x80000000;
        return this.owner.getIndexListWithEntity(null, null, this);
    }
}
