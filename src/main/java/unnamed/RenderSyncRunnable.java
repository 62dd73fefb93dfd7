/*
 * Runnable that calls one of two static methods on a WebRTC RenderSynchronizer, for the
 * synchronizer given at construction.
 */
package unnamed;

import org.webrtc.RenderSynchronizer;

public final class RenderSyncRunnable implements Runnable {

    public final int type;  // Тип задания

    public final RenderSynchronizer synchronizer;  // Синхронизатор рендеринга

    public RenderSyncRunnable(RenderSynchronizer renderSynchronizer, int type) {
        this.type = type;
        this.synchronizer = renderSynchronizer;
    }

    @Override
    public final void run() {
        // Type 0 selects a; any other value falls through to c.
        switch (this.type) {
            case (0):
                RenderSynchronizer.a(this.synchronizer);
                break;
            default:
                RenderSynchronizer.c(this.synchronizer);
                break;
        }
    }
}
