/*
 * A singleton whose accept ignores its second argument and throws the error ErrorFactory builds
 * from the first. Loading the class registers a TypeKey2 chain once.
 */
package unnamed;

public final class ThrowingBiConsumer4 implements PairConsumer {
    public static final ThrowingBiConsumer4 INSTANCE = new ThrowingBiConsumer4();

    static {
        Class<TypeKey2> cls = TypeKey2.class;
        ChainBuilder.register(ChainBuilder.wrap(cls, ChainBuilder.withIndex(ChainBuilder.wrap(cls, new IntHolder(1)), 2)));
    }

    @Override // unnamed.PairConsumer
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.createError(obj);
    }
}
