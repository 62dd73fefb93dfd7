/*
 * Holds a RoomQuery context plus three indexed helpers, each created with a fixed index in the
 * constructor and never replaced.
 */
package unnamed;

public final class ResourcePools {
   public final RoomQuery context;
   public final IndexedTask bitmapPool;
   public final IndexedCallback arrayPool;
   public final IndexedCallback byteArrayPool;

   public ResourcePools(RoomQuery context) {
      this.context = context;
      this.bitmapPool = new IndexedTask(9);
      this.arrayPool = new IndexedCallback(14);
      this.byteArrayPool = new IndexedCallback(15);
   }
}
