/*
 * Holds the continuation state for TaskRemoteClient.removeTasks. resume stores the incoming result
 * and calls removeTasks again with a null first argument and this object, so the call picks up
 * from the saved label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TaskRemoteClient client;

    public SuspendResumeContinuation(TaskRemoteClient taskRemoteClient, ContinuationImpl completion) {
        super(completion);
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
