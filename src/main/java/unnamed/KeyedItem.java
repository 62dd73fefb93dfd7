/*
 * Pairs an index, passed up to IndexedFactory, with a non-null key that create returns unchanged.
 */
package unnamed;

public final class KeyedItem extends IndexedFactory {
   public final Object key;

   public KeyedItem(int i, Object key) {
      super(i);
      Intrinsics.checkNotNullParameter(key, "key");
      this.key = key;
   }

   @Override
   public final Object create() {
      return this.key;
   }
}
