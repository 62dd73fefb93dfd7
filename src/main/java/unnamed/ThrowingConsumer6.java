/*
 * A singleton pair handler that throws the factory-made exception for its first argument every
 * time it is called. Its static block chains four ErrorType rules around an arity check of 1,
 * adding steps 2, 3 and 4 between them before building the chain.
 */
package unnamed;

public final class ThrowingConsumer6 implements PairHandler {
    public static final ThrowingConsumer6 INSTANCE = new ThrowingConsumer6();

    static {
        ArgumentInitializer rule = ChainBuilder.start(ErrorType.class, new ArityChecker(1));
        rule = ChainBuilder.then(rule, 2);
        rule = ChainBuilder.start(ErrorType.class, rule);
        rule = ChainBuilder.then(rule, 3);
        rule = ChainBuilder.start(ErrorType.class, rule);
        rule = ChainBuilder.then(rule, 4);
        rule = ChainBuilder.start(ErrorType.class, rule);
        ChainBuilder.build(rule);
    }

    @Override
    public final void handle(Object first, Object second) {
        throw ErrorFactory.create(first);
    }
}
