/*
 * Abstract base for lists whose update methods return new PersistentList values. Subclasses supply
 * insert, plus, removeAll, removeAt, replace, builder and indexing. This class derives contains
 * from indexOf, both iterators from listIterator(0), plusAll from a builder, and subList as a
 * SubList view over this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class PersistentList extends AbstractPersistentList implements List, Collection, PersistentCollection {
   @Override
   public final boolean contains(Object element) {
      // Relies on indexOf returning -1 for an absent element.
      return indexOf(element) != -1;
   }

   @Override
   public final boolean containsAll(Collection elements) {
      Iterable iterable = (Iterable) elements;
      // An empty collection is trivially contained. Otherwise the loop stops false at the first
      // element that is missing.
      if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
         return true;
      }
      for (Object element : iterable) {
         if (!contains(element)) {
            return false;
         }
      }
      return true;
   }

   public abstract PersistentList insert(int index, Object element);

   public abstract PersistentList plus(Object element);

   @Override
   public final Iterator iterator() {
      return listIterator(0);
   }

   public PersistentList plusAll(Collection elements) {
      // Adds through a mutable builder and builds once, instead of calling plus for each element.
      ListBuilder builder = builder();
      builder.addAll(elements);
      return builder.build();
   }

   public abstract ListBuilder builder();

   @Override
   public final ListIterator listIterator() {
      return listIterator(0);
   }

   public abstract PersistentList removeAll(CollectionPredicate predicate);

   public abstract PersistentList removeAt(int index);

   public abstract PersistentList replace(int index, Object element);

   @Override
   public final List subList(int fromIndex, int toIndex) {
      // The returned SubList is backed by this list and the given bounds.
      return new SubList(this, fromIndex, toIndex);
   }

   public PersistentList() {
      super(0);
   }
}
