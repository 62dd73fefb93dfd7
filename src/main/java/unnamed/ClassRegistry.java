/*
 * A shared singleton whose class initializer registers one nested RegistryEntry descriptor and
 * whose onError converts the reported value into an exception through ErrorFactory and throws it.
 */
package unnamed;

public final class ClassRegistry implements BiConsumer {
    public static final ClassRegistry INSTANCE = new ClassRegistry();

    // nested chain of entries tagged 1 to 7
    static {
        Descriptors.register(Descriptors.wrap(RegistryEntry.class,
                Descriptors.tag(Descriptors.wrap(RegistryEntry.class,
                Descriptors.tag(Descriptors.wrap(RegistryEntry.class,
                Descriptors.tag(Descriptors.wrap(RegistryEntry.class,
                Descriptors.tag(Descriptors.wrap(RegistryEntry.class,
                Descriptors.tag(Descriptors.wrap(RegistryEntry.class,
                Descriptors.tag(Descriptors.wrap(RegistryEntry.class, new TagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void onError(Object value, Object context) {
        // Throwing means this never returns normally; context is not read.
        throw ErrorFactory.create(value);
    }
}
