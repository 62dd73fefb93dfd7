/*
 * A single shared pair handler whose handle throws the failure built from its first argument;
 * loading the class also registers a FieldSpec chain.
 */
package unnamed;

public final class ErrorThrowingHandler implements PairHandler {
    public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

    static {
        Class<FieldSpec> first = FieldSpec.class;
        Class<FieldSpec> second = FieldSpec.class;
        Class<FieldSpec> third = FieldSpec.class;
        // Four FieldSpec appends nest around a start of 1, with indexes 2, 3 and 4 between them.
        FieldChain.register(FieldChain.append(FieldSpec.class, FieldChain.withIndex(FieldChain.append(third, FieldChain.withIndex(FieldChain.append(second, FieldChain.withIndex(FieldChain.append(first, new ChainStart(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw Failures.of(obj);
    }
}
