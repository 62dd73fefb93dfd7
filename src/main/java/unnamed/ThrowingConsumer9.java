/*
 * Singleton consumer whose accept always throws the exception that DatabaseFactory.newException
 * builds from the first argument. Loading the class registers an indexed TypeKey2 key with
 * InjectionUtils.
 */
package unnamed;

public final class ThrowingConsumer9 implements PairConsumer {
    public static final ThrowingConsumer9 INSTANCE = new ThrowingConsumer9();

    static {
        Class<TypeKey2> keyClass = TypeKey2.class;
        InjectionUtils.register(InjectionUtils.key(TypeKey2.class, InjectionUtils.indexed(InjectionUtils.key(keyClass, new TypeSlot(1)), 2)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw DatabaseFactory.newException(first);
    }
}
