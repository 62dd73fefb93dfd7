package unnamed;

public final class ArrayTypeHandler implements TerminalTypeHandler {
    public static final ArrayTypeHandler INSTANCE = new ArrayTypeHandler();

    // Builds the nested descriptor chain once when the class loads.
    static {
        // Three nested levels with depths 2 and 3 around a base of 1.
        ChainBuilder.i(ChainBuilder.d(TypeKey2.class, ChainBuilder.g(ChainBuilder.d(TypeKey2.class, ChainBuilder.g(ChainBuilder.d(TypeKey2.class, new IntHolder(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ErrorFactory.h(value);
    }
}
