/*
 * Holds a single Class reference in an immutable field.
 */
package unnamed;

public final class ClassHolder {
    public final Class type;

    public ClassHolder(Class type) {
        this.type = type;
    }
}
