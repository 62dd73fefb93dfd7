package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationWithOwner extends ContinuationImpl {

    public DragState state;

    public final PreloadAction owner;
    public Object result;
    public int label;

    public SuspendContinuationWithOwner(PreloadAction preloadAction, ContinuationImpl completion) {
        super(completion);
        this.owner = preloadAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.preload(this);
    }
}
