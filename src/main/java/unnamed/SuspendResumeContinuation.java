package unnamed;

public final class SuspendResumeContinuation extends Continuation3 {
    public int label;
    public Object result;
    public final TaskRemoteClient client;

    public SuspendResumeContinuation(TaskRemoteClient taskRemoteClient, Continuation3 continuation3) {
        super(continuation3);
        this.client = taskRemoteClient;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.client.removeTasks(null, this);
    }
}
