/*
 * Immutable holder for a single int that is set once in the constructor.
 */
package unnamed;

public final class IndexHolder {
   public final int value;

   public IndexHolder(int value) {
      this.value = value;
   }
}
