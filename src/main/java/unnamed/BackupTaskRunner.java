/*
 * Runs one of two short coroutine bodies on a BackupTaskRepository2, chosen by mode: mode 0
 * publishes the unit value on the owner's firstEvent, and any other mode publishes it on
 * secondEvent. In both cases the owner's state is then reset to EmptyState. invoke builds a fresh
 * runner for the same owner through create and runs its invokeSuspend at once, passing the unit
 * value as the resumed result. The owner is shared by reference, so every runner created from one
 * instance writes to the same repository.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class BackupTaskRunner extends SuspendLambda implements Combiner {

    /**
     * 0 selects firstEvent; any other value selects secondEvent, both in create and in
     * invokeSuspend.
     */
    public final int mode;
    public final BackupTaskRepository2 owner;

    public BackupTaskRunner(BackupTaskRepository2 owner, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (mode) {
            case 0:
                // The fresh runner is run synchronously, and invoke returns the unit value
                // whatever invokeSuspend returns.
                BackupTaskRunner backupTaskRunner = (BackupTaskRunner) create((CoroutineScope) value, (Continuation) continuation);
                UnitValue accumulator = UnitValue.INSTANCE;
                backupTaskRunner.invokeSuspend(accumulator);
                return accumulator;
            default:
                BackupTaskRunner backupTaskRunner2 = (BackupTaskRunner) create((CoroutineScope) value, (Continuation) continuation);
                UnitValue accumulator2 = UnitValue.INSTANCE;
                backupTaskRunner2.invokeSuspend(accumulator2);
                return accumulator2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (mode) {
            case 0:
                return new BackupTaskRunner(owner, continuation, 0);
            default:
                return new BackupTaskRunner(owner, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        EmptyState accumulator = EmptyState.INSTANCE;
        UnitValue accumulator2 = UnitValue.INSTANCE;
        BackupTaskRepository2 repository = owner;
        switch (mode) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The event is published before the state is reset, so state reads EmptyState only
                // after the event value is set.
                repository.firstEvent.setValue(accumulator2);
                repository.state.setValue(accumulator);
                return accumulator2;
            default:
                ResultKt.throwOnFailure(result);
                repository.secondEvent.setValue(accumulator2);
                repository.state.setValue(accumulator);
                return accumulator2;
        }
    }
}
