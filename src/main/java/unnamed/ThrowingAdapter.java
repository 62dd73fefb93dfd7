/*
 * A stateless pair consumer that throws the error ErrorFactory builds from its first argument and
 * ignores the second; INSTANCE is the shared instance.
 */
package unnamed;

public final class ThrowingAdapter implements PairConsumer {
    public static final ThrowingAdapter INSTANCE = new ThrowingAdapter();

    static {
        Class<ErrorType> cls = ErrorType.class;
        Class<ErrorType> cls2 = ErrorType.class;
        Class<ErrorType> cls3 = ErrorType.class;
        Class<ErrorType> cls4 = ErrorType.class;
        Class<ErrorType> cls5 = ErrorType.class;
        Class<ErrorType> cls6 = ErrorType.class;
        Class<ErrorType> cls7 = ErrorType.class;
        // Class initialisation wraps ErrorType eight times through ChainBuilder, with arity rising
        // from 1 to 8, and the built value is not kept.
        ChainBuilder.build(ChainBuilder.wrap(ErrorType.class, ChainBuilder.withArity(ChainBuilder.wrap(cls7, ChainBuilder.withArity(ChainBuilder.wrap(cls6, ChainBuilder.withArity(ChainBuilder.wrap(cls5, ChainBuilder.withArity(ChainBuilder.wrap(cls4, ChainBuilder.withArity(ChainBuilder.wrap(cls3, ChainBuilder.withArity(ChainBuilder.wrap(cls2, ChainBuilder.withArity(ChainBuilder.wrap(cls, new ArityChecker(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // accept never returns normally; every call ends in a throw.
        throw ErrorFactory.fromValue(obj);
    }
}
