/*
 * Singleton whose accept throws LangUtils.toThrowable of its first argument. Loading the class
 * registers an ErrorType entry that wraps an arity check of 1 through playPauseTest.wrap with 2.
 */
package unnamed;

public final class ThrowingErrorHandler implements BiConsumer {
    public static final ThrowingErrorHandler INSTANCE = new ThrowingErrorHandler();

    static {
        Class<ErrorType> type = ErrorType.class;
        playPauseTest.register(playPauseTest.with(ErrorType.class, playPauseTest.wrap(playPauseTest.with(type, new ArityChecker(1)), 2)));
    }

    @Override
    public final void accept(Object p1, Object p2) {
        throw LangUtils.toThrowable(p1);
    }
}
