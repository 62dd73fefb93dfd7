package unnamed;

/**
 * Kotlin's AutoCloseable.closeFinally: closes the resource; when a failure is already under way
 * (cause not null) a failure of the close is added to it as suppressed instead of replacing it.
 */
public final class StatementCloser {
    private StatementCloser() {
    }

    public static void close(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            try {
                resource.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    public static void closeStatement(AutoCloseable resource, Throwable cause) {
        close(resource, cause);
    }
}
