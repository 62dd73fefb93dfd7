/*
 * Runs one of three cleanup routines when a result arrives, picked by kind. Kind 0 releases a
 * Surface and its SurfaceTexture. Kind 1 and every other kind close a ResourceHandle, take the
 * Surface registered for it out of the processor's outputSurfaces map and, if there was one,
 * remove it from the processor's renderer after the renderer's initialized flag and GL thread are
 * checked. Kind 1 works on a SingleOutputProcessor; the rest work on a DualOutputProcessor.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CleanupConsumer implements ValueConsumer {
    public final int kind;
    public final Object target;
    public final Object resource;

    /**
     * kind selects the branch in accept. target and resource must have the types that branch casts
     * them to, or accept throws ClassCastException.
     */
    public CleanupConsumer(int kind, Object target, Object resource) {
        this.kind = kind;
        this.target = target;
        this.resource = resource;
    }

    @Override
    public final void accept(Object result) {
        switch (this.kind) {
            case 0:
                Surface surface = (Surface) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.resource;
                // The cast still runs, so a non-null result of another type throws
                // ClassCastException before anything is released.
                SurfaceRequestResult requestResult = (SurfaceRequestResult) result;
                // The Surface is released before its SurfaceTexture.
                surface.release();
                surfaceTexture.release();
                return;
            case 1:
                SingleOutputProcessor processor = (SingleOutputProcessor) this.target;
                ResourceHandle resourceHandle = (ResourceHandle) this.resource;
                ResponseWrapper responseWrapper = (ResponseWrapper) result;
                // The handle is closed before the map lookup, so it is closed even when no surface
                // was registered for it.
                resourceHandle.close();
                // remove both finds and unregisters the surface, so a second accept for the same
                // handle gets null and leaves the renderer alone.
                Surface surface2 = (Surface) processor.outputSurfaces.remove(resourceHandle);
                if (surface2 != null) {
                    CallbackRegistry callbackRegistry = processor.renderer;
                    // The renderer's initialized flag and its GL thread are passed to GlChecks
                    // before removeOutputSurface is called.
                    GlChecks.checkInitialized((AtomicBoolean) callbackRegistry.initialized, true);
                    GlChecks.checkGlThread((Thread) callbackRegistry.glThread);
                    callbackRegistry.removeOutputSurface(surface2, true);
                    return;
                }
                return;
            // Same steps as kind 1 but on a DualOutputProcessor; any kind other than 0 or 1 also
            // lands here.
            default:
                DualOutputProcessor processor2 = (DualOutputProcessor) this.target;
                ResourceHandle resourceHandle2 = (ResourceHandle) this.resource;
                ResponseWrapper responseWrapper2 = (ResponseWrapper) result;
                resourceHandle2.close();
                Surface surface3 = (Surface) processor2.outputSurfaces.remove(resourceHandle2);
                if (surface3 != null) {
                    CallbackRegistry callbackRegistry2 = processor2.renderer;
                    GlChecks.checkInitialized((AtomicBoolean) callbackRegistry2.initialized, true);
                    GlChecks.checkGlThread((Thread) callbackRegistry2.glThread);
                    callbackRegistry2.removeOutputSurface(surface3, true);
                    return;
                }
                return;
        }
    }
}
