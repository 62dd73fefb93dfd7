/*
 * Hands one stream's incoming data to readers from a receive buffer, applying flow control and
 * stream errors. read and close both lock on the FramedStream and use its monitor: read waits on
 * it while the buffer is empty, and close wakes waiters with notifyAll. Consumed bytes are counted
 * in readBytes and acknowledged to the connection in batches. close releases unread bytes to the
 * connection before it cancels the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.TimeZone;

import okhttp3.internal.http2.StreamResetException;

public final class StreamFramingSource implements ReadableSource {
    public boolean closed;
    public final FramedStream connection;
    public final long maxByteCount;
    /**
     * True once no more data will arrive; an empty buffer then ends the read with -1 instead of
     * waiting.
     */
    public boolean finished;
    public final Buffer2 readBuffer;
    /**
     * Holds received bytes that have not yet been handed to a reader.
     */
    public final Buffer2 receiveBuffer;

    public StreamFramingSource(FramedStream framedStream, long j, boolean z) {
        this.connection = framedStream;
        this.maxByteCount = j;
        this.finished = z;
        this.readBuffer = new Buffer2();
        this.receiveBuffer = new Buffer2();
    }

    @Override // unnamed.ReadableSource
    public final Timeout timeout() {
        return this.connection.readTimeout;
    }

    @Override // unnamed.ReadableSource
    public final void close() {
        long j;
        FramedStream framedStream = this.connection;
        synchronized (framedStream) {
            this.closed = true;
            Buffer2 buffer = this.receiveBuffer;
            // The size is taken before clearing so the discarded bytes can still be released
            // afterwards.
            j = buffer.size;
            buffer.clear();
            framedStream.notifyAll();
        }
        // Discarded bytes are released to the connection only when some were buffered, and only
        // after the stream lock has been dropped.
        if (j > 0) {
            TimeZone timeZone = Defaults.TIME_ZONE;
            this.connection.framedConnection.releaseBytes(j);
        }
        this.connection.cancelStreamIfNecessary();
    }

    @Override // unnamed.ReadableSource
    public final long read(Buffer2 sink, long j) {
        try {
            boolean z;
            boolean readAgain;
            IOException iOException;
            long l0;
            Intrinsics.checkNotNullArgument(sink, "sink");
            do {
                FramedStream framedStream = this.connection;
                synchronized (framedStream) {
                    framedStream.framedConnection.getClass();
                    StreamSink streamSink = framedStream.sink;
                    boolean z2 = streamSink.closed;
                    readAgain = true;
                    // The read timeout is armed only when this stream's outgoing side is closed or
                    // finished, and the finally block disarms it even when the read throws.
                    if (z2 || streamSink.finished) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z) {
                        framedStream.readTimeout.enter();
                    }
                    try {
                        // An error code yields the stored exception or a new StreamResetException,
                        // unless this source is already finished.
                        if (framedStream.getErrorCode() != null && !this.finished) {
                            iOException = framedStream.errorException;
                            if (iOException == null) {
                                ErrorCode f = framedStream.getErrorCode();
                                Intrinsics.checkNotNull(f);
                                iOException = new StreamResetException(f);
                            }
                        } else {
                            iOException = null;
                        }
                        if (!this.closed) {
                            Buffer2 buffer2_2 = this.receiveBuffer;
                            long j2 = buffer2_2.size;
                            if (j2 > 0) {
                                // At most 8192 bytes move per call, so with 20000 requested and
                                // 10000 buffered, 8192 are read.
                                l0 = buffer2_2.read(sink, Math.min(j, Math.min(8192L, j2)));
                                WindowCounter counter = framedStream.readBytes;
                                WindowCounter.update(counter, l0, 0L, 2);
                                long b = framedStream.readBytes.getUnacknowledged();
                                // Once the unacknowledged bytes reach half the initial window, for
                                // example 32767 of 65535, a window update for the whole amount is
                                // scheduled and marked as acknowledged. No update is sent while an
                                // error is pending.
                                if (iOException == null && b >= framedStream.framedConnection.localSettings.getInitialWindowSize() / 2) {
                                    framedStream.framedConnection.scheduleWindowUpdate(framedStream.id, b);
                                    WindowCounter counter2 = framedStream.readBytes;
                                    WindowCounter.update(counter2, 0L, b, 1);
                                }
                                // Buffered data is returned even when an error is pending; the
                                // error surfaces only once the buffer is drained.
                                readAgain = false;
                            } else {
                                if (!this.finished && iOException == null) {
                                    try {
                                        // wait releases the stream lock until the thread is woken,
                                        // and the loop then checks the closed flag, the error and
                                        // the buffer again.
                                        framedStream.wait();
                                    } catch (InterruptedException unused) {
                                        // Restoring the interrupt flag lets callers still see the
                                        // interruption after the InterruptedIOException.
                                        Thread.currentThread().interrupt();
                                        throw new InterruptedIOException();
                                    }
                                } else {
                                    readAgain = false;
                                }
                                l0 = -1;
                            }
                        } else {
                            throw new IOException("stream closed");
                        }
                    } finally {
                        if (z) {
                            framedStream.readTimeout.exit();
                        }
                    }
                }
                FramedConnection framedConnection = this.connection.framedConnection;
                framedConnection.listener.getClass();
            } while (readAgain);
            if (l0 != -1) {
                return l0;
            }
            if (iOException != null) {
                throw iOException;
            }
            return -1L;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves read unchanged even though read declares no
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
