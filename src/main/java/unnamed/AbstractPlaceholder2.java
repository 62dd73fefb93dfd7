/*
 * Declares an abstract subclass of AbstractPlaceholder that adds no members of its own.
 */
package unnamed;

public abstract class AbstractPlaceholder2
        extends AbstractPlaceholder {
}
