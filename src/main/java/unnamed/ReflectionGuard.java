/*
 * Singleton BiConsumer that registers a TypeKey2 chain when the class loads; accept passes both
 * arguments to invoke, which always throws an exception built from the first.
 */
package unnamed;

public final class ReflectionGuard implements BiConsumer {
    public static final ReflectionGuard INSTANCE = new ReflectionGuard();

    static {
        ChainBuilder.register(ChainBuilder.link(TypeKey2.class, ChainBuilder.wrap(ChainBuilder.link(TypeKey2.class, new IntHolder(1)), 2)));
    }

    @Override
    public final void accept(Object first, Object second) {
        invoke(first, second);
    }

    public final void invoke(Object first, Object second) {
        throw ErrorFactory.create(first);
    }
}
