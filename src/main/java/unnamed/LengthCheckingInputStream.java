/*
 * Wraps a stream and throws IOException at end of stream when fewer bytes arrived than the
 * expected length.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthCheckingInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read() throws IOException {
        int i = super.read();
        // A single-byte read counts as 1 byte, and end of stream is passed on as -1.
        onBytesRead(i >= 0 ? 1 : -1);
        return i;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read(byte[] bArr, int i, int i2) throws IOException {
        int i3 = super.read(bArr, i, i2);
        onBytesRead(i3);
        return i3;
    }

    public LengthCheckingInputStream(InputStream inputStream, long j) {
        super(inputStream);
        this.expectedLength = j;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int available() throws IOException {
        // Reports whichever is larger: the expected bytes still missing or what the inner stream
        // has; expected 100, read 40 and inner 10 give 60.
        return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
    }

    public final void onBytesRead(int i) throws IOException {
        // A zero-length read adds 0; only -1 triggers the check, so expected 100 and read 60 then
        // end throws "expected: 100, but read: 60".
        if (i >= 0) {
            this.bytesRead += i;
        } else {
            if (this.expectedLength - this.bytesRead > 0) {
                throw new IOException("Failed to read all expected data, expected: " + this.expectedLength + ", but read: " + this.bytesRead);
            }
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        // Delegates to the three-argument read, so counting and the end check happen there.
        return read(bArr, 0, bArr.length);
    }
}
