/*
 * Fills a GIF logical screen descriptor from the reader: width and height as unsigned 16-bit
 * values, then packed flags and background index from successive single-byte reads, and one more
 * byte that is read and dropped.
 */
package unnamed;

import com.github.penfeizhou.animation.gif.io.GifReader;

import java.io.IOException;

public final class GifScreenDescriptor implements GifBlock {
    public int width;
    public int height;
    public byte packedFlags;
    public byte backgroundIndex;


    @Override
    public final void read(GifReader reader) throws IOException {
        this.width = reader.readUInt16();
        this.height = reader.readUInt16();
        this.packedFlags = reader.peek();
        this.backgroundIndex = reader.peek();
        reader.peek();
    }
}
