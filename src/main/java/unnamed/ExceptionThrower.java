/*
 * Singleton pair handler whose handle always throws the exception ErrorFactory.create builds from
 * the first argument; the second argument is ignored.
 */
package unnamed;

public final class ExceptionThrower implements PairHandler {
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    static {
        final int i = 1;
        ChainBuilder.reset(ChainBuilder.configure(ErrorType.class, new ArityChecker(i)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
