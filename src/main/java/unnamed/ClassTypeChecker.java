/*
 * Holds one shared instance; loading the class runs a ChainBuilder chain once, and invoke always
 * throws the error that ErrorFactory builds for the target.
 */
package unnamed;

public final class ClassTypeChecker implements PairConsumer {
    public static final ClassTypeChecker instance = new ClassTypeChecker();

    static {
        Class<ErrorType> first = ErrorType.class;
        Class<ErrorType> second = ErrorType.class;
        Class<ErrorType> third = ErrorType.class;
        Class<ErrorType> fourth = ErrorType.class;
        Class<ErrorType> fifth = ErrorType.class;
        Class<ErrorType> sixth = ErrorType.class;
        // Seven forType calls on ErrorType wrap an ArityChecker(1), with nest depths 2 through 7
        // from the innermost outward, one level deeper per call.
        ChainBuilder.finish(ChainBuilder.forType(ErrorType.class,
                ChainBuilder.nest(ChainBuilder.forType(sixth,
                ChainBuilder.nest(ChainBuilder.forType(fifth,
                ChainBuilder.nest(ChainBuilder.forType(fourth,
                ChainBuilder.nest(ChainBuilder.forType(third,
                ChainBuilder.nest(ChainBuilder.forType(second,
                ChainBuilder.nest(ChainBuilder.forType(first, new ArityChecker(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void invoke(Object target, Object value) {
        // The value argument is ignored; only target reaches ErrorFactory.
        throw ErrorFactory.create(target);
    }
}
