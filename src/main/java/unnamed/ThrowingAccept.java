/*
 * Provides a single shared ValueConsumer whose accept always fails. It throws the error that
 * ErrorFactory builds from the value and ignores the target.
 */
package unnamed;

public final class ThrowingAccept implements ValueConsumer {
    public static final ThrowingAccept INSTANCE = new ThrowingAccept();

    static {
        // Builds the nested field annotation chain; the result is not kept.
        Class<FieldAnnotation> type1 = FieldAnnotation.class;
        Class<FieldAnnotation> type2 = FieldAnnotation.class;
        Class<FieldAnnotation> type3 = FieldAnnotation.class;
        AnnotationChain.finish(AnnotationChain.with(FieldAnnotation.class, AnnotationChain.tag(AnnotationChain.with(type3, AnnotationChain.tag(AnnotationChain.with(type2, AnnotationChain.tag(AnnotationChain.with(type1, new TagHolder(1)), 2)), 3)), 4)));
    }

    public ThrowingAccept() {
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object value, Object target) {
        // Because the exception is created and thrown here, accept never returns normally for any
        // input.
        throw ErrorFactory.create(value);
    }
}
