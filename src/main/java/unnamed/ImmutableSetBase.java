/*
 * Builds immutable hash sets from an element array. Empty and one-element inputs get their own
 * forms, and larger inputs go into a power-of-two, open-addressed table with duplicates dropped.
 * The table size keeps the load at or below 0.7, and create calls itself again with a smaller
 * table when duplicates leave the table more than twice as big as needed. equals compares hash
 * codes first when both sets are hashed sets, and serialization goes only through the
 * SerializedSetForm that writeReplace returns.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableCollectionBase implements Set {
    private static final long serialVersionUID = 912559L;
    public transient ImmutableListBase cachedMap;

    /**
     * Returns a power of two whose 0.7 share is at least max(i, 2). Example: i = 10 starts at 16,
     * and 16 × 0.7 = 11.2 ≥ 10, so the result is 16. For i = 12, 11.2 < 12, so the loop doubles to
     * 32. The smallest result is 4.
     */
    public static int chooseTableSize(int i) {
        int max = Math.max(i, 2);
        int ok = 1;
        if (max < 751619276) {
            int size;
            for (size = Integer.highestOneBit(max - 1) << 1; size * 0.7 < max; size <<= 1) {
            }
            return size;
        }
        // At or past the loop's bound, sizes below 2^30 get the cap of 2^30 and larger sizes
        // throw.
        if ((max >= 1073741824 ? 0 : ok) == 0) {
            throw new IllegalArgumentException("collection too large");
        }
        return 1073741824;
    }

    /**
     * Writes the unique elements back into the front of elements in first-seen order and nulls the
     * rest up to count, so the caller's array is changed. A null element throws, and the message
     * gives its index.
     */
    public static ImmutableSetBase create(int count, Object... elements) {
        if (count != 0) {
            if (count != 1) {
                int tableSize = chooseTableSize(count);
                Object[] table = new Object[tableSize];
                int mask = tableSize - 1;
                int hashSum = 0;
                int uniqueCount = 0;
                for (int index = 0; index < count; index++) {
                    Object element = elements[index];
                    if (element == null) {
    throw new NullPointerException(FloatUtils.concatIndex(index, "at index "));
                    }
                    int hashCode = element.hashCode();
                    // The hash code is mixed by a rotate and multiplies before masking, so the
                    // slot does not depend on its low bits alone.
                    int hash = (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
                    // Uses linear probing: when the slot holds a different element, it steps to
                    // the next slot and wraps through the mask. A free slot is always found
                    // because the load stays at or below 0.7.
                    while (true) {
                        int slot = hash & mask;
                        Object existing = table[slot];
                        if (existing == null) {
                            elements[uniqueCount] = element;
                            table[slot] = element;
                            hashSum += hashCode;
                            uniqueCount++;
                            break;
                        }
                        // Equal elements are skipped, so a duplicate adds nothing to the table,
                        // the unique count or hashSum.
                        if (existing.equals(element)) {
                            break;
                        }
                        hash++;
                    }
                }
                Arrays.fill(elements, uniqueCount, count, null);
                if (uniqueCount == 1) {
                    Object element = elements[0];
                    Objects.requireNonNull(element);
                    return new SingletonSet(element);
                }
                // Example: 20 inputs with 3 distinct elements get a 32-slot table, but 3 elements
                // need only 8 slots. Since 8 < 16, the set is rebuilt from the 3 compacted
                // elements.
                if (chooseTableSize(uniqueCount) < tableSize / 2) {
                    return create(uniqueCount, elements);
                }
                int length = elements.length;
Object[] elements2;
                // The array is trimmed only when the unique elements fill less than three quarters
                // of it. Otherwise it is passed on with its trailing nulls.
                if (uniqueCount < (length >> 1) + (length >> 2)) {
                    elements2 = Arrays.copyOf(elements, uniqueCount);
                } else {
                    elements2 = elements;
                }
                return new HashedSet(hashSum, mask, uniqueCount, elements2, table);
            }
            Object element = elements[0];
            Objects.requireNonNull(element);
            return new SingletonSet(element);
        }
        return HashedSet.EMPTY;
    }

    /**
     * Refuses direct deserialization; instances are serialized only as the form returned by
     * writeReplace.
     */
    private void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Two hashed sets with different hash codes are unequal at once. Every other case falls
        // through to the size and containsAll check.
        if (!(o instanceof ImmutableSetBase) || !(this instanceof HashedSet) || !((ImmutableSetBase) o instanceof HashedSet) || hashCode() == o.hashCode()) {
            if (this != o) {
                if (o instanceof Set) {
                    Set set = (Set) o;
                    try {
                        if (size() == set.size() && containsAll(set)) {
                            return true;
                        }
                    } catch (NullPointerException | ClassCastException e) {
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public abstract int hashCode();

    @Override
    public Object writeReplace() {
        return new SerializedSetForm(toArray(ImmutableCollectionBase.EMPTY_ARRAY));
    }
}
