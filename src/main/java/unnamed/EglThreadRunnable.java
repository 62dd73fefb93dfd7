/*
 * Runnable that, when run, passes the stored EglThread to one of two static EglThread methods: c
 * for kind 0 and d for any other kind.
 */
package unnamed;

import org.webrtc.EglThread;

public final class EglThreadRunnable implements Runnable {
    public final int kind;
    public final EglThread thread;

    public EglThreadRunnable(EglThread eglThread, int i) {
        this.kind = i;
        this.thread = eglThread;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EglThread.c(this.thread);
                return;
            default:
                EglThread.d(this.thread);
                return;
        }
    }
}
