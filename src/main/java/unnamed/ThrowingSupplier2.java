package unnamed;

/**
 * Consumer whose accept always throws an exception built from its first argument.
 */
public final class ThrowingSupplier2 implements BiConsumer {
    public static final ThrowingSupplier2 INSTANCE = new ThrowingSupplier2();

    // Builds the nested type chain once when the class is loaded.
    static {
        Class<ErrorType> errorClass = ErrorType.class;
        // The chain is two links deep and starts from an arity-one checker.
        ChainBuilder.finish(ChainBuilder.link(ErrorType.class, ChainBuilder.withDepth(ChainBuilder.link(errorClass, new ArityChecker(1)), 2)));
    }

    @Override // unnamed.BiConsumer
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.newException(obj);
    }
}
