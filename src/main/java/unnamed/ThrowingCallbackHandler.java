/*
 * A stateless BiConsumer singleton whose accept never returns normally: it throws whatever
 * ErrorFactory.create builds from the first argument and ignores the second. Its static block runs
 * the TypeChains setup once, when the class is first initialized.
 */
package unnamed;

public final class ThrowingCallbackHandler implements BiConsumer {

    public static final ThrowingCallbackHandler INSTANCE = new ThrowingCallbackHandler();

    static {
        // Nests ChainedType six levels deep, numbering the levels 1 to 6
        TypeChains.finish(TypeChains.attach(ChainedType.class,
                TypeChains.level(TypeChains.attach(ChainedType.class,
                TypeChains.level(TypeChains.attach(ChainedType.class,
                TypeChains.level(TypeChains.attach(ChainedType.class,
                TypeChains.level(TypeChains.attach(ChainedType.class,
                TypeChains.level(TypeChains.attach(ChainedType.class, new ChainLink(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object t1, Object t2) {
        throw ErrorFactory.create(t1);
    }
}
