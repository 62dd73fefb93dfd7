/*
 * A stateless two-argument consumer that always throws an exception built from its first argument.
 */
package unnamed;

public final class ThrowingConsumer5 implements PairConsumer {
    public static final ThrowingConsumer5 INSTANCE = new ThrowingConsumer5();

    static {
        // Registration runs once, when the class is first loaded.
        TypeRegistry.register(TypeRegistry.entry(RegisteredType.class, new TypeHandler(1)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ErrorFactory.newException(first);
    }
}
