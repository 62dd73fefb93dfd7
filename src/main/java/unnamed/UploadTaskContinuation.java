/*
 * Holds the context, the upload task entity and the uploader while UploadManager.runUpload is
 * suspended. On resume, invokeSuspend stores the result and sets the top bit of label. It then
 * re-enters runUpload with null arguments and this object as the continuation.
 */
package unnamed;

import android.content.Context;

import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadTaskContinuation extends ContinuationImpl {
    public Context context;
    public UploadTaskEntity task;
    public FileOperationTask uploader;
    public Object result;
    public int label;

    public UploadTaskContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        UploadManager manager = UploadManager.INSTANCE;
        return UploadManager.runUpload(null, null, null, null, this);
    }
}
