/*
 * Response body source for a body of known length: each read asks the underlying source for at
 * most min(remaining, 8192) bytes, counts them off bytesRemaining and sets FINISHED when the count
 * reaches zero. An early end of stream cancels the codec's exchange and sets ERROR. close tries to
 * discard any unread bytes; if that fails it cancels and sets ERROR. isOpen is the flag that close
 * sets and that read refuses.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class FixedLengthSource extends AbstractSource {
    public final StreamCodec streamCodec;
    /**
     * Bytes of the declared length not yet delivered; zero means the body is complete.
     */
    public long bytesRemaining;

    public FixedLengthSource(StreamCodec streamCodec, HttpUrl url, long bytesRemaining) {
        super(streamCodec, url);
        Intrinsics.checkNotNullParameter(url, "url");
        this.streamCodec = streamCodec;
        this.bytesRemaining = bytesRemaining;
        // An empty body is FINISHED before any read happens.
        if (bytesRemaining == 0) {
            setState(ParsedHeaders.FINISHED);
        }
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(sink, "sink");
            if (this.isOpen) {
                throw new IllegalStateException("closed");
            }
            if (this.bytesRemaining == 0) {
                return -1L;
            }
            // With 10000 bytes remaining, successive reads ask for 8192 and then 1808.
            long read = super.read(sink, Math.min(this.bytesRemaining, 8192L));
            // A result of -1 while bytesRemaining is still above zero means the peer sent fewer
            // bytes than it declared.
            if (read == -1) {
                this.streamCodec.codec.cancel();
                ProtocolException protocolException = new ProtocolException("unexpected end of stream");
                setState(StreamCodec.ERROR);
                throw protocolException;
            }
            long remaining = this.bytesRemaining - read;
            this.bytesRemaining = remaining;
            if (remaining == 0) {
                setState(ParsedHeaders.FINISHED);
            }
            return read;
        } catch (Throwable thrown) {
            // sneakyThrow lets the checked ProtocolException and any IOException from super.read
            // leave a method that declares neither.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        if (this.isOpen) {
            return;
        }
        if (this.bytesRemaining != 0) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            TimeZone timeZone = Util.DEFAULT_TIMEZONE;
            Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
            boolean z = false;
            try {
                // Lets the IOException handler below compile.
                if (false) {
                    throw (IOException) null;
                }
                z = Util.discard(this, 100);
            } catch (IOException unused) {
            }
            if (!z) {
                this.streamCodec.codec.cancel();
                setState(StreamCodec.ERROR);
            }
        }
        // Because the flag is set last, a second close returns at once without draining again.
        this.isOpen = true;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
