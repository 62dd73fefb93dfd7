/*
 * Process-wide logger that forwards to android.util.Log only when its minimum level is at or below
 * a message's priority. The thresholds are Log's priorities: 3 debug, 4 info, 5 warn and 6 error.
 * The shared instance is created lazily with level 3, so every method on it logs.
 */
package unnamed;

import android.util.Log;

public final class WorkLogger {
    public static final Object LOCK = new Object();
    /**
     * Volatile so that a newly created instance is fully visible to other threads.
     */
    public static volatile WorkLogger instance = null;
    public final int level;

    /**
     * A level of 4 drops debug output but keeps info, warning and error.
     */
    public WorkLogger(int level) {
        this.level = level;
    }

    public static WorkLogger getInstance() {
        WorkLogger workLogger;
        // The lock is taken on every call, even after creation, so at most one instance is ever
        // built.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new WorkLogger(3);
            }
            workLogger = instance;
        }
        return workLogger;
    }

    public static WorkLogger get() {
        return getInstance();
    }

    // Prefixes the tag with "WM-" and keeps at most its first 20 characters
    public static String tagWithPrefix(String tag) {
        int length = tag.length();
        // Capacity 23 is the 3-character prefix plus the 20-character maximum; for example,
        // "DatabaseWorkerScheduler" becomes "WM-DatabaseWorkerSchedu".
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            sb.append(tag.substring(0, 20));
        } else {
            sb.append(tag);
        }
        return sb.toString();
    }

    public final void debug(String tag, String message) {
        // With the default level of 3, debug messages pass.
        if (this.level <= 3) {
            Log.d(tag, message);
        }
    }

    public final void error(String tag, String message) {
        if (this.level <= 6) {
            Log.e(tag, message);
        }
    }

    public final void errorWithCause(String tag, String message, Throwable throwable) {
        // The throwable is passed to Log.e, so its stack trace is logged with the message.
        if (this.level <= 6) {
            Log.e(tag, message, throwable);
        }
    }

    public final void info(String tag, String message) {
        if (this.level <= 4) {
            Log.i(tag, message);
        }
    }

    public final void warning(String tag, String message) {
        if (this.level <= 5) {
            Log.w(tag, message);
        }
    }
}
