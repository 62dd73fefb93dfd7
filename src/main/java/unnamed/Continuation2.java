package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State object of a compiled suspend function (Kotlin's ContinuationImpl): the subclass keeps the
 * function's locals and label, and invokeSuspend re-enters the function when it resumes.
 */
public abstract class Continuation2 extends ContinuationImpl {
    public Continuation2(Continuation completion) {
        super(completion);
    }
}
