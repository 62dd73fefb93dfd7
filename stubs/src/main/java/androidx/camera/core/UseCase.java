package androidx.camera.core;

/**
 * Stand-in for CameraX's UseCase (androidx.camera is not served here; see ProcessCameraProvider):
 * what a camera binding is made of.
 */
public abstract class UseCase {
}
