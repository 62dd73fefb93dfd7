/*
 * Default unit conversions built only on getDensity() and K(). O multiplies by the density, H and
 * F divide by it, Y and T round to int, and e0 scales a packed pair. The Sp-based methods q and l
 * are inverse paths: they use a looked-up converter when K() is 1.03 or more, and plain
 * multiplication or division otherwise.
 */
package unnamed;

public interface x21 {
   float getDensity();

   float K();

   default float O(float dp) {
      return this.getDensity() * dp;
   }

   default float H(float px) {
      return px / this.getDensity();
   }

   default float F(int px) {
      return px / this.getDensity();
   }

   default int T(long sp) {
      return Math.round(this.i0(sp));
   }

   default long B(float px) {
      return this.l(this.H(px));
   }

   default int Y(float dp) {
      float px = this.O(dp);
      // For example, density 2.5 and dp 3 give 7.5, which rounds to 8. Both infinities map to
      // Integer.MAX_VALUE, including negative infinity.
      return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
   }

   default float i0(long sp) {
      // 4294967296L is the Sp unit type
      if (!gv5.a(fv5.b(sp), 4294967296L)) {
         vf2.b("Only Sp can convert to Px");
      }

      return this.O(this.q(sp));
   }

   default long e0(long size) {
      // the unspecified size is passed through unchanged
      if (size != 9205357640488583168L) {
         // The high 32 bits hold the first float and the low 32 bits the second; each is scaled on
         // its own and repacked in the same way.
         float width = this.O(Float.intBitsToFloat((int)(size >> 32)));
         float height = this.O(Float.intBitsToFloat((int)(size & 4294967295L)));
         return (long)Float.floatToRawIntBits(width) << 32 | (long)Float.floatToRawIntBits(height) & 4294967295L;
      } else {
         return 9205357640488583168L;
      }
   }

   default long l(float dp) {
      float[] table = fy1.a;
      float fontScale = this.K();
      long result;
      // Below 1.03 the value is simply divided by K(), so 16 with K() of 1.0 stays 16. At or above
      // 1.03, a missing converter falls back to the same division.
      if (fontScale >= 1.03F) {
         ey1 converter = fy1.a(this.K());
         float value;
         if (converter != null) {
            value = converter.a(dp);
         } else {
            value = dp / this.K();
         }

         result = ed7.h(value, 4294967296L);
      } else {
         result = ed7.h(dp / this.K(), 4294967296L);
      }

      return result;
   }

   default float q(long sp) {
      if (!gv5.a(fv5.b(sp), 4294967296L)) {
         vf2.b("Only Sp can convert to Px");
      }

      float[] table = fy1.a;
      float fontScale = this.K();
      float result;
      if (fontScale >= 1.03F) {
         ey1 converter = fy1.a(this.K());
         if (converter != null) {
            result = converter.b(fv5.c(sp));
         } else {
            result = fv5.c(sp) * this.K();
         }
      } else {
         result = fv5.c(sp) * this.K();
      }

      return result;
   }
}
