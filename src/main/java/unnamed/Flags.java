/*
 * Constants: a mask whose only set bit is the sign bit, and index zero.
 */
package unnamed;

public abstract class Flags {

    public final static long DEFAULT_MASK = (0L << 45) | (0L << 15) | 0L | (0L << 30) | (Long.MIN_VALUE);
    public final static int DEFAULT_INDEX = 0;
}
