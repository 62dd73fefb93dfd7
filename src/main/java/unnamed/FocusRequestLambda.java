/*
 * Focus callback taking a FocusChangeScope, with two behaviours chosen by variant: 0 moves focus
 * from focusNode to the child through FocusTransactions.moveFocus, and any other value brings a
 * BringIntoViewRequest into view. Both first check that the focus owner still points at target; if
 * it does not, they return true without acting.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FocusRequestLambda extends Lambda implements Function1 {
    public final int variant;
    public final FocusDirection focusDirection;
    public final int flags;
    public final Object focusableChild;
    public final FocusTargetNode focusNode;
    public final FocusTargetNode target;

    /**
     * Argument order differs from field order: target comes first and variant last, and the Object
     * child is read as a FocusTargetNode for variant 0 or as a BringIntoViewRequest otherwise.
     */
    public FocusRequestLambda(FocusTargetNode focusTargetNode, FocusTargetNode focusTargetNode2, Object obj, int i, FocusDirection focusDirection, int i2) {
        super(1);
        this.variant = i2;
        this.target = focusTargetNode;
        this.focusNode = focusTargetNode2;
        this.focusableChild = obj;
        this.flags = i;
        this.focusDirection = focusDirection;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                FocusChangeScope focusChangeScope = (FocusChangeScope) obj;
                FocusRequestState owner = FocusOwners.getOwner(this.focusNode);
                if (this.target != (FocusTargetNode) ((FileBackupFailedBinding) owner.getFocusOwner()).owner) {
                    return Boolean.TRUE;
                }
                boolean moveFocus = FocusTransactions.moveFocus(this.focusNode, (FocusTargetNode) this.focusableChild, this.flags, this.focusDirection);
                Boolean valueOf = Boolean.valueOf(moveFocus);
                // A failed move in a cancelled scope yields null instead of false; otherwise the
                // boolean result is returned as is.
                if (!moveFocus && focusChangeScope.isCancelled()) {
                    return null;
                }
                return valueOf;
            default:
                FocusChangeScope focusChangeScope2 = (FocusChangeScope) obj;
                FocusRequestState owner2 = FocusOwners.getOwner(this.focusNode);
                if (this.target != (FocusTargetNode) ((FileBackupFailedBinding) owner2.getFocusOwner()).owner) {
                    return Boolean.TRUE;
                }
                BringIntoViewRequest bringIntoViewRequest = (BringIntoViewRequest) this.focusableChild;
                boolean arrowsNotRequired = BringIntoViewUtil.bringIntoView(this.flags, this.focusDirection, this.focusNode, bringIntoViewRequest);
                Boolean valueOf2 = Boolean.valueOf(arrowsNotRequired);
                if (!arrowsNotRequired && focusChangeScope2.isCancelled()) {
                    return null;
                }
                return valueOf2;
        }
    }
}
