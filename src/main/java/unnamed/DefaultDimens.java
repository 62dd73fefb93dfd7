/*
 * Holds a NONE constant of zero; the static block only reads a default value.
 */
package unnamed;

public abstract class DefaultDimens {
   public static final int NONE = 0;

   static {
      float defaultValue = DimensValues.DEFAULT;
   }
}
