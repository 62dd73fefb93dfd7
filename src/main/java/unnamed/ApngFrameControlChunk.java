/*
 * Reads the body of an APNG fcTL chunk from a reader into public fields, in the order the chunk
 * stores them.
 */
package unnamed;

import java.io.IOException;

/**
 * {@code fcTL} — APNG Frame Control chunk type.
 */
public final class ApngFrameControlChunk extends FourCcBox {

    public static final int chunkType = FourCcBox.packFourCc("fcTL");

    public int width;
    public int height;
    public int xOffset;
    public int yOffset;

    // unsigned u16 packed into a short
    public short delayNumerator;
    public short delayDenominator;

    public byte disposeOp;
    public byte blendOp;

    @Override
    public final void readFrom(l reader) throws IOException {
        // The first int is read and thrown away so that width is taken from the next four bytes.
        reader.c();                 // sequence_number (skip)
        this.width   = reader.c();
        this.height  = reader.c();
        this.xOffset = reader.c();
        this.yOffset = reader.c();

        // delay_num as unsigned u16
        ThreadLocal<byte[]> local = l.V;
        byte[] buf = local.get();
        if (buf == null) {
            buf = new byte[4];
            local.set(buf);
        }
        reader.read(buf, 0, 2);
        // Big-endian: bytes 0x01 and 0x2C give 300; values above 32767 turn negative in the short,
        // so readers must mask with 0xFFFF.
        this.delayNumerator = (short) ((buf[1] & 0xFF) | ((buf[0] & 0xFF) << 8));

        // delay_den as unsigned u16
        buf = local.get();
        if (buf == null) {
            buf = new byte[4];
            local.set(buf);
        }
        reader.read(buf, 0, 2);
        this.delayDenominator = (short) ((buf[1] & 0xFF) | ((buf[0] & 0xFF) << 8));

        this.disposeOp = reader.peek();
        this.blendOp   = reader.peek();
    }
}
