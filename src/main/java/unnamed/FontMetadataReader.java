/*
 * Finds one data block in a memory-mapped font and returns a FontMetadata that points into it.
 * readMetadata walks the big-endian table directory to the table whose tag matches the first
 * constant. It then searches that table's entry list for the first entry matching either of two
 * tags, and from there follows little-endian relative offsets. More than 100 tables, or no
 * matching table or entry, throws IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public abstract class FontMetadataReader {
    public static final RangePair rangeAlpha = new RangePair(new ConversionFunction(10), new ConversionFunction(27));
    public static final RangePair rangeBeta = new RangePair(new ConversionFunction(11), new ConversionFunction(12));
    public static final RangePair rangeGamma = new RangePair(new ConversionFunction(13), new ConversionFunction(14));
    public static final RangePair rangeDelta = new RangePair(new ConversionFunction(15), new ConversionFunction(16));
    public static final RangePair rangeEpsilon = new RangePair(new ConversionFunction(17), new ConversionFunction(18));
    public static final RangePair rangeZeta = new RangePair(new ConversionFunction(19), new ConversionFunction(20));
    public static final RangePair rangeEta = new RangePair(new ConversionFunction(21), new ConversionFunction(22));
    public static final RangePair rangeTheta = new RangePair(new ConversionFunction(23), new ConversionFunction(24));
    public static final RangePair rangeIota = new RangePair(new ConversionFunction(25), new ConversionFunction(26));

    public static FontMetadata readMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        // The duplicate shares the bytes but has its own position and byte order, so the caller's
        // buffer is not moved. The result keeps this duplicate, left in little-endian order.
        ByteBuffer readBuffer = mappedByteBuffer.duplicate();
        readBuffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) readBuffer).position(readBuffer.position() + 4);

        // Masking reads the count as unsigned: a stored 0xFFFF becomes 65535 instead of -1, and is
        // then rejected as above 100.
        int numTables = readBuffer.getShort() & 65535;
        if (numTables > 100) {
            throw new IOException("Cannot read metadata.");
        }

        ((Buffer) readBuffer).position(readBuffer.position() + 6);

        long metaOffset = -1;
        // Each record holds a tag, checksum, offset and length. metaOffset keeps the offset only
        // on a match, so -1 after the loop means no table matched.
        for (int i = 0; i < numTables; i++) {
            int tag = readBuffer.getInt();
            ((Buffer) readBuffer).position(readBuffer.position() + 4); // Skip checkSum

            metaOffset = readBuffer.getInt() & 0xffffffffL;
            ((Buffer) readBuffer).position(readBuffer.position() + 4); // Skip length

            if (1835365473 == tag) {
                break;
            }
            metaOffset = -1;
        }

        if (metaOffset != -1) {
            // The position is just past the matched record, and adding this difference moves it to
            // metaOffset, which is taken as an absolute buffer position.
            int skipBytes = (int) (metaOffset - readBuffer.position());
            ((Buffer) readBuffer).position(readBuffer.position() + skipBytes);
            ((Buffer) readBuffer).position(readBuffer.position() + 12);

            long numDataMaps = readBuffer.getInt() & 0xffffffffL;

            for (int i = 0; i < numDataMaps; i++) {
                int dataTag = readBuffer.getInt();
                long datOffset = readBuffer.getInt() & 0xffffffffL;
                readBuffer.getInt(); // Read dataLength

                if (1164798569 == dataTag || 1701669481 == dataTag) {
                    ((Buffer) readBuffer).position((int) (datOffset + metaOffset));

                    FontMetadata res = new FontMetadata();
                    readBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // Absolute gets leave the position alone. Example: if position 200 holds 8,
                    // start is 208; if 208 holds 20, base is 188 and count is read there.
                    int bcpOffset = readBuffer.getInt(readBuffer.position());
                    int advanceOffset = readBuffer.position() + bcpOffset;

                    res.buffer = readBuffer;
                    res.start = advanceOffset;
                    res.base = res.start - readBuffer.getInt(res.start);
                    res.count = ((ByteBuffer) res.buffer).getShort(res.base);
                    return res;
                }
            }
        }

        throw new IOException("Cannot read metadata.");
    }
}
