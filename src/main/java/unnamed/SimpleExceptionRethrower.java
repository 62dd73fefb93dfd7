/*
 * A shared, stateless BiConsumer: rethrow ignores its second argument and throws the error
 * ErrorFactory creates from the first.
 */
package unnamed;

public final class SimpleExceptionRethrower implements BiConsumer {
    public static final SimpleExceptionRethrower INSTANCE = new SimpleExceptionRethrower();

    @Override
    public final void rethrow(Object value, Object argument) {
        throw ErrorFactory.create(value);
    }

    static {
        FieldAnnotations.finish(FieldAnnotations.start(ErrorType.class, new ArityChecker(1)));
    }
}
