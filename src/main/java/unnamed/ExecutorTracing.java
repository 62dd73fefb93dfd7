/*
 * Runs a block through a TracingTask built from the executor, tracer, label and a MutableValue
 * seeded with SingletonHub.FOURTH_ALT, started via CallbackFlowBuilder.build. The block itself is
 * not null-checked, and every call returns a fresh SingletonHub(4).
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function0;

public abstract class ExecutorTracing {
    public static boolean tracingEnabled;

    public static final SingletonHub runTraced(FileUtils tracer, String label, Executor executor, Function0 block) {
        Intrinsics.f(tracer, "tracer");
        Intrinsics.f(label, "label");
        Intrinsics.f(executor, "executor");
        MutableValue mutableValue = new MutableValue(SingletonHub.FOURTH_ALT);
        CallbackFlowBuilder.build(new TracingTask(executor, tracer, label, block, mutableValue));
        return new SingletonHub(4);
    }
}
