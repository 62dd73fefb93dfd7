/*
 * Value type for fixed logging options. equals treats any two LoggingOptions as equal, hashCode
 * returns a constant so that it agrees with equals, and toString returns a fixed configuration
 * string.
 */
package unnamed;

/**
 * Fixed ML Kit logging options; all instances are equal.
 */
public final class LoggingOptions {

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof LoggingOptions) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1269983555;
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=vision-common, enableFirelog=true, firelogEventType=1}";
    }
}
