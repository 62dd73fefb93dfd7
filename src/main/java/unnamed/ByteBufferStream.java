/*
 * Serves a ByteBuffer in two roles. As a Reader, the buffer's own position is the read offset. As
 * a Glide cache-key updater, it feeds the key bytes and then a Long value, written as eight bytes,
 * into a digest. The no-argument constructor supplies the eight-byte scratch buffer that update
 * writes into.
 */
package unnamed;

import com.bumptech.glide.load.Option;
import com.github.penfeizhou.animation.io.Reader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ByteBufferStream implements Reader, Option.CacheKeyUpdater {
  public final ByteBuffer buffer;

  /**
   * Rewinds to 0 so reads start at the beginning wherever the caller left the buffer.
   */
  public ByteBufferStream(ByteBuffer buffer) {
    this.buffer = buffer;
    ((Buffer) buffer).position(0);
  }

  public ByteBufferStream() {
    this.buffer = ByteBuffer.allocate(8);
  }

  @Override
  public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
    Long l = (Long) obj;
    messageDigest.update(bArr);
    // Locking the shared scratch buffer keeps concurrent updates from interleaving the rewind and
    // the putLong.
    synchronized (buffer) {
      ((Buffer) buffer).position(0);
      messageDigest.update(buffer.putLong(l.longValue()).array());
    }
  }

  @Override
  public int available() {
    Buffer buffer = this.buffer;
    return buffer.limit() - buffer.position();
  }

  @Override
  public void close() {}

  @Override
  public byte peek() {
    return buffer.get();
  }

  @Override
  public int position() {
    return buffer.position();
  }

  @Override
  public int read(byte[] bArr, int i, int i2) {
    // ByteBuffer.get throws BufferUnderflowException when fewer than i2 bytes remain, so a normal
    // return has always read exactly i2.
    buffer.get(bArr, i, i2);
    return i2;
  }

  @Override
  public void reset() {
    ((Buffer) buffer).position(0);
  }

  @Override
  public long skip(long j) {
    // The new position is narrowed to int, and Buffer.position throws if it passes the limit.
    ByteBuffer buffer = this.buffer;
    ((Buffer) buffer).position((int) (buffer.position() + j));
    return j;
  }

  @Override
  public InputStream toInputStream() {
    // Exposes the whole backing array from index 0, not from the current position; array() needs
    // an array-backed buffer.
    return new ByteArrayInputStream(buffer.array());
  }
}
