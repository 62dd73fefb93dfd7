/*
 * Provides a consumer whose accept always throws the error ErrorFactory builds from the key and
 * ignores the value. Loading the class runs a static block that registers a binding chain with
 * InjectionUtils.
 */
package unnamed;

public final class ErrorThrowingConsumer2 implements ObjectPairConsumer {
    public static final ErrorThrowingConsumer2 INSTANCE = new ErrorThrowingConsumer2();

    @Override
    public final void accept(Object key, Object value) {
        throw ErrorFactory.create(key);
    }

    static {
        Class<TypeKey2> key2 = TypeKey2.class;
        Class<TypeKey2> key3 = TypeKey2.class;
        // Three TypeKey2 binds nest around IntHolder(1), with index 2 and then index 3 applied
        // between them, and the outer result is registered.
        InjectionUtils.register(
                InjectionUtils.bind(TypeKey2.class,
                        InjectionUtils.withIndex(
                                InjectionUtils.bind(key3,
                                        InjectionUtils.withIndex(
                                                InjectionUtils.bind(key2,
                                                        new IntHolder(1)),
                                                2)),
                                3)));
    }
}
