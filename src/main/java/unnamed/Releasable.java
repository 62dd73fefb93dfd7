/*
 * Contract for objects that callers release by calling dispose.
 */
package unnamed;

public interface Releasable {
    void dispose();
}
