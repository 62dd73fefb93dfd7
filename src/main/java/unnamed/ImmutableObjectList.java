/*
 * Fixed-size list over an Object array whose first count slots are the elements; the array is kept
 * as passed, not copied. It exposes that array and its bounds 0 to count to the base class and
 * copies elements out on demand.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends BaseImmutableList {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int count;

    public ImmutableObjectList(int i, Object[] objArr) {
        super(0);
        this.elements = objArr;
        this.count = i;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.count;
        // The target must have room for count elements from index 0; the return value is the
        // number of elements written.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int internalArrayEnd() {
        return this.count;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override // java.util.List
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.count);
        Object obj = this.elements[i];
        // A null slot within range makes get throw NullPointerException rather than return null.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override // java.util.List, java.util.Collection
    public final int size() {
        return this.count;
    }
}
