/*
 * Describes one plane of image data as a byte buffer together with its pixel stride and row
 * stride.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ImagePlane {
    ByteBuffer getBuffer2();

    int getPixelStride2();

    int getRowStride2();
}
