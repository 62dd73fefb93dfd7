/*
 * Logs a throttled warning when frames whose format is -1 keep arriving. It keeps the timestamps
 * of the last five such frames and the time of the last warning, with -1 meaning none yet.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class StreamingFormatChecker {

    public static final ResourceHolder2 LOGGER = new ResourceHolder2("StreamingFormatChecker", "");

    public final LinkedList timestamps = new LinkedList();

    public long lastWarningTime = -1;

    // Warns at most every five seconds when five bitmap frames arrive within five seconds.
    public final void checkFormat(InputFrame inputFrame) {
        ResourceHolder2 logger;
        if (inputFrame.format != -1) {
            return;
        }
        // elapsedRealtime is monotonic, so changes to the wall clock do not skew the window.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Long now = elapsedRealtime;
        LinkedList linkedList = this.timestamps;
        linkedList.add(now);
        // Trimming keeps only the newest five entries, so peekFirst returns the oldest of those
        // five.
        if (linkedList.size() > 5) {
            linkedList.removeFirst();
        }
        if (linkedList.size() != 5) {
            return;
        }
        Long l = (Long) linkedList.peekFirst();
        Preconditions2.checkNotNull(l);
        // Example: frames at 0, 1000, 2000, 3000 and 4000 ms warn at 4000. A sixth frame at 5000
        // also fits the window but is silenced, because the last warning was under five seconds
        // earlier.
        if (elapsedRealtime - l.longValue() >= 5000) {
            return;
        }
        long j = this.lastWarningTime;
        if (j != -1 && elapsedRealtime - j < TimeUnit.SECONDS.toMillis(5L)) {
            return;
        }
        this.lastWarningTime = elapsedRealtime;
        logger = LOGGER;
        // Level 5 is Log.WARN.
        if (Log.isLoggable((String) logger.primary, 5)) {
            Log.w("StreamingFormatChecker", logger.prefixTag("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit."));
        }
    }
}
