/*
 * Singleton BiConsumer whose accept always throws the error ErrorFactory.createError builds from
 * the first argument. Loading the class calls ThrowingHandler3.register once.
 */
package unnamed;

public final class ThrowingHandler7 implements BiConsumer {
    public static final ThrowingHandler7 INSTANCE = new ThrowingHandler7();

    static {
        ThrowingHandler3.register(ThrowingHandler3.keyed(TypeKey2.class, ThrowingHandler3.withIndex(ThrowingHandler3.keyed(TypeKey2.class, new IntHolder(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.createError(obj);
    }

}
