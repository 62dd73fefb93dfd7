/*
 * Declares a byte sink that is also a WritableByteChannel, where each write method returns the
 * sink itself so calls can be chained.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface ByteSink extends Sink, WritableByteChannel {
    Buffer2 buffer();

    ByteSink emit();

    @Override
    void flush();

    long writeAllFrom(DataSource source);

    ByteSink write(byte[] source);

    ByteSink writeByte(int value);

    ByteSink writeByteString(Payload byteString);

    ByteSink writeDecimalLong(long value);

    ByteSink writeInt(int value);

    ByteSink writeRange(byte[] source, int offset);

    ByteSink writeShort(int value);

    ByteSink writeUtf8(String string);
}
