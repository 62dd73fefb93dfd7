/*
 * Resumes a suspended fetchRecycleBin call on an EzSyncPagingSource: each resume stores the
 * incoming result and calls fetchRecycleBin again with this same continuation.
 */
package unnamed;

import com.velveza.connection.kt.VelvezaConnectionException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final EzSyncPagingSource kt;

    public SuspendCallContinuation(EzSyncPagingSource source, ContinuationImpl completion) {
        super(completion);
        this.kt = source;
    }

    @Override
    public final Object invokeSuspend(Object result) throws VelvezaConnectionException {
        this.result = result;
        // The sign bit marks the continuation as resumed, the usual Kotlin suspend-function
        // convention.
        this.labelBits |= Integer.MIN_VALUE;
        return this.kt.fetchRecycleBin(this);
    }
}
