/*
 * A singleton handler whose handle always throws the factory-made exception for its first
 * argument; its static block builds one ErrorType rule with arity check 1.
 */
package unnamed;

public final class ErrorListener implements PairHandler {
    public static final ErrorListener INSTANCE = new ErrorListener();

    static {
        ArgumentInitializer rule = ChainBuilder.start(ErrorType.class, new ArityChecker(1));
        ChainBuilder.build(rule);
    }

    @Override
    public final void handle(Object first, Object second) {
        throw ErrorFactory.create(first);
    }
}
