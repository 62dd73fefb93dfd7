/*
 * Immutable value pairing a stroke width with a Brush. Equality compares the widths through
 * Dp.equalsImpl and the brushes through Brush.equals, and toString prints the width through
 * Dp.toStringImpl.
 */
package unnamed;

public final class BorderStrokeSpec {
   public final float width;
   public final Brush brush;

   public BorderStrokeSpec(float width, Brush brush) {
      this.width = width;
      this.brush = brush;
   }

   @Override
   public final boolean equals(Object other) {
      // Identical references are equal straight away; a null or any other type falls through to
      // false.
      if (this != other) {
         if (other instanceof BorderStrokeSpec) {
            BorderStrokeSpec spec = (BorderStrokeSpec) other;
            float otherWidth = spec.width;
            if (Dp.equalsImpl(this.width, otherWidth) && this.brush.equals(spec.brush)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Hashes the raw float width, multiplies it by 31 and adds the brush hash.
      int result = Float.hashCode(this.width) * 31;
      return this.brush.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "BorderStroke(width=" + Dp.toStringImpl(this.width) + ", brush=" + this.brush + ")";
   }
}
