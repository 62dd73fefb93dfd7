/*
 * Converts between rectangle types, plus a helper that shrinks two floats packed into a long.
 */
package unnamed;

import android.graphics.Rect;

public abstract class RectConversions {
   public static final Rect toRect(Range2 range) {
      return new Rect(range.left, range.top, range.right, range.bottom);
   }


   public static final Rect toTruncatedRect(FloatRect rect) {
      // The casts truncate toward zero: 1.9 becomes 1 and -1.9 becomes -1.
      return new Rect((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom);
   }

   public static final FloatRect toFloatRect(Rect rect) {
      return new FloatRect((float)rect.left, (float)rect.top,
                           (float)rect.right, (float)rect.bottom);
   }

   // Both halves of the packed value hold float bits.
   public static final long shrinkPacked(float amount, long packed) {
      float left = Float.intBitsToFloat((int) (packed >> 32));
      float top = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));

      // Each half is reduced by amount and clamped at zero; left 5, top 2, amount 3 give 2 and 0.
      float newLeft = Math.max(0.0F, left - amount);
      float newTop = Math.max(0.0F, top - amount);

      // The mask stops the low half's sign bit from spreading into the high half.
      return ((long) Float.floatToRawIntBits(newLeft)) << 32 | (Float.floatToRawIntBits(newTop) & 0xFFFFFFFFL);
   }
}
