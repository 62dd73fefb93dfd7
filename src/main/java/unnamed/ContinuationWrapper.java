/*
 * Holds the resume state of ApplicationTask.run across a suspension, namely the resumed value, the
 * state label and the Application in use. When resumed, it re-enters run with itself.
 */
package unnamed;

import android.app.Application;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public final ApplicationTask owner;
    public int label;
    public Object result;
    public Application application;

    public ContinuationWrapper(ApplicationTask applicationTask, ContinuationImpl c3Var) {
        super(c3Var);
        this.owner = applicationTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering the suspending method.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
