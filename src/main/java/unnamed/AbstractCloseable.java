/*
 * Abstract base that joins TaskCallback with AutoCloseable and adds no members.
 */
package unnamed;

public abstract class AbstractCloseable implements TaskCallback, AutoCloseable {
}
