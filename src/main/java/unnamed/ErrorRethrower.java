/*
 * Singleton whose a method throws the exception ErrorFactory.create builds from its first
 * argument, ignoring the second. Loading the class also builds a ChainBuilder chain over ErrorType
 * and discards the result.
 */
package unnamed;

public final class ErrorRethrower implements no3 {
    public static final ErrorRethrower INSTANCE = new ErrorRethrower();

    static {
        Class<ErrorType> cls = ErrorType.class;
        ChainBuilder.build(ChainBuilder.of(cls, ChainBuilder.at(ChainBuilder.of(cls, ChainBuilder.at(ChainBuilder.of(cls, ChainBuilder.at(ChainBuilder.of(cls, new ArityChecker(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
