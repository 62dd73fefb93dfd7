/*
 * Defines a named key that stores a value on a record through applyTo. Each key carries a combiner
 * for merging values and a persistent flag. The constructors that take no combiner use
 * MergePolicies.DEFAULT.
 */
package unnamed;

public final class AccessibilityKey {
    public boolean persistent;
    public final Combiner defaultValue;
    public final String name;

    public AccessibilityKey(String str, Combiner combiner) {
        this.name = str;
        this.defaultValue = combiner;
    }

    public final void applyTo(
            Record fakeSemanticsNode, Object value) {
        fakeSemanticsNode.set(this, value);
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + name;
    }

    public AccessibilityKey(String str) {
        this(str, MergePolicies.DEFAULT);
    }

    /**
     * The int argument is never read; this form only marks the key persistent.
     */
    public AccessibilityKey(String str, int i) {
        this(str);
        persistent = true;
    }

    public AccessibilityKey(String str, boolean z, Combiner combiner) {
        this(str, combiner);
        persistent = z;
    }
}
