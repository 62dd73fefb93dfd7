/*
 * A shared singleton pair handler that never returns normally: handle builds an exception from the
 * first argument through the factory and throws it, ignoring the second. Its static block chains
 * three ErrorType rules around an arity check of 1, adding steps 2 and 3, then builds the chain.
 */
package unnamed;

public final class ErrorConsumer implements PairHandler {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    static {
        ArgumentInitializer rule = ChainBuilder.start(ErrorType.class, new ArityChecker(1));
        rule = ChainBuilder.then(rule, 2);
        rule = ChainBuilder.start(ErrorType.class, rule);
        rule = ChainBuilder.then(rule, 3);
        rule = ChainBuilder.start(ErrorType.class, rule);
        ChainBuilder.build(rule);
    }

    @Override
    public final void handle(Object first, Object second) {
        throw ErrorFactory.create(first);
    }
}
