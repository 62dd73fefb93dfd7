/*
 * Holds the suspended state of PreloadAction.load between resumptions: saved locals, the last
 * result and the resume label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public PreloadAction L$0;
    public PreloadTarget L$1;
    public String L$2;
    public String[] L$3;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final PreloadAction this$0;

    public ContinuationState(PreloadAction preloadAction, ContinuationImpl completion) {
        super(completion);
        this.this$0 = preloadAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption for load's state machine
        // before it is re-entered with this state.
        this.label |= Integer.MIN_VALUE;
        return PreloadAction.load(this.this$0, null, 0, this);
    }
}
