/*
 * A BiConsumer whose accept always throws the error ErrorFactory builds from the first argument;
 * loading the class registers a ChainBuilder entry.
 */
package unnamed;

public final class ThrowingConsumer10 implements BiConsumer {
    public static final ThrowingConsumer10 INSTANCE = new ThrowingConsumer10();

    static {
        ChainBuilder.register(ChainBuilder.wrap(TypeKey2.class, new IntHolder(1)));
    }

    @Override // unnamed.BiConsumer
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
