/*
 * Binds a camera controller to a control registry for as long as a record session is set, and
 * tears that binding down on reset. setCallback stores the session; only for a non-null session
 * does it re-register the camera with the guard's state and attach the session. reset fails both
 * pending completers under the camera's lock, then unregisters the camera.
 */
package unnamed;

import androidx.camera.core.CameraControl$OperationCanceledException;

public final class CameraControlSession implements Resettable {
    public final ThreadGuard config;
    public final CameraController camera;
    public RecordDao session;
    public final ControlRegistry cameraHandler;

    public CameraControlSession(CameraController camera, ThreadGuard config, ControlRegistry cameraHandler) {
        this.camera = camera;
        this.config = config;
        this.cameraHandler = cameraHandler;
    }

    @Override
    public final void setCallback(RecordDao recordDao) {
        CameraController camera;
        this.session = recordDao;
        // A null session is still stored, but the registry and the camera are left untouched.
        if (recordDao != null) {
            ControlRegistry registry = this.cameraHandler;
            camera = this.camera;
            // Clears any registration left by an earlier call before registering again with the
            // current guard state.
            registry.unregister(camera);
            registry.register(camera, this.config.state);
            camera.attach(recordDao, false);
        }
    }

    @Override
    public final void reset() {
        CameraController camera = this.camera;
        // Each completer is cleared before it is failed, all under the camera's lock, so it is
        // failed at most once and no other holder of the lock finds it still pending.
        synchronized (camera.lock) {
            SuspendStep2 primary = camera.primaryCompleter;
            if (primary != null) {
                camera.primaryCompleter = null;
                primary.fail(new CameraControl$OperationCanceledException("The camera control has became inactive."));
            }
            SuspendStep2 secondary = camera.secondaryCompleter;
            if (secondary != null) {
                camera.secondaryCompleter = null;
                secondary.fail(new CameraControl$OperationCanceledException("The camera control has became inactive."));
            }
        }
        // Unregistering happens only after the lock has been released.
        this.cameraHandler.unregister(this.camera);
    }
}
