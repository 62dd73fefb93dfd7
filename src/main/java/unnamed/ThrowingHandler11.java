/*
 * Stateless BiConsumer singleton whose throwError always throws the error built from its first
 * argument. Class loading registers an ErrorType binding checked with arity 1.
 */
package unnamed;

public final class ThrowingHandler11 implements BiConsumer {
    public static final ThrowingHandler11 INSTANCE = new ThrowingHandler11();

    static {
        InjectionUtils.register(InjectionUtils.bind(ErrorType.class, new ArityChecker(1)));
    }

    @Override
    public final void throwError(Object obj, Object obj2) {
        throw ErrorFactory.error(obj);
    }
}
