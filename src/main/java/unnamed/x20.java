/*
 * Placement step holding the six values passed to its constructor. h casts the receiver to g24,
 * takes the layout direction from X and the alignment from a0.a, passes them with the other fields
 * to w20.b, then returns e16.a.
 */
package unnamed;

public final class x20 implements q12 {
   public final h24 V;
   public final g83 W;
   public final n83 X;
   public final int Y;
   public final int Z;
   public final z20 a0;

   public x20(h24 placeable, g83 measurable, n83 scope, int width, int height, z20 policy) {
      this.V = placeable;
      this.W = measurable;
      this.X = scope;
      this.Y = width;
      this.Z = height;
      this.a0 = policy;
   }

   @Override
   public final Object h(Object receiver) {
      g24 placementScope = (g24)receiver;
      un2 layoutDirection = this.X.getLayoutDirection();
      g00 alignment = this.a0.a;
      w20.b(placementScope, this.V, this.W, layoutDirection, this.Y, this.Z, alignment);
      return e16.a;
   }
}
