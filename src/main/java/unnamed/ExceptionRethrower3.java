/*
 * BiConsumer singleton whose accept never returns: it throws what ErrorFactory.create builds from
 * the first argument and ignores the second.
 */
package unnamed;

public final class ExceptionRethrower3 implements BiConsumer {
    public static final ExceptionRethrower3 INSTANCE;

    @Override
    public final void accept(Object exception, Object obj) {
        throw ErrorFactory.create(exception);
    }

    static {
        final ExceptionRethrower3 exceptionRethrower3 = new ExceptionRethrower3();
        INSTANCE = exceptionRethrower3;
        lightning.finish(lightning.bind(TypeKey2.class, lightning.wrap(lightning.bind(TypeKey2.class, lightning.wrap(lightning.bind(TypeKey2.class, new IntHolder(1)), 2)), 3)));
    }
}
