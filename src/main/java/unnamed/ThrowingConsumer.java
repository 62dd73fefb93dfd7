/*
 * Two-argument consumer whose accept always throws the error ErrorFactory builds from the first
 * argument; loading the class installs a TypeRegistry binding for RegisteredType.
 */
package unnamed;

public final class ThrowingConsumer implements PairConsumer {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        Class<RegisteredType> type = RegisteredType.class;
        TypeRegistry.install(TypeRegistry.bind(RegisteredType.class, TypeRegistry.wrap(TypeRegistry.bind(type, new TypeBinding(1)), 2)));
    }

    @Override
    public final void accept(Object type1, Object type2) {
        throw ErrorFactory.create(type1);
    }

}
