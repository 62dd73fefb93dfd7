/*
 * A shared two-argument consumer whose accept always throws the error that ErrorFactory builds
 * from the first argument, ignoring the second. The static block creates INSTANCE and then runs a
 * ChainBuilder build over ErrorType.
 */
package unnamed;

public final class UnsupportedSetterHandler implements PairConsumer {
    public static final UnsupportedSetterHandler INSTANCE;

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.error(obj);
    }

    static {
        Class<ErrorType> errorType = ErrorType.class;
        Class<ErrorType> errorClass2 = ErrorType.class;
        UnsupportedSetterHandler unsupportedSetterHandler = new UnsupportedSetterHandler();
        INSTANCE = unsupportedSetterHandler;
        ChainBuilder.build(ChainBuilder.bind(ErrorType.class, ChainBuilder.at(ChainBuilder.bind(errorClass2, ChainBuilder.at(ChainBuilder.bind(errorType, new ArityChecker(1)), 2)), 3)));
    }
}
