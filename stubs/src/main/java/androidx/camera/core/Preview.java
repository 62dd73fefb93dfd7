package androidx.camera.core;

/**
 * Stand-in for CameraX's Preview use case (see ProcessCameraProvider): remembers the surface
 * provider the preview would draw into; the stand-in camera draws nothing.
 */
public final class Preview extends UseCase {
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
