package unnamed;

import java.text.DateFormat;
import java.util.Date;

/**
 * Date and time of a moment (milliseconds) in the device's short formats, as the file details show
 * them side by side.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static String formatDate(long millis) {
        return DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(millis));
    }
}
