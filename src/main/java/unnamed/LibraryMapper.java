package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A single Function1 whose behaviour is chosen by kind. target is cast to a different type in each
 * branch, so a kind paired with the wrong target type throws ClassCastException. The app kinds
 * wait in LibraryMapperPendingCases for their hosts; a kind with no branch here throws.
 */
public final class LibraryMapper implements Function1 {
    public final int kind;
    public final Object target;

    public LibraryMapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every Throwable, checked ones such as JSONException included, is rethrown unchanged
        // through sneakyThrow.
        try {
            switch (this.kind) {
                default:
                    throw new IllegalArgumentException("unknown LibraryMapper kind " + this.kind);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
