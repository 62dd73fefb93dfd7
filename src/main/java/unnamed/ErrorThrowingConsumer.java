/*
 * PairConsumer whose accept always throws the error that ErrorFactory builds from the first
 * argument, and the second argument is ignored. Callers use the single shared INSTANCE, whose
 * static block runs once when the class loads.
 */
package unnamed;

public final class ErrorThrowingConsumer implements PairConsumer {
    public static final ErrorThrowingConsumer INSTANCE = new ErrorThrowingConsumer();

    static {
        // builds the nested TypeKey2 chain once when the class loads
        ChainBuilder.build(
                        ChainBuilder.start(TypeKey2.class,
                        ChainBuilder.then(ChainBuilder.start(TypeKey2.class,
                        ChainBuilder.then(ChainBuilder.start(TypeKey2.class,
                        ChainBuilder.then(ChainBuilder.start(TypeKey2.class,
                        ChainBuilder.then(ChainBuilder.start(TypeKey2.class,
                                new IntHolder(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
