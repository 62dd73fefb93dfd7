/*
 * Provides a shared singleton handler whose throwThrowableCreationException throws the exception
 * that ErrorFactory.create builds from its first argument. Loading the class also runs one
 * ChainBuilder build over eight nested ErrorType steps, which end in an ArityChecker of 1.
 */
package unnamed;

public final class ReflectionTypeRegistry implements ThrowingHandler {
    public static final ReflectionTypeRegistry INSTANCE = new ReflectionTypeRegistry();

    // Builds the nested ErrorType chain once when the class is loaded
    static {
        ChainBuilder.build(ChainBuilder.start(ErrorType.class, ChainBuilder.then(ChainBuilder.start(ErrorType.class, ChainBuilder.then(ChainBuilder.start(ErrorType.class, ChainBuilder.then(ChainBuilder.start(ErrorType.class, ChainBuilder.then(ChainBuilder.start(ErrorType.class, ChainBuilder.then(ChainBuilder.start(ErrorType.class, ChainBuilder.then(ChainBuilder.start(ErrorType.class, ChainBuilder.then(ChainBuilder.start(ErrorType.class, new ArityChecker(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void throwThrowableCreationException(Object obj, Object obj2) {
        // The second argument plays no part; only obj is passed to ErrorFactory.create.
        throw ErrorFactory.create(obj);
    }
}
