/*
 * Sized source that also reports a count of items.
 */
package unnamed;

public interface Countable extends SizedSource {
    int getCount();
}
