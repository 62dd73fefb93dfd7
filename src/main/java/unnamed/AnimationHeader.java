/*
 * Parses a chunk tagged with the four-character code ANIM into a 32-bit chunkStart and an unsigned
 * 16-bit loopCount.
 */
package unnamed;

import java.io.IOException;

public final class AnimationHeader extends TagBase {

    public static final int ID = TagBase.fourCc("ANIM");

    public int chunkStart;
    public int loopCount;

    @Override
    public void read(ChunkReader reader) throws IOException {
        this.chunkStart = reader.readInt();
        byte[] bytes = ChunkReader.ensureBytes();
        // Only the first two bytes of the array from ensureBytes are filled and used; for example,
        // bytes 0x2C, 0x01 give 0x012C = 300.
        reader.read(bytes, 0, 2);
        // little-endian 16-bit value
        this.loopCount = (bytes[0] & 255) | ((bytes[1] & 255) << 8);
    }
}
