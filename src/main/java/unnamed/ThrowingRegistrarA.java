/*
 * Shared BiConsumer that throws ErrorFactory.unsupported's error for every input; loading the
 * class registers TypeKey2 bound to IntHolder(1).
 */
package unnamed;

public final class ThrowingRegistrarA implements BiConsumer {

    public static final ThrowingRegistrarA INSTANCE = new ThrowingRegistrarA();

    static {
        ChainBuilder.register(ChainBuilder.bind(TypeKey2.class, new IntHolder(1)));
    }

    @Override
    public final void throwUnsupported(Object value, Object unused) {
        throw ErrorFactory.unsupported(value);
    }
}
