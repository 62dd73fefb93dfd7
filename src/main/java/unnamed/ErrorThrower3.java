/*
 * A singleton PairConsumer whose accept always throws the exception ErrorFactory builds from the
 * first argument and ignores the second. Its static initializer also builds a ChainBuilder chain
 * over ErrorType and an ArityChecker, and does not store the result.
 */
package unnamed;

public final class ErrorThrower3 implements PairConsumer {
    public static final ErrorThrower3 INSTANCE;

    static {
        INSTANCE = new ErrorThrower3();
        Class<ErrorType> firstType = ErrorType.class;
        Class<ErrorType> secondType = ErrorType.class;
        Class<ErrorType> thirdType = ErrorType.class;
        ChainBuilder.build(ChainBuilder.attach(ErrorType.class, ChainBuilder.withTag(ChainBuilder.attach(thirdType, ChainBuilder.withTag(ChainBuilder.attach(secondType, ChainBuilder.withTag(ChainBuilder.attach(firstType, new ArityChecker(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object error, Object context) {
        throwError(error, context);
    }

    public final void throwError(Object error, Object context) {
        throw ErrorFactory.forValue(error);
    }
}
