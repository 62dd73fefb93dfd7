/*
 * Immutable cubic curve segment that holds two control points and an end point, with equality,
 * hashing and a text form over all six coordinates.
 */
package unnamed;

public final class CurveToSegment extends PathSegment {
   public final float x1;
   public final float y1;
   public final float x2;
   public final float y2;
   public final float x3;
   public final float y3;

   public CurveToSegment(float x1, float y1, float x2, float y2, float x3, float y3) {
      super(2);
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
      this.x3 = x3;
      this.y3 = y3;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof CurveToSegment)) {
         return false;
      } else {
         CurveToSegment other = (CurveToSegment)o;
         // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
         // which matches Float.hashCode and keeps equal segments hashing alike.
         if (Float.compare(this.x1, other.x1) != 0) {
            return false;
         } else if (Float.compare(this.y1, other.y1) != 0) {
            return false;
         } else if (Float.compare(this.x2, other.x2) != 0) {
            return false;
         } else if (Float.compare(this.y2, other.y2) != 0) {
            return false;
         } else if (Float.compare(this.x3, other.x3) != 0) {
            return false;
         } else {
            return Float.compare(this.y3, other.y3) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the coordinates in the order x1, y1, x2, y2, x3 through nested combine calls with
      // 31, then adds y3's hash last, so all six coordinates affect the result.
      int hash = ApiServiceFactory.combine(Float.hashCode(this.x3), ApiServiceFactory.combine(Float.hashCode(this.y2), ApiServiceFactory.combine(Float.hashCode(this.x2), ApiServiceFactory.combine(Float.hashCode(this.y1), Float.hashCode(this.x1) * 31, 31), 31), 31), 31);
      return Float.hashCode(this.y3) + hash;
   }

   @Override
   public final String toString() {
      return ApiServiceFactory.appendAndClose(
         new StringBuilder().append("CurveTo(x1=").append(this.x1).append("").append(this.y1).append("").append(this.x2).append("").append(this.y2).append("").append(this.x3).append(""),
         this.y3,
         ')'
      );
   }
}
