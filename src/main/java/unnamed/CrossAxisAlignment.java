/*
 * Aligns content on the horizontal cross axis by handing the work to a wrapped HorizontalBias. Two
 * instances are equal when their wrapped values are equal, and the hash uses only the bias.
 */
package unnamed;

public final class CrossAxisAlignment extends Alignment {
   public final HorizontalBias alignment;

   public CrossAxisAlignment(HorizontalBias horizontalBias) {
      this.alignment = horizontalBias;
   }

   @Override
   public final int align(int i, TextStyle textStyle) {
      return this.alignment.computePosition(0, i, textStyle);
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof CrossAxisAlignment)) {
         return false;
      } else {
         CrossAxisAlignment other = (CrossAxisAlignment)object;
         return !Intrinsics.areEqual(this.alignment, other.alignment) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the bias float alone.
      return Float.hashCode(this.alignment.bias);
   }

   @Override
   public final String toString() {
      return "HorizontalCrossAxisAlignment(horizontal=" + this.alignment + ")";
   }
}
