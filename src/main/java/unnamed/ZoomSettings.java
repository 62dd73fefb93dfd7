/*
 * Mutable holder of an int mode, a float scale and an int offset.
 */
package unnamed;

public final class ZoomSettings {
	public int mode;
	public float scale;
	public int offset;
}
