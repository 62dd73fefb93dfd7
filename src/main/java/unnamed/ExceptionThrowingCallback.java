/*
 * Stateless two-argument callback, shared through INSTANCE, that throws the error ErrorFactory
 * builds from its first argument and ignores the second. Its static initializer builds a
 * descriptor from ProtoTag annotations layered with tags 1, 2 and 3.
 */
package unnamed;

public final class ExceptionThrowingCallback implements PairConsumer {
    public static final ExceptionThrowingCallback INSTANCE = new ExceptionThrowingCallback();

    static {
        Class<ProtoTag> tagClass = ProtoTag.class;
        Class<ProtoTag> tagClass2 = ProtoTag.class;
        DescriptorBuilder.build(DescriptorBuilder.withAnnotation(ProtoTag.class, DescriptorBuilder.tagged(DescriptorBuilder.withAnnotation(tagClass2, DescriptorBuilder.tagged(DescriptorBuilder.withAnnotation(tagClass, new TagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.createError(obj);
    }
}
