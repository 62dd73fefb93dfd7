/*
 * A growable list backed by an Object array plus a live count, where only the first size slots
 * hold elements. Every mutator calls ensureIsMutable first and bumps modCount after changing
 * anything. get, set and remove share checkIndex for bounds, while add at an index does its own
 * check because it also accepts size. A shared EMPTY instance starts with a zero-length array and
 * is flagged not mutable.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList2 extends AbstractMutableList implements RandomAccess {
   public static final ObjectArrayList2 EMPTY;
   public Object[] data;
   public int size;

   /**
    * Takes the array as given, without copying; size must not exceed data.length.
    */
   public ObjectArrayList2(int size, Object[] data) {
      this.data = data;
      this.size = size;
   }

   @Override
   public final boolean add(Object element) {
      this.ensureIsMutable();
      int count = this.size;
      Object[] elements = this.data;
      if (count == elements.length) {
         // Grows by half plus one: a full array of 4 becomes 7, and an empty one becomes 1.
         this.data = Arrays.copyOf(elements, count * 3 / 2 + 1);
      }

      this.data[this.size++] = element;
      ++this.modCount;
      return true;
   }

   @Override
   public final void add(int index, Object element) {
      this.ensureIsMutable();
      // index may equal size, which appends; anything below 0 or above size throws.
      if (index >= 0) {
         int count = this.size;
         if (index <= count) {
            Object[] elements = this.data;
            if (count < elements.length) {
               System.arraycopy(elements, index, elements, index + 1, count - index);
            } else {
               // When full, the copy leaves a gap at index in one pass instead of growing and then
               // shifting.
               Object[] grown = new Object[count * 3 / 2 + 1];
               System.arraycopy(elements, 0, grown, 0, index);
               System.arraycopy(this.data, index, grown, index + 1, this.size - index);
               this.data = grown;
            }

            this.data[index] = element;
            ++this.size;
            ++this.modCount;
            return;
         }
      }

      throw new IndexOutOfBoundsException(StringBuilders.join(index, "Index:", ", Size:").append(this.size).toString());
   }

   public final void checkIndex(int index) {
      if (index < 0 || index >= this.size) {
         throw new IndexOutOfBoundsException(StringBuilders.join(index, "Index:", ", Size:").append(this.size).toString());
      }
   }

   @Override
   public final CopyableList copyWithCapacity(int capacity) {
      // A capacity below size would drop elements, so it throws; extra slots are filled with null.
      if (capacity >= this.size) {
         Object[] copy = Arrays.copyOf(this.data, capacity);
         return new ObjectArrayList2(this.size, copy);
      } else {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public final Object get(int index) {
      this.checkIndex(index);
      return this.data[index];
   }

   @Override
   public final Object remove(int index) {
      this.ensureIsMutable();
      this.checkIndex(index);
      Object[] elements = this.data;
      Object removed = elements[index];
      int count = this.size;
      // Removing the last element needs no shift; only size shrinks.
      if (index < count - 1) {
         System.arraycopy(elements, index + 1, elements, index, count - index - 1);
      }

      --this.size;
      ++this.modCount;
      return removed;
   }

   @Override
   public final Object set(int index, Object element) {
      this.ensureIsMutable();
      this.checkIndex(index);
      Object[] elements = this.data;
      Object previous = elements[index];
      elements[index] = element;
      ++this.modCount;
      return previous;
   }

   @Override
   public final int size() {
      return this.size;
   }

   static {
      ObjectArrayList2 empty = new ObjectArrayList2(0, new Object[0]);
      EMPTY = empty;
      empty.isMutable = false;
   }
}
