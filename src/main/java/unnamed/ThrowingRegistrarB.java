/*
 * Shared BiConsumer that throws for every input. Class loading binds TypeKey2 to IntHolder(1),
 * wraps that key with 2, binds TypeKey2 to the wrapped key, and registers only this last binding.
 */
package unnamed;

public final class ThrowingRegistrarB implements BiConsumer {

    public static final ThrowingRegistrarB INSTANCE = new ThrowingRegistrarB();

    static {
        Class<TypeKey2> targetInterface = TypeKey2.class;
        TypeKey2 key = ChainBuilder.bind(targetInterface, new IntHolder(1));
        TypeKey2 wrapped = ChainBuilder.wrap(key, 2);
        TypeKey2 endpoint = ChainBuilder.bind(TypeKey2.class, wrapped);
        ChainBuilder.register(endpoint);
    }

    @Override
    public final void throwUnsupported(Object value, Object unused) {
        throw ErrorFactory.unsupported(value);
    }
}
