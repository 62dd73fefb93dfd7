/*
 * Shared PairConsumer whose accept throws the result of ErrorFactory.create on its first argument,
 * ignoring the second. Loading the class registers a three-level nested ErrorType combination with
 * InjectionUtils.
 */
package unnamed;

public final class ThrowingHandler12 implements PairConsumer {
    public static final ThrowingHandler12 INSTANCE = new ThrowingHandler12();

    static {
        Class<ErrorType> cls = ErrorType.class;
        InjectionUtils.register(InjectionUtils.combine(cls, InjectionUtils.withLevel(InjectionUtils.combine(cls, InjectionUtils.withLevel(InjectionUtils.combine(cls, new ArityChecker(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
