package unnamed;

import com.velveza.aidata.plus.backup.file.work.FileBackupWork;

public final class FileBackupWorkContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final FileBackupWork this$0;


    public FileBackupWorkContinuation(FileBackupWork work, Continuation3 completion) {
        super(completion);
        this.this$0 = work;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit on the label so doWork can tell it is being resumed with a result.
        this.label |= 0x80000000;
        return this.this$0.doWork(this);
    }
}
