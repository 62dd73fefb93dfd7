/*
 * Collects GIF sub-blocks into blocks until SubBlock.read returns SubBlock.EMPTY. Type 0 starts
 * reading sub-blocks at once; any other type first calls peek, then readUInt16 four times, then
 * peek four more times.
 */
package unnamed;

import com.github.penfeizhou.animation.gif.io.GifReader;

import java.io.IOException;
import java.util.ArrayList;

public final class GifBlockReader extends GifBlockParser {
    public final int type;
    /**
     * Not set by the constructor, so it must be assigned before parse runs.
     */
    public ArrayList blocks;

    public GifBlockReader(int type) {
        this.type = type;
    }

    @Override
    public final void parse(GifReader reader) throws IOException {
        switch (type) {
            case 0:
                while (true) {
                    SubBlock b = SubBlock.read(reader);
                    // The EMPTY sentinel is matched by identity and is itself never added.
                    if (b == SubBlock.EMPTY) {
                        break;
                    }
                    blocks.add(b);
                }
                break;
            default:
                // leading header fields are read and discarded
                reader.peek();

                reader.readUInt16();
                reader.readUInt16();
                reader.readUInt16();
                reader.readUInt16();

                reader.peek();

                reader.peek();

                reader.peek();

                reader.peek();

                while (true) {
                    SubBlock b = SubBlock.read(reader);
                    if (b == SubBlock.EMPTY) {
                        break;
                    }
                    blocks.add(b);
                }
        }
    }

}
