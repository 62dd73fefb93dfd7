/*
 * Same shape as ThrowingConsumer4 with a shorter chain of three begin calls on TypeKey2 and then
 * steps 2 and 3. reject always throws ErrorFactory.create of its first argument.
 */
package unnamed;

public final class ThrowingConsumerStub implements no3 {
    public static final ThrowingConsumerStub INSTANCE = new ThrowingConsumerStub();

    static {
        Class<TypeKey2> keyType = TypeKey2.class;
        Class<TypeKey2> keyType1 = TypeKey2.class;
        ChainBuilder.build(ChainBuilder.begin(TypeKey2.class, ChainBuilder.then(ChainBuilder.begin(keyType1, ChainBuilder.then(ChainBuilder.begin(keyType, new IntHolder(1)), 2)), 3)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
