/*
 * Holds one immutable int on top of BaseTimeoutHolder.
 */
package unnamed;

public final class IntValueWrapper extends BaseTimeoutHolder {
   public final int value;

   public IntValueWrapper(int value) {
      this.value = value;
   }
}
