/*
 * Reads the size byte of a GIF data sub-block and skips its payload; a size of 0 yields the shared
 * EMPTY block.
 */
package unnamed;

import com.github.penfeizhou.animation.gif.io.GifReader;

import java.io.IOException;

public final class SubBlock implements GifBlock {
    public static final SubBlock EMPTY = new SubBlock(0);

    public final int size;

    public SubBlock(int i) {
        this.size = i;
    }

    public static SubBlock read(GifReader gifReader) throws IOException {
        // Masking with 255 makes the byte unsigned, so sizes run from 0 to 255.
        int blockSize = gifReader.peek() & 255;
        if (blockSize == 0) {
            return EMPTY;
        }
        SubBlock subBlock = new SubBlock(blockSize);
        gifReader.position();
        gifReader.skip(blockSize);
        return subBlock;
    }

    @Override
    public void skip(GifReader gifReader) throws IOException {
        gifReader.skip(this.size);
    }
}
