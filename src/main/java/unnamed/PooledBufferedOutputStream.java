/*
 * Buffers bytes for a FileOutputStream in an array borrowed from Glide's ArrayPool, and writes to
 * the file only when the array fills, on flush, or on close. A large write that arrives while the
 * buffer is empty goes straight to the file without copying. close flushes, closes the file even
 * if flushing throws, and then returns the array to the pool.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    public final FileOutputStream out;
    public final ArrayPool pool;
    public byte[] buffer;
    /**
     * Number of bytes waiting in buffer, from 0 to buffer.length; a full buffer is written out and
     * count goes back to 0.
     */
    public int count;

    public PooledBufferedOutputStream(FileOutputStream out, ArrayPool pool) {
        this.out = out;
        this.pool = pool;
        // Asks the pool for 65536 bytes; every later check uses buffer.length, so a larger pooled
        // array also works.
        this.buffer = (byte[]) pool.get(65536, byte[].class);
    }

    @Override
    public void write(int oneByte) throws IOException {
        this.buffer[this.count++] = (byte) oneByte;
        if (this.count == this.buffer.length && this.count > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        this.write(buffer, 0, buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        int written = 0;
        do {
            int remaining = length - written;
            int srcOffset = offset + written;
            // Example with a 65536-byte buffer: count 0 and a 100000-byte write go out directly.
            // With count 10, 65526 bytes fill the buffer and are written, then the remaining 34474
            // are copied in, leaving count at 34474.
            if (this.count == 0 && remaining >= this.buffer.length) {
                this.out.write(buffer, srcOffset, remaining);
                return;
            }
            int free = this.buffer.length - this.count;
            int chunk = Math.min(remaining, free);
            System.arraycopy(buffer, srcOffset, this.buffer, this.count, chunk);
            this.count += chunk;
            written += chunk;
            if (this.count == this.buffer.length && this.count > 0) {
                this.out.write(this.buffer, 0, this.count);
                this.count = 0;
            }
        } while (written < length);
    }

    @Override
    public void flush() throws IOException {
        if (this.count > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }
        this.out.flush();
    }

    @Override
    public void close() throws IOException {
        try {
            this.flush();
        } finally {
            this.out.close();
        }
        // buffer is set to null after it is returned, so a second close cannot put the same array
        // into the pool twice.
        if (this.buffer != null) {
            this.pool.put(this.buffer);
            this.buffer = null;
        }
    }
}
