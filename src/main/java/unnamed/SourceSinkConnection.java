/*
 * Bundles a connection with its buffered source and byte sink so they can be passed around and
 * closed as one.
 */
package unnamed;

import java.io.Closeable;

public final class SourceSinkConnection implements Closeable {
    public final Connection2 connection;
    public final BufferedSource source;
    public final ByteSink sink;

    public SourceSinkConnection(Connection2 connection2,
                                BufferedSource bufferedSource, ByteSink byteSink) {
        this.connection = connection2;
        Intrinsics.checkNotNullParameter(bufferedSource, "source");
        Intrinsics.checkNotNullParameter(byteSink, "sink");
        this.source = bufferedSource;
        this.sink = byteSink;
    }

    @Override
    public void close() {
        // Closing only disconnects the connection; source and sink are not closed directly here.
        this.connection.disconnect(true, true, null);
    }
}
