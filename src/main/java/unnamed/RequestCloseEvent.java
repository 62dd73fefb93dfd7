/*
 * Camera event that carries activeCamera. Equality, hash and text are all derived from that one
 * field.
 */
package unnamed;

public final class RequestCloseEvent extends CameraEvent {
    public final ActiveCamera activeCamera;

    public RequestCloseEvent(ActiveCamera activeCamera) {
        super();
        Intrinsics.checkNotNullParameter(activeCamera, "activeCamera");
        this.activeCamera = activeCamera;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestCloseEvent)) {
            return false;
        }
        RequestCloseEvent requestCloseEvent = (RequestCloseEvent) obj;
        if (!Intrinsics.areEqual(this.activeCamera, requestCloseEvent.activeCamera)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Events with equal cameras get the same hash, which keeps hashCode consistent with
        // equals.
        return this.activeCamera.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestClose(activeCamera=" + this.activeCamera + ")";
    }
}
