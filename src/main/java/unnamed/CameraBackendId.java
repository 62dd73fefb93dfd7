/*
 * Value object around one string: equals compares the strings null-tolerantly through
 * Intrinsics.areEqual, hashCode is the string's own hash, and toString goes through formatValue.
 */
package unnamed;

public final class CameraBackendId {
    public final String value;

    /**
     * For example, formatValue("back") gives CameraBackendId(value=back).
     */
    public static String formatValue(String str) {
        return "CameraBackendId(value=" + str + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CameraBackendId)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((CameraBackendId) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return formatValue(this.value);
    }

    public CameraBackendId(String str) {
        this.value = str;
    }
}
