/*
 * Abstract serializable collection whose iterator is a new IndexedIterator built on this instance
 * on each call.
 */
package unnamed;

import java.util.Iterator;

public abstract class ListBackedIterable extends SerializableCollection {
    private static final long serialVersionUID = 1L;

    @Override
    public final Iterator iterator() {
        return new IndexedIterator(this);
    }
}
