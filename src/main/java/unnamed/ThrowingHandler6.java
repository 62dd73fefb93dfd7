/*
 * Singleton pair consumer whose accept always throws the exception ErrorFactory builds from the
 * first argument; the second argument is ignored.
 */
package unnamed;

public final class ThrowingHandler6 implements PairConsumer {
    public static final ThrowingHandler6 INSTANCE = new ThrowingHandler6();

    static {
        // Builds a chain with ChainBuilder that starts from ArityChecker(1), appends ErrorType
        // eleven times and calls withIndex with indices 2 through 11 between the appends; the
        // result of build is not stored.
        Class<ErrorType> errorType = ErrorType.class;
        Class<ErrorType> errorType2 = ErrorType.class;
        Class<ErrorType> errorType3 = ErrorType.class;
        Class<ErrorType> errorType4 = ErrorType.class;
        Class<ErrorType> errorType5 = ErrorType.class;
        Class<ErrorType> errorType6 = ErrorType.class;
        Class<ErrorType> errorType7 = ErrorType.class;
        Class<ErrorType> errorType8 = ErrorType.class;
        Class<ErrorType> errorType9 = ErrorType.class;
        Class<ErrorType> errorType10 = ErrorType.class;
        ChainBuilder.build(ChainBuilder.append(ErrorType.class, ChainBuilder.withIndex(ChainBuilder.append(errorType10, ChainBuilder.withIndex(ChainBuilder.append(errorType9, ChainBuilder.withIndex(ChainBuilder.append(errorType8, ChainBuilder.withIndex(ChainBuilder.append(errorType7, ChainBuilder.withIndex(ChainBuilder.append(errorType6, ChainBuilder.withIndex(ChainBuilder.append(errorType5, ChainBuilder.withIndex(ChainBuilder.append(errorType4, ChainBuilder.withIndex(ChainBuilder.append(errorType3, ChainBuilder.withIndex(ChainBuilder.append(errorType2, ChainBuilder.withIndex(ChainBuilder.append(errorType, new ArityChecker(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ErrorFactory.createException(first);
    }
}
