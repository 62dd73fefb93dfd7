/*
 * Interpolates by passing 0.4, 1.0 and the input x to Factory.lerp.
 */
package unnamed;

public final class FractionInterpolator extends RequestExecutor {
    @Override
    public final float getInterpolation(float x) {
        return Factory.lerp(0.4f, 1.0f, x);
    }

    public FractionInterpolator(int i) {
        super(i);
    }
}
