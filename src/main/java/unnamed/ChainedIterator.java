/*
 * Iterator adapter whose mode is chosen by constructor. The one-argument form walks an iterator of
 * map entries, yields each entry's value, and passes remove through to it. The no-argument form
 * yields elements cast to String and refuses remove. It leaves target unset, so target must be
 * assigned before iterating.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ChainedIterator implements Iterator {
    public final int kind;
    public Iterator target;

    public ChainedIterator() {
        this.kind = 0;
    }

    public ChainedIterator(Iterator iterator) {
        this.kind = 1;
        // getClass() dereferences the argument, so a null iterator fails here with
        // NullPointerException instead of on first use.
        iterator.getClass();
        this.target = iterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int kind = this.kind;
        Iterator target = this.target;
        switch (kind) {
            case 0:
                return target.hasNext();
            default:
                return target.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        int kind = this.kind;
        Iterator target = this.target;
        switch (kind) {
            case 0:
                String value = (String)target.next();
                return value;
            default:
                // Each element must be a Map.Entry, or this cast throws ClassCastException.
                Map.Entry entry = (Map.Entry)target.next();
                return entry.getValue();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        int kind = this.kind;
        Iterator target = this.target;
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                target.remove();
        }
    }
}
