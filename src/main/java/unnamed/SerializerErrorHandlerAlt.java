/*
 * Throwing BiConsumer like SerializerErrorHandler, but its static setup builds a two-level
 * ErrorType chain: an ArityChecker of 1 wrapped in one step of 2.
 */
package unnamed;

public final class SerializerErrorHandlerAlt implements BiConsumer {
    public static final SerializerErrorHandlerAlt INSTANCE = new SerializerErrorHandlerAlt();

    static {
        ChainBuilder.build(
                ChainBuilder.chain(
                        ErrorType.class, ChainBuilder.step(
                                ChainBuilder.chain(
                                        ErrorType.class, new ArityChecker(1)
                                ), 2
                        )
                )
        );
    }

    @Override
    public final void accept(Object t, Object u) {
        throw ErrorFactory.create(t);
    }
}
