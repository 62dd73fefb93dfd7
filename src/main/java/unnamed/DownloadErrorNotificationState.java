/*
 * Holds a single process-wide flag, false until some code sets it.
 */
package unnamed;

public abstract class DownloadErrorNotificationState {
    public static boolean enabled;
}
