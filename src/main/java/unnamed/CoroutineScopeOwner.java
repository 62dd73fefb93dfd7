/*
 * Marker interface that extends nj2 and adds no members.
 */
package unnamed;

public interface CoroutineScopeOwner extends nj2 {
}
