/*
 * A single suspend lambda class that does one of four jobs, chosen by kind, each applying the
 * enabled flag to target. Kind 0 passes the flag to a BooleanSink. Kind 1 sets it on the value
 * held in an ActiveStateOwner's lazy state. Kind 2 enables or disables WorkManager's
 * RescheduleReceiver component for a Context. Any other kind stores it as the active-resume mode
 * of a camera session unless the holder is closed. invoke builds a fresh instance through create
 * and runs its invokeSuspend at once. create copies target and flag, except that kind 2 takes the
 * flag from the invoke value.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SuspendFlagSetter extends SuspendLambda implements Function2 {
    /**
     * Not final, because create sets it after construction for kind 2.
     */
    public boolean enabled;
    /**
     * Picks the branch in invoke, create and invokeSuspend; values other than 0, 1 and 2 fall to
     * the camera branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Kind 2 constructor; enabled stays false here and is filled in by create.
     */
    public SuspendFlagSetter(Context context, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.target = context;
    }

    /**
     * General constructor; kind may be any value, and anything other than 0, 1 or 2 acts as the
     * camera case.
     */
    public SuspendFlagSetter(Object target, boolean enabled, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * Camera constructor, fixed to kind 3.
     */
    public SuspendFlagSetter(Continuation continuation, CameraSessionHolder holder, boolean enabled) {
        super(2, continuation);
        this.kind = 3;
        this.target = holder;
        this.enabled = enabled;
    }

    /**
     * Runs the lambda synchronously and returns Unit. This works because no invokeSuspend branch
     * suspends: each one finishes and returns Unit.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.kind) {
            case 0:
                {
                    // value is cast to CoroutineScope here, so a non-scope value throws
                    // ClassCastException even though create ignores it for this kind.
                    SuspendFlagSetter setter = (SuspendFlagSetter) this.create((CoroutineScope) value, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    setter.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    SuspendFlagSetter setter = (SuspendFlagSetter) this.create((CoroutineScope) value, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    setter.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    Boolean flag = (Boolean) value;
                    // Unboxing throws NullPointerException on a null value before create runs.
                    flag.booleanValue();
                    SuspendFlagSetter setter = (SuspendFlagSetter) this.create(flag, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    setter.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    SuspendFlagSetter setter = (SuspendFlagSetter) this.create((CoroutineScope) value, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    setter.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call returns a new instance, so one lambda can be invoked many times without runs
        // sharing state.
        switch (this.kind) {
            case 0:
                return new SuspendFlagSetter((BooleanSink) this.target, this.enabled, continuation, 0);
            case 1:
                return new SuspendFlagSetter((ActiveStateOwner) this.target, this.enabled, continuation, 1);
            case 2:
                {
                    SuspendFlagSetter setter = new SuspendFlagSetter((Context) this.target, continuation);
                    // Invoking with true gives a setter that enables the receiver, and false
                    // disables it.
                    setter.enabled = (Boolean) value;
                    return setter;
                }
            default:
                return new SuspendFlagSetter(continuation, (CameraSessionHolder) this.target, this.enabled);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                {
                    // throwOnFailure rethrows if the result carries a failure; from invoke the
                    // result is always Unit.
                    ResultKt.throwOnFailure(result);
                    ((BooleanSink) this.target).accept(this.enabled);
                    return Unit.INSTANCE;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                ((MutableValue) ((ActiveStateOwner) this.target).lazyState.getValue()).set(this.enabled);
                return Unit.INSTANCE;
            case 2:
                {
                    ResultKt.throwOnFailure(result);
                    boolean enabled = this.enabled;
                    // Enables or disables the RescheduleReceiver component for this context
                    // according to the flag.
                    ComponentEnablerHelper.setComponentEnabled((Context) this.target, RescheduleReceiver.class, enabled);
                    return Unit.INSTANCE;
                }
            default:
                ResultKt.throwOnFailure(result);
                // A closed holder skips the update, logging at debug level (3) only when the CXCP
                // tag is loggable.
                if (((CameraSessionHolder) this.target).closedFlag.isSet()) {
                    if (LogLevelChecker.isLoggable(3, "CXCP")) {
                        Log.d("CXCP", "UseCaseCamera is closed before setActiveResumeMode, skipping setup.");
                    }
                } else {
                    ResolvedState state = ((CameraSessionHolder) this.target).stateSource.current();
                    boolean enabled = this.enabled;
                    ConnectionSession session = state.session;
                    // The write happens while holding session.lock, which orders it with other
                    // code that locks the same object.
                    synchronized (session.lock) {
                        session.activeResumeMode = enabled;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
