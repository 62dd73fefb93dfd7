/*
 * Continuation for the suspending ShareFolderRepository.downloadFiles: on resume it keeps the
 * result and re-enters downloadFiles with itself as the continuation and null for the other two
 * arguments.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation8 extends ContinuationImpl {

    public Object result;
    public int labelBits;

    public final ShareFolderRepository body;

    public SuspendContinuation8(ShareFolderRepository repository, ContinuationImpl completion) {
        super(completion);
        this.body = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flags the continuation as resumed before re-entering the suspend function
        this.labelBits |= 0x80000000;
        return this.body.downloadFiles(this, null, null);
    }
}
