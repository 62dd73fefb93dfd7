/*
 * Immutable value type naming a camera option by string id and value class, with an optional
 * capture-request key as its token; equality, hashing and the text form all cover these three
 * fields.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class CameraOption {

    public final String id;

    public final Class valueClass;

    public final Object token;

    /**
     * The id and value class are required and fail at once with NullPointerException, while the
     * token alone may be null.
     */
    public CameraOption(String id, Class valueClass, CaptureRequest.Key token) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (valueClass == null) {
            throw new NullPointerException("Null valueClass");
        }
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CameraOption)) {
            return false;
        }
        CameraOption cameraOption = (CameraOption) other;
        // The token is compared null-safely, so two options with equal id and class whose tokens
        // are both null are equal.
        return this.id.equals(cameraOption.id) && this.valueClass.equals(cameraOption.valueClass) && (this.token == null ? cameraOption.token == null : this.token.equals(cameraOption.token));
    }

    @Override
    public final int hashCode() {
        // Each field's hash is mixed with 1000003 in turn, and a null token adds 0.
        int iHashCode = (((this.id.hashCode() ^ 1000003) * 1000003) ^ this.valueClass.hashCode()) * 1000003;
        Object obj = this.token;
        return iHashCode ^ (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        return "Option{id=" + this.id + ", valueClass=" + this.valueClass + ", token=" + this.token + "}";
    }
}
