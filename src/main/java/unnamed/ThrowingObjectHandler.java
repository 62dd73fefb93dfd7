/*
 * accept ignores its second argument and throws whatever ErrorFactory.create builds from the
 * first, so no call returns normally. Loading the class also registers a chain of TypeKey2 handles
 * with ObjectHandleMap.
 */
package unnamed;

/**
 * Singleton handler that always throws the error created for the object it receives.
 */
public final class ThrowingObjectHandler implements BiConsumer {
    public static final ThrowingObjectHandler INSTANCE = new ThrowingObjectHandler();

    static {
        // Runs once, when the class is first initialized, for example on the first access to
        // INSTANCE. Read from the inside out, the chain is ObjectHandle(1) keyed by TypeKey2,
        // wrapped at level 2, keyed again, wrapped at level 3, and keyed once more.
        ObjectHandleMap.register(
                ObjectHandleMap.forType(
                        TypeKey2.class,
                        ObjectHandleMap.withLevel(
                                ObjectHandleMap.forType(
                                        TypeKey2.class,
                                        ObjectHandleMap.withLevel(
                                                ObjectHandleMap.forType(
                                                        TypeKey2.class,
                                                        new ObjectHandle(1)
                                                ),
                                                2
                                        )
                                ),
                                3
                        )
                )
        );
    }

    @Override
    public final void accept(Object first, Object second) {
        // Callers must expect an exception from every call, whatever the second argument holds.
        throw ErrorFactory.create(first);
    }
}
