/*
 * Singleton BiCallback whose accept always throws the error CommonHelpers builds from its first
 * argument. Initialising the class registers a three-level nested RegisteredType descriptor with
 * TypeRegistry.
 */
package unnamed;

public final class ThrowingBiConsumer7 implements BiCallback {
    public static final ThrowingBiConsumer7 INSTANCE = new ThrowingBiConsumer7();

    static {
        Class<RegisteredType> firstType = RegisteredType.class;
        Class<RegisteredType> secondType = RegisteredType.class;
        TypeRegistry.register(TypeRegistry.of(RegisteredType.class,
                TypeRegistry.at(TypeRegistry.of(secondType,
                        TypeRegistry.at(TypeRegistry.of(firstType, new TypeEntry(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw CommonHelpers.createError(first);
    }
}
