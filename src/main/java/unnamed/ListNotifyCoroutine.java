/*
 * Sends a fixed signal to one of the owner's observer lists, as a two-argument suspend lambda
 * whose behaviour is chosen by kind. combine builds a fresh instance through create with the same
 * owner and kind, runs its invokeSuspend with the unit value and returns unit. invokeSuspend then
 * passes one of two running signals (kinds 0 and 1) to each running-task observer, or one of three
 * retry states (kinds 2, 3 and any other value) to each retry-task observer. No branch suspends,
 * so the whole broadcast finishes inside the combine call.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class ListNotifyCoroutine extends SuspendLambda implements Combiner {
    public final FileBackupManager owner;
    /**
     * Picks both the list and the signal. For example, kind 1 sends SecondRunningSignal to running
     * tasks and kind 3 sends SecondRetryState to retry tasks.
     */
    public final int kind;

    public ListNotifyCoroutine(FileBackupManager fileBackupManager, Continuation continuation, int kind) {
        // The arity of 2 matches combine, which receives a value and a continuation.
        super(2, continuation);
        this.kind = kind;
        this.owner = fileBackupManager;
    }

    @Override
    public final Object combine(Object value, Object cont) {
        // Every branch does the same thing. create ignores value and copies owner and kind, so
        // only the caller's continuation differs in the new instance.
        switch (kind) {
            case 0: {
                Continuation continuation = (Continuation) cont;
                ListNotifyCoroutine coroutine = (ListNotifyCoroutine) create(value, continuation);
                UnitValue unit = UnitValue.INSTANCE;
                // The return value is not inspected. invokeSuspend runs straight through and
                // returns unit in every branch, and that unit is handed back here as well.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                Continuation continuation = (Continuation) cont;
                ListNotifyCoroutine coroutine = (ListNotifyCoroutine) create(value, continuation);
                UnitValue unit = UnitValue.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                Continuation continuation = (Continuation) cont;
                ListNotifyCoroutine coroutine = (ListNotifyCoroutine) create(value, continuation);
                UnitValue unit = UnitValue.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                Continuation continuation = (Continuation) cont;
                ListNotifyCoroutine coroutine = (ListNotifyCoroutine) create(value, continuation);
                UnitValue unit = UnitValue.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                Continuation continuation = (Continuation) cont;
                ListNotifyCoroutine coroutine = (ListNotifyCoroutine) create(value, continuation);
                UnitValue unit = UnitValue.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                return new ListNotifyCoroutine(owner, continuation, 0);
            case 1:
                return new ListNotifyCoroutine(owner, continuation, 1);
            case 2:
                return new ListNotifyCoroutine(owner, continuation, 2);
            case 3:
                return new ListNotifyCoroutine(owner, continuation, 3);
            default:
                // Any kind outside 0 to 3 becomes 4, which still falls into the default branches.
                // For example, kind 7 or -1 both end up sending ThirdRetryState.
                return new ListNotifyCoroutine(owner, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                // A failed result is rethrown here, before any observer is notified.
                ResultKt.throwOnFailure(result);
                ArrayList elements = owner.getRunningTasks();
                // The size is fixed before the first get, so the loop relies on the list not
                // shrinking while observers run. Observers added during the loop are not visited.
                int size = elements.size();
                for (int i = 0; i < size; i++) {
                    ((RunningTaskObserver) elements.get(i)).onSignal(FirstRunningSignal.INSTANCE);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                ArrayList elements = owner.getRunningTasks();
                int size = elements.size();
                for (int i = 0; i < size; i++) {
                    ((RunningTaskObserver) elements.get(i)).onSignal(SecondRunningSignal.INSTANCE);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                // From kind 2 on, the retry list is used instead of the running list, and
                // onStateChanged is called in place of onSignal.
                ArrayList elements = owner.getRetryTasks();
                int size = elements.size();
                for (int i = 0; i < size; i++) {
                    ((RetryTaskObserver) elements.get(i)).onStateChanged(FirstRetryState.INSTANCE);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                ArrayList elements = owner.getRetryTasks();
                int size = elements.size();
                for (int i = 0; i < size; i++) {
                    ((RetryTaskObserver) elements.get(i)).onStateChanged(SecondRetryState.INSTANCE);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                ArrayList elements = owner.getRetryTasks();
                int size = elements.size();
                for (int i = 0; i < size; i++) {
                    ((RetryTaskObserver) elements.get(i)).onStateChanged(ThirdRetryState.INSTANCE);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
