/*
 * Holds moveFile's state across a suspension. The fields keep its saved values. invokeSuspend
 * stores the resumed result and sets the sign bit of stateFlags, then calls moveFile again with
 * null arguments and this continuation.
 */
package unnamed;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EzSyncFileContinuation extends ContinuationImpl {
    public EzSyncFile syncFile;
    public String fileName;
    public String filePath;
    public int stateFlags;
    public Object result;
    public final EzSyncRemoteDataSource owner;

    public EzSyncFileContinuation(EzSyncRemoteDataSource syncRemoteDataSource, ContinuationImpl completion) {
        super(completion);
        this.owner = syncRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.moveFile(null, null, null, this);
    }
}
