/*
 * PairConsumer singleton that never returns normally. accept throws the exception
 * ErrorFactory.createException builds from its first argument, and the second argument is ignored.
 * The static block also runs the AnnotationChain calls once, when the class is loaded.
 */
package unnamed;

public final class RethrowingHandler implements PairConsumer {
    /**
     * Created before the static block runs, because static initializers run in textual order.
     */
    public static final RethrowingHandler INSTANCE = new RethrowingHandler();

    // Builds the nested annotation chain once, when the class is loaded.
    static {
        // The innermost call starts from IndexValue(1), and each enclosing withIndex adds 2, 3, 4,
        // then 5 before finish. The result is not stored, so only effects inside these calls
        // remain.
        AnnotationChain.finish(
                AnnotationChain.attach(IndexAnnotation.class,
                        AnnotationChain.withIndex(
                                AnnotationChain.attach(IndexAnnotation.class,
                                        AnnotationChain.withIndex(
                                                AnnotationChain.attach(IndexAnnotation.class,
                                                        AnnotationChain.withIndex(
                                                                AnnotationChain.attach(IndexAnnotation.class,
                                                                        AnnotationChain.withIndex(
                                                                                AnnotationChain.attach(IndexAnnotation.class, new IndexValue(1)),
                                                                                2)),
                                                                3)),
                                                4)),
                                5)));
    }

    @Override
    public final void accept(Object arg0, Object arg1) {
        // createException must return a Throwable for this throw to compile.
        throw ErrorFactory.createException(arg0);
    }
}
