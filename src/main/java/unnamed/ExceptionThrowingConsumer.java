/*
 * Stateless singleton consumer whose accept ignores its second argument and throws the error that
 * ErrorFactory builds from the first. Loading the class also runs one ChainBuilder build.
 */
package unnamed;

public final class ExceptionThrowingConsumer implements PairConsumer {
    public static final ExceptionThrowingConsumer INSTANCE = new ExceptionThrowingConsumer();

    static {
        Class<TagAnnotation> tagClass = TagAnnotation.class;
        ChainBuilder.build(ChainBuilder.annotate(TagAnnotation.class, ChainBuilder.withId(ChainBuilder.annotate(tagClass, new ArityChecker(1)), 2)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ErrorFactory.newError(first);
    }
}
