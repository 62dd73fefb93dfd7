/*
 * Runnable that carries a target plus a width and height, with kind choosing the action. Kind 0
 * treats the target as a SurfaceState and stores the size and calls update only when the size
 * differs. Kind 1 passes the size to SurfaceTextureHelper.e, and any other kind passes it to
 * SurfaceViewRenderer.a.
 */
package unnamed;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;

public final class SurfaceUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int width;
    public final int height;

    public SurfaceUpdateRunnable(Object target, int width, int height, int kind) {
        this.kind = kind;
        this.target = target;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SurfaceState state = (SurfaceState) this.target;
                // For a state at 640x480, a 640x480 runnable does nothing, while a 1280x720 one
                // stores both values before update runs, so update sees the new size.
                if (state.width != this.width || state.height != this.height) {
                    state.width = this.width;
                    state.height = this.height;
                    state.update();
                }
                return;
            case 1:
                SurfaceTextureHelper.e((SurfaceTextureHelper) this.target, this.width, this.height);
                return;
            default:
                SurfaceViewRenderer.a((SurfaceViewRenderer) this.target, this.width, this.height);
                return;
        }
    }
}
