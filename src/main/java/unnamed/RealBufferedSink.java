/*
 * Buffers bytes bound for a downstream Sink in its own Buffer2. Each write appends to the buffer,
 * then pushes the amount emitCompleteSegments counts as complete, so small writes accumulate. emit
 * and flush push the rest, and flush also flushes downstream. close pushes the rest and then
 * closes downstream. After close, most methods throw IllegalStateException("closed").
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements ByteSink {
    /**
     * Set by close even when writing or closing downstream failed; nothing here sets it back.
     */
    public boolean closed;
    public final Sink sink;

    public final Buffer2 buffer = new Buffer2();

    public RealBufferedSink(Sink sink) {
        Intrinsics.f(sink, "sink");
        this.sink = sink;
    }

    @Override
    public final Buffer2 buffer() {
        return this.buffer;
    }

    @Override
    public final void close() {
        try {
            Sink downstream = this.sink;
            // A second close returns without touching downstream.
            if (this.closed) {
                return;
            }
            // Holds only the first failure. downstream.close runs even if the final write threw,
            // and a failure from close is dropped when one is already held.
            Throwable failure = null;
            try {
                Buffer2 buf = this.buffer;
                long size = buf.size;
                if (size > 0) {
                    downstream.write(buf, size);
                }
            } catch (Throwable e1) {
                failure = e1;
            }
            try {
                downstream.close();
            } catch (Throwable e1) {
                if (failure == null) failure = e1;
            }
            // Marked closed before rethrowing, so a later close call does not retry a failed one.
            this.closed = true;
            if (failure != null) {
                throw failure;
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw only satisfies the compiler; the original
            // throwable, checked or not, reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Writes downstream only the count completeSegmentByteCount reports and keeps the remainder
     * buffered; when that count is zero nothing is written.
     */
    public final ByteSink emitCompleteSegments() {
        if (this.closed) throw new IllegalStateException("closed");
        Buffer2 buf = this.buffer;
        long completeBytes = buf.completeSegmentByteCount();
        if (completeBytes > 0) {
            this.sink.write(buf, completeBytes);
        }
        return this;
    }

    @Override
    public final void flush() {
        if (this.closed) throw new IllegalStateException("closed");
        Buffer2 buf = this.buffer;
        long size = buf.size;
        Sink downstream = this.sink;
        if (size > 0) {
            downstream.write(buf, size);
        }
        // Downstream flush runs even when the buffer was empty.
        downstream.flush();
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final ByteSink emit() {
        if (this.closed) throw new IllegalStateException("closed");
        Buffer2 buf = this.buffer;
        long size = buf.size;
        if (size > 0) {
            this.sink.write(buf, size);
        }
        return this;
    }

    @Override
    public final IoTimeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        Intrinsics.f(source, "source");
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.write(source, byteCount);
        emitCompleteSegments();
    }

    @Override
    public final ByteSink write(ByteBlock byteString) {
        Intrinsics.f(byteString, "byteString");
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.appendByteString(byteString);
        return emitCompleteSegments();
    }

    @Override
    public final ByteSink write(byte[] source) {
        Intrinsics.f(source, "source");
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.write(source, 0, source.length);
        return emitCompleteSegments();
    }

    @Override
    public final ByteSink writeRange(byte[] bs, int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Appends the first i bytes of bs before emitting complete segments.
        this.buffer.write(bs, 0, i);
        return emitCompleteSegments();
    }

    @Override
    public final long writeAllFrom(ByteSource source) {
        long total = 0;
        while (true) {
            // The source must be a ReadableSource or the cast fails. Each read asks for up to 8192
            // bytes, and -1 ends the loop. Reads of 8192, 8192 and 3616 followed by -1 return
            // 20000. The closed check happens only through emitCompleteSegments after a successful
            // read.
            long read = ((ReadableSource) source).read(this.buffer, 8192);
            if (read == -1) {
                return total;
            }
            total += read;
            emitCompleteSegments();
        }
    }

    @Override
    public final int write(ByteBuffer source) {
        Intrinsics.f(source, "source");
        if (this.closed) throw new IllegalStateException("closed");
        // Returns the count Buffer2 reports copied from source, not what reached downstream.
        int written = this.buffer.write(source);
        emitCompleteSegments();
        return written;
    }

    @Override
    public final ByteSink writeByte(int b) {
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.appendByte(b);
        return emitCompleteSegments();
    }

    @Override
    public final ByteSink writeInt(int i) {
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.appendInt(i);
        return emitCompleteSegments();
    }

    @Override
    public final ByteSink writeShort(int i) {
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.appendShort(i);
        return emitCompleteSegments();
    }

    @Override
    public final ByteSink writeUtf8(String string) {
        Intrinsics.f(string, "string");
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.appendUtf8(string);
        return emitCompleteSegments();
    }

    @Override
    public final ByteSink writeDecimalLong(long value) {
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.appendDecimalLong(value);
        return emitCompleteSegments();
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
