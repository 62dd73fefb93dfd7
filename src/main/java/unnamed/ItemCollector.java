/*
 * A two-argument suspend lambda that publishes a captured item list to its owning repository, in
 * one of two variants chosen by mode. combine makes a fresh copy bound to the given continuation
 * and runs its body at once, and create makes that copy with the same owner, list and mode. The
 * body rethrows any failure carried in the incoming result, signals the owner's first flag for
 * mode 0 or its second flag for any other mode, then pushes the items to the owner's sink.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class ItemCollector extends SuspendBlock implements Combiner {
    public final BackupTaskRepository2 owner;
    public final ArrayList items;
    public final int mode;

    public ItemCollector(BackupTaskRepository2 owner, ArrayList items, Continuation continuation, int mode) {
        // Arity 2 matches combine taking a scope and a continuation.
        super(2, continuation);
        this.mode = mode;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Object combine(Object scope, Object continuation) {
        switch (mode) {
            default: {
                ((ItemCollector)create(scope, (Continuation)continuation)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 0: {
                ((ItemCollector)create(scope, (Continuation)continuation)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (mode) {
            default: {
                // Any mode other than 0 becomes 1 in the copy, which still selects the default
                // branch.
                ItemCollector instance = new ItemCollector(owner, items, continuation, 1);
                return instance;
            }
            case 0: {
                ItemCollector instance = new ItemCollector(owner, items, continuation, 0);
                return instance;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            default: {
                ResultChecks.throwOnFailure(result);
                BackupTaskRepository2 owner = this.owner;
                // The flag signal comes before the list is pushed, and mode 0 keeps the same
                // order.
                owner.secondFlag.update(UnitValue.INSTANCE);
                owner.itemsSink.update(items);
                UnitValue unit = UnitValue.INSTANCE;
                return unit;
            }
            case 0: {
                ResultChecks.throwOnFailure(result);
                BackupTaskRepository2 owner = this.owner;
                owner.firstFlag.update(UnitValue.INSTANCE);
                owner.itemsSink.update(items);
                UnitValue unit = UnitValue.INSTANCE;
                return unit;
            }
        }
    }
}
