/*
 * Singleton BiConsumer whose class initialization registers a six-level nested binding of
 * RegisteredType with TypeChains, and whose accept always throws.
 */
package unnamed;

public final class TypeRegistry implements BiConsumer {

    /**
     * Static initializers run in source order, so INSTANCE exists before the registration block
     * below runs.
     */
    public static final TypeRegistry INSTANCE = new TypeRegistry();

    // Registers the nested type chain for RegisteredType
    static {
        // The innermost bind pairs RegisteredType with TypeLink(1); each enclosing level wraps the
        // previous result with withOrder, using 2 through 6 from the inside out, and binds it to
        // RegisteredType again. The outermost result is registered once, when the class is first
        // initialized.
        TypeChains.register(
                TypeChains.bind(RegisteredType.class,
                        TypeChains.withOrder(
                                TypeChains.bind(RegisteredType.class,
                                        TypeChains.withOrder(
                                                TypeChains.bind(RegisteredType.class,
                                                        TypeChains.withOrder(
                                                                TypeChains.bind(RegisteredType.class,
                                                                        TypeChains.withOrder(
                                                                                TypeChains.bind(RegisteredType.class,
                                                                                        TypeChains.withOrder(
                                                                                                TypeChains.bind(RegisteredType.class, new TypeLink(1)),
                                                                                                2)),
                                                                                3)),
                                                                4)),
                                                5)),
                                6)));
    }

    @Override
    public final void accept(final Object medium, final Object m) {
        // accept never returns normally: it throws whatever ErrorFactory.create builds from
        // medium, and m is never read.
        throw ErrorFactory.create(medium);
    }
}
