/*
 * Holds two shared ew4 keys, created once when the class loads; each is built from a name, a
 * boolean flag and an aw4 value.
 */
package unnamed;

public abstract class SemanticsPropertyKeys {
    public static final ew4 testTagsAsResourceId;
    public static final ew4 accessibilityClassName;

    static {
        ew4 accessibilityKey = new ew4("TestTagsAsResourceId", false, aw4.h0);
        testTagsAsResourceId = accessibilityKey;

        ew4 accessibilityKey2 = new ew4("AccessibilityClassName", true, aw4.g0);
        accessibilityClassName = accessibilityKey2;
    }
}
