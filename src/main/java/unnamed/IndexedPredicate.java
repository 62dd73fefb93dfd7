/*
 * Test applied to an item together with its index, returning whether the item is accepted.
 */
package unnamed;

public interface IndexedPredicate {
    boolean accept(int index, Object item);
}
