/*
 * Two static helpers: float rounding and an index range check.
 */
package unnamed;

public abstract class MathUtils2 {
    public static final int negatedRoundAwayFromZero(float value) {
        // Rounds away from zero, then negates: 2.3 gives -3 and -2.3 gives 3.
        return (int) (float) (value >= 0.0F ? Math.ceil(value) : Math.floor(value)) * -1;
    }

    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        // Bounds are checked first, giving IndexOutOfBoundsException; from 3 to 2 in size 5 passes
        // that check, then throws IllegalArgumentException.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(TextJoiner.join(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }
}
