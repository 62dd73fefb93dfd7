/*
 * Constants: a prefixed log tag and a one-hour delay given in milliseconds, 3,600,000.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class UnfinishedWorkConfig {
    public static final String TAG = WorkLogger.tagWithPrefix("UnfinishedWorkListener");
    public static final long DELAY_MILLIS = TimeUnit.HOURS.toMillis(1);
}
