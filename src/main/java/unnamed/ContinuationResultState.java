/*
 * Continuation for LineFileReader.loadCharsetNames. On resumption it stores the result, sets the
 * sign bit of label so the function knows it is being resumed, and calls back into
 * loadCharsetNames with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationResultState extends ContinuationImpl {
    public Object result;
    public int label;
    public final LineFileReader this$0;

    public ContinuationResultState(LineFileReader reader, ContinuationImpl completion) {
        super(completion);
        this.this$0 = reader;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= 0x80000000;
        return this.this$0.loadCharsetNames(this);
    }
}
