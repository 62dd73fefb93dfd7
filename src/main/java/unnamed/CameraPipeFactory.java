/*
 * Builds the camera pipe's dependency container from a config inside a system trace section named
 * "CameraPipe". The section is ended in finally even if a constructor throws, and the finished
 * container is wrapped in a holder.
 */
package unnamed;

import android.os.Trace;

public abstract class CameraPipeFactory {
    public static final ZeroValue cameraDispatcher = ValueFactory.create(0);

    public static final ComponentHolder createCameraPipe(CameraPipeConfig optionKey) {
        DependencyContainer container;
        try {
            Trace.beginSection("CameraPipe");
            LaunchLoginCallbacks callbacks = new LaunchLoginCallbacks(10, optionKey);
            CameraExecutors executors = new CameraExecutors(optionKey.appContext);
            container = new DependencyContainer(callbacks, executors);
        } finally {
            Trace.endSection();
        }
        return new ComponentHolder(container);
    }
}
