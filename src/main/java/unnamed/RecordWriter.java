/*
 * A closeable sink for typed values, each write addressed by an integer index.
 */
package unnamed;

import java.io.Closeable;

public interface RecordWriter extends Closeable {
    void writeBytes(byte[] bytes, int index);

    void writeLong(int index, long value);

    void writeNull(int index);

    void writeString(int index, String value);

    void writeDouble(int index, double value);
}
