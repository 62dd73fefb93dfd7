/*
 * Continuation for FileBackupWork.doWork. When resumed it records the result, sets the sign bit of
 * label to signal a resumption, and calls doWork again with itself so the suspended work
 * continues.
 */
package unnamed;

import com.velveza.aidata.plus.backup.file.work.FileBackupWork;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileBackupWorkContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FileBackupWork this$0;


    public FileBackupWorkContinuation(FileBackupWork work, ContinuationImpl completion) {
        super(completion);
        this.this$0 = work;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= 0x80000000;
        return this.this$0.doWork(this);
    }
}
