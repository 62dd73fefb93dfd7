/*
 * Multiplies f by f2 and feeds that product to g05Var.d and then g05Var.c.
 */
package unnamed;

public final class ArcPathBuilder extends ub7 {
    @Override
    public final void a(g05 g05Var, float f, float f2) {
        float f3 = f * f2;
        g05Var.d(0.0f, f3, 180.0f, 90.0f);
        // The two sines come to 1 and 0, so this call is c(f3, 0).
        g05Var.c((float) (Math.sin(Math.toRadians(90.0f)) * f3), (float) (Math.sin(Math.toRadians(0.0f)) * f3));
    }
}
