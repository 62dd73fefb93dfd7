/*
 * Supplies one shared BiConsumer whose accept throws whatever ErrorFactory.create returns for the
 * first argument; the second argument is never read.
 */
package unnamed;

public final class RethrowingBiConsumer implements BiConsumer {
    public static final RethrowingBiConsumer INSTANCE = new RethrowingBiConsumer();

    // 类加载时按序号 1..7 逐层组装
    static {
        // Static initializers run in textual order, so INSTANCE already exists when this chain
        // runs, and an exception thrown here makes the class fail to load.
        FieldChain.finish(FieldChain.wrap(TaggedField.class,
                FieldChain.withTag(FieldChain.wrap(TaggedField.class,
                FieldChain.withTag(FieldChain.wrap(TaggedField.class,
                FieldChain.withTag(FieldChain.wrap(TaggedField.class,
                FieldChain.withTag(FieldChain.wrap(TaggedField.class,
                FieldChain.withTag(FieldChain.wrap(TaggedField.class,
                FieldChain.withTag(FieldChain.wrap(TaggedField.class, new TagSeed(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
