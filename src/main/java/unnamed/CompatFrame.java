/*
 * A FrameBase built from a FrameSource, adding no behavior.
 */
package unnamed;

public final class CompatFrame extends FrameBase {
    public CompatFrame(FrameSource frameSource) {
        super(frameSource);
    }
}
