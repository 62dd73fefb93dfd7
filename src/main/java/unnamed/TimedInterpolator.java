/*
 * Single-dimension animation curve defined by time, value and velocity functions. It converts to a
 * vectorized spec through VectorizedInterpolator; valueFor evaluates valueAt at the time
 * durationOf returns.
 */
package unnamed;

public interface TimedInterpolator extends ValueSpec {
    long durationOf(float start, float end, float d);

    @Override
    default VectorizedSpec getTargetValue(ValueConverter converter) {
        return new VectorizedInterpolator(this);
    }

    float valueAt(long t, float start, float v0, float end);

    default float valueFor(float start, float end, float d) {
        return valueAt(durationOf(start, end, d), start, end, d);
    }

    float velocityAt(long t, float start, float v0, float end);
}
