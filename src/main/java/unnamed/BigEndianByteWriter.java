/*
 * A ByteBufferWriter whose buffer is set to big-endian order on each allocate, with helpers that
 * write an int as four single bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class BigEndianByteWriter extends ByteBufferWriter {
    @Override
    public final void allocate(int i) {
        super.allocate(i);
        ((ByteBuffer) this.buffer).order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Most significant byte first: 0x01020304 puts 01 02 03 04.
     */
    public final void writeIntBigEndian(int i) {
        put((byte) ((i >> 24) & 255));
        put((byte) ((i >> 16) & 255));
        put((byte) ((i >> 8) & 255));
        put((byte) (i & 255));
    }

    /**
     * Reverse order: 0x01020304 puts 04 03 02 01, regardless of the buffer's order.
     */
    public final void writeIntLittleEndian(int i) {
        put((byte) (i & 255));
        put((byte) ((i >> 8) & 255));
        put((byte) ((i >> 16) & 255));
        put((byte) ((i >> 24) & 255));
    }

    public BigEndianByteWriter(int i) {
        super(i);
    }
}
