/*
 * A Runnable that performs one of three steps on a fragment operation owned by a
 * SpecialEffectsOperation, chosen by kind. Kind 0 runs the operation, kind 1 applies its final
 * state to its view, and any other kind drops it from the owner's lists.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class OperationRunnable implements Runnable {
    public final int kind;
    public final SpecialEffectsOperation owner;
    public final FragmentOperation operation;

    public OperationRunnable(SpecialEffectsOperation owner, FragmentOperation operation, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.operation = operation;
    }

    public final void run() {
        int kind = this.kind;
        SpecialEffectsOperation owner = this.owner;
        FragmentOperation operation = this.operation;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                owner.runOperation(operation);
                break;
            case 1:
                ArrayList list = owner.operations;
                // The state is applied only while the operation is still listed, so a callback
                // that arrives after removal does nothing.
                if (list.contains(operation)) {
                    int state = operation.finalState;
                    View view = operation.fragment.mView;
                    Intrinsics.checkNotNullExpressionValue(view, "operation.fragment.mView");
                    FloatUtils.applyState(state, view, owner.container);
                }
                break;
            default:
                // The operation is removed from both lists; ArrayList.remove ignores a missing
                // entry.
                ArrayList list2 = owner.operations;
                list2.remove(operation);
                owner.runningOperations.remove(operation);
                break;
        }
    }
}
