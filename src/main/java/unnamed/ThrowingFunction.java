/*
 * A shared BiConsumer whose accept throws the exception ErrorFactory.newException builds from its
 * first argument, so it never returns.
 */
package unnamed;

public final class ThrowingFunction implements BiConsumer {
    public static final ThrowingFunction INSTANCE = new ThrowingFunction();

    // Builds the nested type chain once when the class is loaded.
    static {
        Class<ErrorType> errorClass = ErrorType.class;
        Class<ErrorType> errorClass1 = ErrorType.class;

        // Both locals hold ErrorType.class, and the chain has two withDepth levels, 2 and 3,
        // around ArityChecker(1).
        ChainBuilder.finish(ChainBuilder.link(ErrorType.class, ChainBuilder.withDepth(ChainBuilder.link(errorClass, ChainBuilder.withDepth(ChainBuilder.link(errorClass1, new ArityChecker(1)), 2)), 3)));
    }

    @Override // unnamed.BiConsumer
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.newException(obj);
    }
}
