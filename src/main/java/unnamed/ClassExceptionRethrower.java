/*
 * A shared, stateless BiConsumer: rethrow ignores its second argument and throws the error that
 * ErrorFactory builds from the first, so it never returns normally.
 */
package unnamed;

public final class ClassExceptionRethrower implements BiConsumer {
    public static final ClassExceptionRethrower INSTANCE = new ClassExceptionRethrower();

    @Override
    public final void rethrow(Object value1, Object value2) {
        throw ErrorFactory.create(value1);
    }

    static {
        // Runs once when the class loads, and the value that the chained FieldAnnotations calls
        // return is discarded.
        FieldAnnotations.finish(FieldAnnotations.start(ErrorType.class,
                FieldAnnotations.next(FieldAnnotations.start(ErrorType.class, new ArityChecker(1)), 2)));
    }
}
