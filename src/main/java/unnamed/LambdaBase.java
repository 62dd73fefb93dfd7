package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the compiled Kotlin lambdas (Kotlin's Lambda): holds the arity given to the
 * constructor.
 */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
