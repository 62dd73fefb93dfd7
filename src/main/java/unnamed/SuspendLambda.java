package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends Continuation3 implements Countable {
    public final int arity;

    public SuspendLambda(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    /**
     * Reports the arity given at construction.
     */
    @Override public final int getCount() {
        return this.arity;
    }

    @Override public final String toString() {
        // Only a lambda with no completion is rendered as a lambda signature. Otherwise the
        // inherited text is used.
        if (this.completion == null) {
            ClassRefs.factory.getClass();
            String renderLambdaToString = LambdaRenderer.render(this);
            Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
            return renderLambdaToString;
        }
        return super.toString();
    }
}
