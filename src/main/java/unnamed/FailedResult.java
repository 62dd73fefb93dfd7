/*
 * Load outcome holding the exception of a failed load; the exception must be non-null.
 */
package unnamed;

public final class FailedResult extends LoadOutcome {
    public final Exception error;

    public FailedResult(Exception exc) {
        super();
        Intrinsics.checkNotNullParameter(exc, "e");
        this.error = exc;
    }
}
