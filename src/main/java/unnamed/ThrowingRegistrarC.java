/*
 * Shared BiConsumer that throws for every input; loading the class registers a single binding of
 * TypeKey2 to IntHolder(1).
 */
package unnamed;

public final class ThrowingRegistrarC implements BiConsumer {

    /**
     * Created before the static block below runs, since static initializers run in textual order.
     */
    public static final ThrowingRegistrarC INSTANCE = new ThrowingRegistrarC();

    static {
        TypeKey2 bound = ChainBuilder.bind(TypeKey2.class, new IntHolder(1));
        ChainBuilder.register(bound);
    }

    @Override
    public final void throwUnsupported(Object value, Object unused) {
        throw ErrorFactory.unsupported(value);
    }
}
