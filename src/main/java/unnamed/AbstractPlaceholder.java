/*
 * An empty abstract class in the unnamed package that declares no members.
 */
package unnamed;

public abstract class AbstractPlaceholder {
}
