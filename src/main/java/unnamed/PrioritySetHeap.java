/*
 * Keeps a max-heap in a MutableIntList, with the root at index 0 and the children of i at 2i+1 and
 * 2i+2. heapPush sifts a new value up, and heapPop takes the largest value out by sifting the
 * moved last element down, so both need the list to already hold the heap order.
 */
package unnamed;

import androidx.collection.MutableIntList;

/**
 * Max-heap helpers over an int list (a copy of Compose runtime's priority set), once merged into
 * BackupHelper; nothing calls them.
 */
public abstract class PrioritySetHeap {
    public static final void heapPush(MutableIntList heap, int value) {
        // A value equal to the root or to the last element is dropped, so those duplicates are not
        // stored; equal values elsewhere can still be added.
        if (heap.getSize() != 0 && (heap.get(0) == value || heap.get(heap.getSize() - 1) == value)) {
            return;
        }
        int index = heap.getSize();
        heap.add(value);
        while (index > 0) {
            // Gives the parent of index i; for example, index 4 gives (5 >>> 1) - 1 = 1 and index
            // 2 gives 0.
            int parent = ((index + 1) >>> 1) - 1;
            int parentValue = heap.get(parent);
            if (value <= parentValue) {
                break;
            }
            heap.set(index, parentValue);
            index = parent;
        }
        heap.set(index, value);
    }

    public static final int heapPop(MutableIntList heap) {
        int initialSize = heap.getSize();
        // The list must be non-empty, since get(0) is read before any check.
        int top = heap.get(0);
        // removes every copy of the top value, sifting down after each removal
        while (heap.getSize() != 0 && heap.get(0) == top) {
            heap.set(0, heap.last());
            heap.removeAt(heap.getSize() - 1);
            int count = heap.getSize();
            int half = count >>> 1;
            int index = 0;
            while (index < half) {
                int value = heap.get(index);
                // The right child is 2i+2 and the left child 2i+1; for example, index 1 gives 4
                // and 3.
                int right = (index + 1) * 2;
                int left = right - 1;
                int leftValue = heap.get(left);
                if (right < count) {
                    int rightValue = heap.get(right);
                    if (rightValue > leftValue) {
                        if (rightValue > value) {
                            heap.set(index, rightValue);
                            heap.set(right, value);
                            index = right;
                            continue;
                        }
                        break;
                    }
                }
                if (leftValue <= value) {
                    break;
                }
                heap.set(index, leftValue);
                heap.set(left, value);
                index = left;
            }
        }
        return top;
    }
}
