/*
 * Function reference that registers a select clause waiting for a job to join. invoke reads the
 * job's state: a finished job gives the select a Unit result at once. Otherwise it tries to start
 * the job and then attaches a completion handler whose disposable is stored on the select.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class RegisterSelectForOnJoinReference extends NamedFunctionReference implements DragCallback {
    public static final RegisterSelectForOnJoinReference INSTANCE = new RegisterSelectForOnJoinReference(3, CoroutineJob.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineJob job = (CoroutineJob) obj;
        TaskGroup select = (TaskGroup) obj2;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CoroutineJob.stateUpdater;
        job.getClass();
        // The loop rereads the state each pass and retries while startInternal returns a negative
        // value, since the state may change concurrently between the read and the start.
        while (true) {
            Object state = atomicReferenceFieldUpdater.get(job);
            if (!(state instanceof IncompleteState)) {
                // already finished: the select completes at once
                ((TaskGroupImpl) select).result = UnitValue.INSTANCE;
                return UnitValue.INSTANCE;
            }
            if (job.startInternal(state) >= 0) {
                break;
            }
        }
        ((TaskGroupImpl) select).disposable = JobCoordinator.invokeOnCompletion(job, true, new JobCompletionHandler(job, select, 1));
        return UnitValue.INSTANCE;
    }

    public RegisterSelectForOnJoinReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
