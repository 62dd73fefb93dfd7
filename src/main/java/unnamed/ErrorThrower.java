/*
 * Singleton BiConsumer whose fail always throws the exception that ErrorFactory.unsupported builds
 * from its first argument.
 */
package unnamed;

public final class ErrorThrower implements BiConsumer {
    public static final ErrorThrower INSTANCE = new ErrorThrower();

    static {
        Class<ErrorType> first = ErrorType.class;
        Class<ErrorType> second = ErrorType.class;
        Class<ErrorType> third = ErrorType.class;
        // Runs once when the class loads; the finished chain is not stored anywhere.
        ChainBuilder.finish(ChainBuilder.attach(ErrorType.class, ChainBuilder.tag(ChainBuilder.attach(third, ChainBuilder.tag(ChainBuilder.attach(second, ChainBuilder.tag(ChainBuilder.attach(first, new ArityChecker(1)), 2)), 3)), 4)));
    }

    @Override
    public void fail(Object obj, Object obj2) {
        throw ErrorFactory.unsupported(obj);
    }
}
