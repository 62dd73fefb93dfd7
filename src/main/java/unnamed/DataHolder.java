/*
 * Holds one DataProvider, fixed at construction.
 */
package unnamed;

public final class DataHolder {
   public final DataProvider provider;

   public DataHolder(DataProvider provider) {
      this.provider = provider;
   }
}
