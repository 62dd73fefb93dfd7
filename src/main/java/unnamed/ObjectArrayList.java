/*
 * Growable object list backed by an array, where size counts the used prefix of elements. Inserts
 * first grow the array through ensureCapacity, then shift the tail right with System.arraycopy.
 * Removals shift it left and null the vacated slots so that slots from size onward are null.
 * asList creates one ObjectArrayListView over this list on first use and returns that same view
 * afterwards. Indices are not checked against size, so inserts expect 0..size and reads or
 * removals expect 0..size−1.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList implements RandomAccess {
    public ObjectArrayListView subListView;
    public Object[] elements;
    public int size;

    /**
     * The given array is used as storage directly and its length is the starting capacity; size 0
     * means none of its slots count as elements.
     */
    public ObjectArrayList(Object[] objArr) {
        this.elements = objArr;
        this.size = 0;
    }

    /**
     * Example: with [a, b, c], insertAt(1, x) moves b and c to slots 2 and 3 and gives [a, x, b,
     * c]. Inserting at size skips the shift and acts like add.
     */
    public final void insertAt(int i, Object obj) {
        int i2 = this.size + 1;
        if (this.elements.length < i2) {
            ensureCapacity(i2);
        }
        Object[] objArr = this.elements;
        int i5 = this.size;
        if (i != i5) {
            System.arraycopy(objArr, i, objArr, i + 1, i5 - i);
        }
        objArr[i] = obj;
        this.size++;
    }

    public final void add(Object obj) {
        int i = this.size + 1;
        if (this.elements.length < i) {
            ensureCapacity(i);
        }
        Object[] objArr = this.elements;
        int i2 = this.size;
        objArr[i2] = obj;
        this.size = i2 + 1;
    }

    /**
     * Copies the other list's first size elements into position i; an empty source returns before
     * any growth or shift.
     */
    public final void addAllAt(int i, ObjectArrayList objectArrayList) {
        int i2 = objectArrayList.size;
        if (i2 == 0) {
            return;
        }
        int i5 = this.size + i2;
        if (this.elements.length < i5) {
            ensureCapacity(i5);
        }
        Object[] objArr = this.elements;
        int i7 = this.size;
        if (i != i7) {
            System.arraycopy(objArr, i, objArr, i + i2, i7 - i);
        }
        System.arraycopy(objectArrayList.elements, 0, objArr, i, i2);
        this.size += i2;
    }

    /**
     * Reads the list by index, once for each element.
     */
    public final void addListAt(int i, List list) {
        if (list.isEmpty()) {
            return;
        }
        int size = list.size();
        int i2 = this.size + size;
        if (this.elements.length < i2) {
            ensureCapacity(i2);
        }
        Object[] objArr = this.elements;
        int i5 = this.size;
        if (i != i5) {
            System.arraycopy(objArr, i, objArr, i + size, i5 - i);
        }
        int size2 = list.size();
        for (int i7 = 0; i7 < size2; i7++) {
            objArr[i + i7] = list.get(i7);
        }
        this.size += size;
    }

    /**
     * Returns false without any change for an empty collection. The size is read before iteration,
     * so the collection must not change while it is copied.
     */
    public final boolean addCollectionAt(int i, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = collection.size();
        int i2 = this.size + size;
        if (this.elements.length < i2) {
            ensureCapacity(i2);
        }
        Object[] objArr = this.elements;
        int i5 = this.size;
        if (i != i5) {
            System.arraycopy(objArr, i, objArr, i + size, i5 - i);
        }
        int i7 = 0;
        for (Object obj : collection) {
            int i8 = i7 + 1;
            // i7 turns negative only after int overflow, which is reported as an index overflow.
            if (i7 < 0) {
                CollectionsJVM.throwIndexOverflow();
                throw null;
            }
            objArr[i + i7] = obj;
            i7 = i8;
        }
        this.size += size;
        return true;
    }

    public final List asList() {
        ObjectArrayListView objectArrayListView = this.subListView;
        if (objectArrayListView == null) {
            objectArrayListView = new ObjectArrayListView(this);
            this.subListView = objectArrayListView;
        }
        return objectArrayListView;
    }

    /**
     * Nulling the used slots drops references while keeping the array's capacity.
     */
    public final void clear() {
        Object[] objArr = this.elements;
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = null;
        }
        this.size = 0;
    }

    /**
     * Scans slots 0..size−1 using null-safe equality, so contains(null) finds a stored null.
     */
    public final boolean contains(Object obj) {
        int i = this.size - 1;
        if (i < 0) {
            return false;
        }
        int i2 = 0;
        while (true) {
            if (Intrinsics.areEqual(this.elements[i2], obj)) {
                return true;
            }
            if (i2 == i) {
                return false;
            }
            i2++;
        }
    }

    public final int indexOf(Object obj) {
        final Object[] objArr = this.elements;
        final int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (Intrinsics.areEqual(obj, objArr[i2])) {
                return i2;
            }
        }
        return -1;
    }

    /**
     * Removes only the first match and reports whether one was found.
     */
    public final boolean remove(Object obj) {
        int indexOf = indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        removeAt(indexOf);
        return true;
    }

    /**
     * Example: [a, b, c] with removeAt(0) becomes [b, c] in slots 0–1, and slot 2 is nulled;
     * removing the last element skips the copy.
     */
    public final Object removeAt(int i) {
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        int i2 = this.size;
        if (i != i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, i2 - (i + 1));
        }
        int i5 = this.size - 1;
        this.size = i5;
        objArr[i5] = null;
        return obj;
    }

    /**
     * The range is half-open, [i, i2). With size 5, removeRange(1, 3) moves slots 3–4 down to 1–2,
     * nulls slots 3–4 and sets size to 3. An empty or reversed range returns at once.
     */
    public final void removeRange(int i, int i2) {
        if (i2 <= i) {
            return;
        }
        int i7 = this.size;
        if (i2 < i7) {
            Object[] objArr = this.elements;
            System.arraycopy(objArr, i2, objArr, i, i7 - i2);
        }
        int i8 = this.size - (i2 - i);
        int i9 = this.size - 1;
        if (i8 <= i9) {
            int i10 = i8;
            while (true) {
                this.elements[i10] = null;
                if (i10 == i9) {
                    break;
                } else {
                    i10++;
                }
            }
        }
        this.size = i8;
    }

    /**
     * The new length is max(i, 2 × old length), so growth at least doubles. Length 4 needing 5
     * gives 8, and length 0 needing 1 gives 1. The whole old array is copied, including null
     * slots.
     */
    public final void ensureCapacity(int i) {
        final Object[] objArr = this.elements;
        final int length = objArr.length;
        Object[] objArr2 = new Object[Math.max(i, length * 2)];
        System.arraycopy(objArr, 0, objArr2, 0, length);
        this.elements = objArr2;
    }
}
