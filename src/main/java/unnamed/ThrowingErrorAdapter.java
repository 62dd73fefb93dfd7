/*
 * Singleton whose accept throws LangUtils.toThrowable of its first argument and ignores the
 * second. Loading the class passes an ErrorType arity check to playPauseTest.register.
 */
package unnamed;

public final class ThrowingErrorAdapter implements BiConsumer {
    public static final ThrowingErrorAdapter INSTANCE = new ThrowingErrorAdapter();

    static {
        playPauseTest.register(playPauseTest.with(ErrorType.class, new ArityChecker(1)));
    }

    @Override
    public final void accept(Object p1, Object p2) {
        throw LangUtils.toThrowable(p1);
    }
}
