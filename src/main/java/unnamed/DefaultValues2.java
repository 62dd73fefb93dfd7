/*
 * Holds one shared CameraStreamHelper built with 0, exposed as ZERO.
 */
package unnamed;

public abstract class DefaultValues2 {
    public static final CameraStreamHelper ZERO = new CameraStreamHelper(0);
}
