/*
 * Holds one boolean, set at construction and final afterward.
 */
package unnamed;

public final class BooleanHolder {
    public final boolean value;

    public BooleanHolder(boolean flag) {
        this.value = flag;
    }
}
