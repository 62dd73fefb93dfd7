/*
 * Holds a 1 by 1 scale pair constant and a guard that rejects parallelism levels below one.
 */
package unnamed;

public abstract class ParallelismChecks {
    public static final ScalePair UNIT_SIZE = new ScalePair(1.0F, 1.0F);

    public static final void checkParallelism(final int value) {
        // Zero or a negative value throws with the value in the message, while 1 passes.
        if (value < 1) {
            throw new IllegalArgumentException(FloatUtils.format(value, "Expected positive parallelism level, but got "));
        }
    }
}
