/*
 * A shared, stateless BiConsumer whose accept only delegates to rethrow. rethrow ignores its
 * second argument and throws the error ErrorFactory creates from the first, so neither method
 * returns normally.
 */
package unnamed;

public final class ExceptionRethrower implements BiConsumer {
    public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();

    @Override
    public final void accept(Object v1, Object v2) {
        rethrow(v1, v2);
    }

    public final void rethrow(Object v1, Object v2) {
        throw ErrorFactory.create(v1);
    }

    static {
        // Evaluated once at class load: six start calls on ErrorType wrapped around an
        // ArityChecker of 1, interleaved with next calls numbered 2 to 6, then finish; the result
        // is discarded.
        FieldAnnotations.finish(FieldAnnotations.start(ErrorType.class,
                FieldAnnotations.next(FieldAnnotations.start(ErrorType.class,
                FieldAnnotations.next(FieldAnnotations.start(ErrorType.class,
                FieldAnnotations.next(FieldAnnotations.start(ErrorType.class,
                FieldAnnotations.next(FieldAnnotations.start(ErrorType.class,
                FieldAnnotations.next(FieldAnnotations.start(ErrorType.class, new ArityChecker(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
