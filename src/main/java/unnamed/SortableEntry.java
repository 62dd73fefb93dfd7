/*
 * An abstract Comparable with no members of its own; each concrete subclass must supply compareTo.
 */
package unnamed;

public abstract class SortableEntry implements Comparable {
}
