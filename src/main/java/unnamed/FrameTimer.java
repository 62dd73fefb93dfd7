/*
 * Collects frame durations in microseconds. start() followed by close() measures one span, and
 * record() updates the count, min and max. It calls Diagnostics.report() every 50 frames and
 * starts over every 500 frames or after a pause of one second.
 */
package unnamed;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;


public class FrameTimer implements Closeable {

    /**
     * Sentinels, so the first record replaces both min and max.
     */
    public long minNs = Integer.MAX_VALUE;
    public long maxNs = Integer.MIN_VALUE;

    public long startTime;
    public long lastTime;
    public int frameCount;

    public static final HashMap registry = new HashMap<>();

    public FrameTimer(String tag) {
    }

    @Override
    public void close() {
        if (startTime == 0) {
            throw new IllegalStateException("Did you forget to call start()?");
        }

        recordSince(startTime);
    }


    public void start() {
        // Microseconds, not nanoseconds, like every timestamp here; close() treats 0 as not
        // started.
        startTime = SystemClock.elapsedRealtimeNanos() / 1000;
    }

    public void record(long lengthUs) {
        final long nowNs = SystemClock.elapsedRealtimeNanos() / 1000;

        // Start over after a gap of at least one second
        if (lastTime != 0 && nowNs - lastTime >= 1_000_000) {
            frameCount = 0;
            startTime = 0;
            minNs = Integer.MAX_VALUE;
            maxNs = Integer.MIN_VALUE;
        }
        lastTime = nowNs;

        frameCount++;
        minNs = Math.min(minNs, lengthUs);
        maxNs = Math.max(maxNs, lengthUs);

        // At counts 50, 100 and so on up to 450 a report runs; at 500 it runs too, then the
        // statistics reset.
        if (frameCount % 50 == 0) {
            Locale locale = Locale.US;
            Diagnostics.report();
        }

        if (frameCount % 500 == 0) {
            frameCount = 0;
            startTime = 0;
            minNs = Integer.MAX_VALUE;
            maxNs = Integer.MIN_VALUE;
        }
    }

    public void recordSince(final long startTimeNs) {
        final long endNs = SystemClock.elapsedRealtimeNanos() / 1000;
        record(endNs - startTimeNs);
    }
}
