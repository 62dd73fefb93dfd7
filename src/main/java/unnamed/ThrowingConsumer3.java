/*
 * A stateless consumer whose accept always throws the error that ErrorFactory.forValue builds from
 * its first argument; the second argument is ignored. One shared INSTANCE serves all callers.
 * Loading the class also builds and seals a nested ChainBuilder chain.
 */
package unnamed;

public final class ThrowingConsumer3 implements PairConsumer {
    public static final ThrowingConsumer3
        INSTANCE =
            new ThrowingConsumer3();

    @Override
    public final void accept(
            Object defaultPayload, Object other) {
        throw ErrorFactory.forValue(
                defaultPayload);
    }

    static {
        Class<ErrorType> errorTypeClass0 =
                ErrorType.class;
        Class<ErrorType> errorTypeClass1 =
                ErrorType.class;
        Class<ErrorType> errorTypeClass2 =
                ErrorType.class;
        Class<ErrorType> errorTypeClass3 =
                ErrorType.class;
        // The chain is built from the inside out: ErrorType is bound to ArityChecker(1) and
        // indexed at 2, that result is bound again and indexed at 3, then at 4, then at 5, and the
        // outermost bind is passed to seal.
        ChainBuilder.seal(
                ChainBuilder.bind(
                        ErrorType.class,
                        ChainBuilder.index(
                                ChainBuilder
                                        .bind(
                                                errorTypeClass3,
                                                ChainBuilder
                                                        .index(
                                                                ChainBuilder
                                                                        .bind(
                                                                                errorTypeClass2,
                                                                                ChainBuilder
                                                                                        .index(ChainBuilder.bind(errorTypeClass1, ChainBuilder.index(ChainBuilder.bind(errorTypeClass0, new ArityChecker(1)), 2)), 3)),
                                                                4)),
                                        5)));
    }
}
