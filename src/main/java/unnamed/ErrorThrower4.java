/*
 * Stateless PairConsumer whose accept throws the result of ErrorFactory.create on its first
 * argument and ignores the second. Loading the class registers an ErrorType combination with
 * InjectionUtils.
 */
package unnamed;

public final class ErrorThrower4 implements PairConsumer {
    public static final ErrorThrower4 INSTANCE = new ErrorThrower4();

    static {
        Class<ErrorType> cls = ErrorType.class;
        InjectionUtils.register(InjectionUtils.combine(cls, InjectionUtils.withLevel(InjectionUtils.combine(cls, new ArityChecker(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
