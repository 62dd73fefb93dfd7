/*
 * A singleton whose handle never returns, throwing the exception the factory creates from the
 * first argument; class loading builds a single ErrorType rule with arity check 1.
 */
package unnamed;

public final class ErrorLogger implements PairHandler {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    static {
        ArgumentInitializer rule = ChainBuilder.start(ErrorType.class, new ArityChecker(1));
        ChainBuilder.build(rule);
    }

    @Override
    public final void handle(Object first, Object second) {
        throw ErrorFactory.create(first);
    }
}
