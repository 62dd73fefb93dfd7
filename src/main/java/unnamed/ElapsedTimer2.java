/*
 * Measures elapsed milliseconds since an elapsedRealtimeNanos start value; 2,500,000 ns elapsed
 * gives 2.5.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ElapsedTimer2 {

    public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10, 6);
    public static final int ZERO = 0;

    public static double elapsedMillis(long startNanos) {
        return (SystemClock.elapsedRealtimeNanos() - startNanos) * NANOS_TO_MILLIS;
    }
}
