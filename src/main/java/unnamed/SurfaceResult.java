/*
 * Immutable pair of a result code and a non-null Surface, compared by both fields.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceResult {
  public final int resultCode;
  public final Surface surface;

  public SurfaceResult(int resultCode, Surface surface) {
    this.resultCode = resultCode;
    // Rejecting a null surface here lets equals and hashCode call it without checks.
    if (surface == null) {
      throw new NullPointerException("Null surface");
    }
    this.surface = surface;
  }

  @Override
  public final boolean equals(Object o) {
    if (o != this) {
      if (o instanceof SurfaceResult) {
        SurfaceResult that = (SurfaceResult) o;
        if (resultCode == that.resultCode && surface.equals(that.surface)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Hash is (resultCode XOR 1000003) times 1000003, then XOR the surface's hash.
    int h = (resultCode ^ 1000003) * 1000003;
    return surface.hashCode() ^ h;
  }

  @Override
  public final String toString() {
    return "Result{resultCode=" + resultCode + ", surface=" + surface + "}";
  }
}
