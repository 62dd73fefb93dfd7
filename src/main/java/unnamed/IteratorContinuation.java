/*
 * Continuation that holds IterationTask.iterate's saved result, label, iterator and element. v
 * records the result, sets label's top bit and re-enters iterate with this object.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class IteratorContinuation extends hv0 {
    public Object result;
    public int label;
    public Iterator iterator;
    public Serializable element;

    public IteratorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object v(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return IterationTask.iterate(null, null, this);
    }
}
