/*
 * Singleton no3 implementation whose reject always throws the error that ErrorFactory.create
 * builds from its first argument; the second argument is ignored. Its static initializer runs
 * after INSTANCE is assigned and passes a nested ChainBuilder chain over TypeKey2 to
 * ChainBuilder.build.
 */
package unnamed;

public final class ThrowingConsumer4 implements no3 {
    public static final ThrowingConsumer4 INSTANCE = new ThrowingConsumer4();
    static {
        Class<TypeKey2> keyType = TypeKey2.class;
        Class<TypeKey2> keyType1 = TypeKey2.class;
        Class<TypeKey2> keyType2 = TypeKey2.class;
        Class<TypeKey2> keyType3 = TypeKey2.class;
        Class<TypeKey2> keyType4 = TypeKey2.class;
        Class<TypeKey2> keyType5 = TypeKey2.class;
        Class<TypeKey2> keyType6 = TypeKey2.class;
        Class<TypeKey2> keyType7 = TypeKey2.class;
        Class<TypeKey2> keyType8 = TypeKey2.class;
        Class<TypeKey2> keyType9 = TypeKey2.class;
        Class<TypeKey2> keyType10 = TypeKey2.class;
        // Read from the innermost call outward: begin with IntHolder(1), then step 2, begin, then
        // step 3, and so on up to then step 12 and a final begin. That gives twelve begin calls
        // and eleven then calls.
        ChainBuilder.build(ChainBuilder.begin(TypeKey2.class, ChainBuilder.then(ChainBuilder.begin(keyType10, ChainBuilder.then(ChainBuilder.begin(keyType9, ChainBuilder.then(ChainBuilder.begin(keyType8, ChainBuilder.then(ChainBuilder.begin(keyType7, ChainBuilder.then(ChainBuilder.begin(keyType6, ChainBuilder.then(ChainBuilder.begin(keyType5, ChainBuilder.then(ChainBuilder.begin(keyType4, ChainBuilder.then(ChainBuilder.begin(keyType3, ChainBuilder.then(ChainBuilder.begin(keyType2, ChainBuilder.then(ChainBuilder.begin(keyType1, ChainBuilder.then(ChainBuilder.begin(keyType, new IntHolder(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
