/*
 * Mutable holder pairing an item reference with four int edges: left, top, right and bottom.
 */
package unnamed;

public final class ViewportBounds {
    public androidx.recyclerview.widget.o item;
    public int left;
    public int top;
    public int right;
    public int bottom;
}
