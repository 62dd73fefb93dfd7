/*
 * Fills a fixed-size int array, sized by the constructor, with packed opaque colors read from a
 * GifReader at three bytes per entry.
 */
package unnamed;

import com.github.penfeizhou.animation.gif.io.GifReader;

import java.io.IOException;

public final class ColorTableReader implements GifBlock {
    public final int[] colors;

    public ColorTableReader(int size) {
        this.colors = new int[size];
    }

    @Override
    public final void read(GifReader reader) throws IOException {
        // three bytes per entry, alpha is always opaque
        for (int i = 0; i < this.colors.length; i++) {
            // The first byte lands in bits 0 to 7, the second in bits 8 to 15 and the third in
            // bits 16 to 23.
            this.colors[i] = (reader.peek() & 255) | ((reader.peek() & 255) << 8) | ((reader.peek() & 255) << 16) | -16777216;
        }
    }
}
