/*
 * Two modes, each carrying an int value equal to its ordinal.
 */
package unnamed;

public enum RenderMode {
    PERFORMANCE(0),
    COMPATIBLE(1);

    public final int value;

    RenderMode(int i) {
        this.value = i;
    }
}
