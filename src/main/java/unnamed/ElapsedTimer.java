package unnamed;

/**
 * Nanosecond timer measured from class load, using the monotonic System.nanoTime().
 */
public abstract class ElapsedTimer {

    /**
     * Start point, set once at class-load time.
     * All elapsed measurements are relative to this.
     */
    public static final long startNanos = System.nanoTime();

    /**
     * Nanoseconds elapsed since the class was loaded.
     */
    public static long elapsedNanos() {
        // The difference from class load; it is meaningful only within this process.
        return System.nanoTime() - startNanos;
    }
}
