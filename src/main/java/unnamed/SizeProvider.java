/*
 * Exposes a width and height as floats, and whether a size exists.
 */
package unnamed;

public interface SizeProvider {
    float getHeight();

    float getWidth();

    boolean hasSize();
}
