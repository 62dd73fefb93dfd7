/*
 * A terminal type handler whose accept always throws the error that ErrorFactory.h builds from the
 * given value; loading the class builds a nested descriptor chain once.
 */
package unnamed;

public final class ClassTokenHandler implements TerminalTypeHandler {
    public static final ClassTokenHandler INSTANCE = new ClassTokenHandler();

    // Builds the nested descriptor chain once when the class loads.
    static {
        // All five locals hold TypeKey2.class, so every d level uses the same class, and the g
        // calls wrap the inner levels with counts 2 through 6.
        Class<TypeKey2> first = TypeKey2.class;
        Class<TypeKey2> second = TypeKey2.class;
        Class<TypeKey2> third = TypeKey2.class;
        Class<TypeKey2> fourth = TypeKey2.class;
        Class<TypeKey2> fifth = TypeKey2.class;
        ChainBuilder.i(ChainBuilder.d(TypeKey2.class,
                ChainBuilder.g(ChainBuilder.d(fifth,
                ChainBuilder.g(ChainBuilder.d(fourth, ChainBuilder.g(ChainBuilder.d(third, ChainBuilder.g(ChainBuilder.d(second, ChainBuilder.g(ChainBuilder.d(first, new IntHolder(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ErrorFactory.h(value);
    }
}
