/*
 * Holds one shared instance; loading the class runs a ChainBuilder chain once, and invoke never
 * returns normally.
 */
package unnamed;

public final class ClassListValidator implements PairConsumer {
    public static final ClassListValidator instance = new ClassListValidator();

    static {
        Class<ErrorType> first = ErrorType.class;
        Class<ErrorType> second = ErrorType.class;
        Class<ErrorType> third = ErrorType.class;
        // Four forType calls on ErrorType wrap an ArityChecker(1), with nest depths 2, 3 and 4
        // from the innermost outward.
        ChainBuilder.finish(ChainBuilder.forType(ErrorType.class,
                ChainBuilder.nest(ChainBuilder.forType(third,
                ChainBuilder.nest(ChainBuilder.forType(second,
                ChainBuilder.nest(ChainBuilder.forType(first, new ArityChecker(1)), 2)), 3)), 4)));
    }

    @Override
    public final void invoke(Object target, Object value) {
        // The value argument is ignored; the thrown error is built from target alone.
        throw ErrorFactory.create(target);
    }
}
