/*
 * Singleton PairConsumer whose accept ignores its second argument and always throws the exception
 * ErrorFactory builds from the first. Loading the class registers a four-level nested ErrorType
 * binding with ChainBuilder.
 */
package unnamed;

public final class ThrowingBiConsumer5 implements PairConsumer {
    public static final ThrowingBiConsumer5 INSTANCE;

    static    {
        INSTANCE = new ThrowingBiConsumer5();
        ChainBuilder.register(ChainBuilder.bind(ErrorType.class, ChainBuilder.nest(ChainBuilder.bind(ErrorType.class, ChainBuilder.nest(ChainBuilder.bind(ErrorType.class, ChainBuilder.nest(ChainBuilder.bind(ErrorType.class, new ArityChecker(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(final Object thiz, final Object mandatory) {
        throw ErrorFactory.create(thiz);
    }
}
