/*
 * Two-argument consumer that rejects every call: accept throws the error ErrorFactory builds from
 * the first argument and ignores the second. When the class loads, the static block builds a chain
 * of TypeKey2 bindings and completes it once. The chain is seeded with IntHolder(1) and tagged 2
 * through 8.
 */
package unnamed;

public final class ThrowingHandler4 implements PairConsumer {
    public static final ThrowingHandler4 INSTANCE = new ThrowingHandler4();

    static {
        ChainBuilder.complete(ChainBuilder.bind(TypeKey2.class, ChainBuilder.withTag(ChainBuilder.bind(TypeKey2.class, ChainBuilder.withTag(ChainBuilder.bind(TypeKey2.class, ChainBuilder.withTag(ChainBuilder.bind(TypeKey2.class, ChainBuilder.withTag(ChainBuilder.bind(TypeKey2.class, ChainBuilder.withTag(ChainBuilder.bind(TypeKey2.class, ChainBuilder.withTag(ChainBuilder.bind(TypeKey2.class, ChainBuilder.withTag(ChainBuilder.bind(TypeKey2.class, new IntHolder(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.forValue(obj);
    }
}
