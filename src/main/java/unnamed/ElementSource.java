/*
 * Supplies an iterator over its elements; the raw Iterator type leaves the element type unchecked.
 */
package unnamed;

import java.util.Iterator;

public interface ElementSource {
    Iterator iterator();
}
