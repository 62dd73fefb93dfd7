package unnamed;

/**
 * Indexed factory whose create always returns the same non-null key.
 */
public final class KeyedItem extends IndexedFactory {
   public final Object key;

   public KeyedItem(int i, Object key) {
      // A null key is rejected before the superclass is constructed.
      Intrinsics.checkNotNullParameter(key, "key");
      super(i);
      this.key = key;
   }

   @Override
   public final Object create() {
      return this.key;
   }
}
