/*
 * A shared BiConsumer that always throws: accept builds an exception from its first argument
 * through ErrorFactory.newException and ignores the second.
 */
package unnamed;

public final class ThrowingConsumer8 implements BiConsumer {
    public static final ThrowingConsumer8 INSTANCE = new ThrowingConsumer8();

    // Builds the nested type chain once when the class is loaded.
    static {
        Class<ErrorType> errorClass1 = ErrorType.class;
        Class<ErrorType> errorClass = ErrorType.class;
        Class<ErrorType> errorClass2 = ErrorType.class;

        // All three locals hold ErrorType.class, so every link gets the same class. The withDepth
        // levels run 2, 3 and 4 outward from the innermost ArityChecker(1).
        ChainBuilder.finish(ChainBuilder.link(ErrorType.class, ChainBuilder.withDepth(ChainBuilder.link(errorClass2, ChainBuilder.withDepth(ChainBuilder.link(errorClass, ChainBuilder.withDepth(ChainBuilder.link(errorClass1, new ArityChecker(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.BiConsumer
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.newException(obj);
    }
}
