/*
 * Mutable time and float sample pair with field-wise equality and a text form such as
 * DataPointAtTime(time=5, dataPoint=1.5).
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    @NotNull
    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("DataPointAtTime(time=");
        m.append(this.time);
        m.append(", dataPoint=");
        m.append(this.dataPoint);
        m.append(')');
        return m.toString();
    }

    @Override
    public final int hashCode() {
        // Combines 31 times the time hash with the float hash; int overflow just wraps.
        return Float.hashCode(this.dataPoint) + (Long.hashCode(this.time) * 31);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime dataPointAtTime = (DataPointAtTime) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
        // Float.hashCode.
        return this.time == dataPointAtTime.time && Float.compare(this.dataPoint, dataPointAtTime.dataPoint) == 0;
    }
}
