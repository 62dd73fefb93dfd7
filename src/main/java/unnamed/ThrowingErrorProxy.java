/*
 * Singleton whose accept throws LangUtils.toThrowable of its first argument and ignores the
 * second. Loading the class registers an ErrorType arity check of 1.
 */
package unnamed;

public final class ThrowingErrorProxy implements BiConsumer {
    
    public static final ThrowingErrorProxy INSTANCE = new ThrowingErrorProxy();

    static {
        playPauseTest.register(playPauseTest.with(ErrorType.class, new ArityChecker(1)));
    }

    @Override
    public final void accept(Object p1, Object p2) {
        throw LangUtils.toThrowable(p1);
    }
}
