/*
 * Holds one frame's index, payload bytes and key-frame flag in final fields.
 */
package unnamed;

public final class FrameData {
    public final int index;
    public final byte[] payload;
    public final boolean keyFrame;

    public FrameData(int index, byte[] payload, boolean keyFrame) {
        this.index = index;
        this.payload = payload;
        this.keyFrame = keyFrame;
    }
}
