package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance runs one fixed branch of invoke(), picked by opcode: 22 counts the paused and
 * waiting downloads (FileAccessDbQuery). The app's other cases wait in
 * DirectoryQueryFactoryPendingCases for their hosts, the library copies stay in
 * DirectoryQueryFactoryLibraryCopies; an unknown opcode throws IllegalArgumentException.
 */
public final class DirectoryQueryFactory implements Function1 {
    public final int opcode;

    public DirectoryQueryFactory(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.opcode) {
                case 22:
                    Connection _connection10 = (Connection) obj;
                    Intrinsics.checkNotNullParameter(_connection10, "_connection");
                    String _sql9 = "SELECT COUNT(uId) FROM table_download WHERE status = 'pause' OR status = 'wait'";
                    SqlStatement _stmt10 = _connection10.prepare(_sql9);
                    try {
                        // COUNT always yields one row; the 0 fallback only covers a step that
                        // returns no row.
                        long _result4 = _stmt10.step() ? _stmt10.getLong(0) : 0L;
                        return Long.valueOf(_result4);
                    } finally {
                        _stmt10.close();
                    }
                default:
                    throw new IllegalArgumentException("DirectoryQueryFactory: unknown kind " + this.opcode);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions pass through invoke() undeclared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic type erasure makes the cast unchecked, so any Throwable escapes as it is; the
        // declared return type only lets callers write "throw".
        throw (T) thrown;
    }
}
