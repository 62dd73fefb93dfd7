/*
 * Wraps a FrameDecoder and calls prepare and then start on it while constructing.
 */
package unnamed;

public final class DecoderHolder {
    public final FrameDecoder decoder;

    public DecoderHolder(FrameDecoder decoder) {
        this.decoder = decoder;
        decoder.prepare();
        decoder.start();
    }
}
