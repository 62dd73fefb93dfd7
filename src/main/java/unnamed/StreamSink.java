/*
 * Buffers outgoing bytes for one FramedStream and sends them to the stream's connection as data
 * frames, limited by the stream's write allowance (writeLimit minus bytesWritten). write sends
 * frames once 16384 or more bytes are pending. flush sends everything pending. close sends the
 * rest with the finish flag, marks the sink closed and wakes waiting writers. The stream object's
 * monitor guards the allowance, closed and the wait in emitFrame, while writeData runs outside
 * that lock under the write timeout.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.TimeZone;

public final class StreamSink implements DataSink {
    public final Buffer2 buffer = new Buffer2();
    public boolean closed;
    /**
     * When true, emitFrame does not wait for the allowance to grow.
     */
    public final boolean finished;
    public final FramedStream stream;

    public StreamSink(FramedStream stream, boolean finished) {
        this.stream = stream;
        this.finished = finished;
    }

    @Override // unnamed.DataSink
    public void write(Buffer2 source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        TimeZone timeZone = IoDefaults.timeZone;
        Buffer2 pending = this.buffer;
        pending.write(source, byteCount);
        // Example: 10000 bytes pending plus a 10000-byte write gives 20000, so a frame goes out,
        // and this repeats while 16384 or more stay buffered.
        while (pending.size >= 16384) {
            emitFrame(false);
        }
    }

    @Override // unnamed.DataSink
    public IoTimeout timeout() {
        return this.stream.writeTimeout;
    }

    @Override // unnamed.DataSink
    public void close() {
        boolean noFailure;
        FramedStream framedStream = this.stream;
        TimeZone timeZone = IoDefaults.timeZone;
        synchronized(framedStream) {
            // A close that finds closed already set returns without sending anything.
            if(this.closed) {
                return;
            }
            if(framedStream.failure() == null) {
                noFailure = true;
            } else {
                noFailure = false;
            }
        }
        FramedStream writeStream = this.stream;
        // Leftover bytes go out with finishStream true, so the last frame carries the finish flag;
        // with nothing buffered, an empty finishing frame is sent only if the stream had no
        // failure.
        if(!writeStream.sink.finished) {
            if(this.buffer.size > 0) {
                while(this.buffer.size > 0) {
                    emitFrame(true);
                }
            } else if(noFailure) {
                writeStream.connection.writeData(writeStream.id, true, null, 0);
            }
        }
        FramedStream closeStream = this.stream;
        synchronized(closeStream) {
            this.closed = true;
            // Wakes threads blocked in emitFrame, whose wait loop ends once closed is true.
            closeStream.notifyAll();
        }
        this.stream.connection.flush();
        this.stream.onSinkClosed();
    }

    public final void emitFrame(boolean finishStream) {
        try {
            long byteCount;
            boolean outFinished;
            FramedStream framedStream = this.stream;
            synchronized(framedStream) {
                framedStream.writeTimeout.enter();
                try {
                    // Waits while the allowance is used up, unless the sink is finished or closed
                    // or the stream has failed; ensureWritable runs once the waiting stops.
                    while(framedStream.bytesWritten >= framedStream.writeLimit && !this.finished && !this.closed && framedStream.failure() == null) {
                        try {
                            framedStream.wait();
                        } catch(InterruptedException interrupted) {
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    framedStream.writeTimeout.exit();
                }
                framedStream.ensureWritable();
                // Example: writeLimit 65535, bytesWritten 60000 and 20000 buffered send 5535
                // bytes, not finishing, because 5535 is less than 20000.
                byteCount = Math.min(framedStream.writeLimit - framedStream.bytesWritten, this.buffer.size);
                framedStream.bytesWritten += byteCount;
                if(finishStream && byteCount == this.buffer.size) {
                    outFinished = true;
                } else {
                    outFinished = false;
                }
            }
            this.stream.writeTimeout.enter();
            try {
                FramedStream writeStream = this.stream;
                writeStream.connection.writeData(writeStream.id, outFinished, this.buffer, byteCount);
            } finally {
                this.stream.writeTimeout.exit();
            }
        } catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.DataSink
    public void flush() {
        FramedStream framedStream = this.stream;
        TimeZone timeZone = IoDefaults.timeZone;
        synchronized(framedStream) {
            this.stream.ensureWritable();
        }
        while(this.buffer.size > 0) {
            emitFrame(false);
            this.stream.connection.flush();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
